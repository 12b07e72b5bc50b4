/*
 * Counts a random number down on screen while an image rocks, then shows a finished state.
 * clearNum is drawn once per instance. It is displayed in setRootView, sets the timer's length,
 * and is decremented on each tick; onFinish pins it to zero and swaps the views. onDestroy cancels
 * the timer so that no callback writes to views after the screen closes.
 */
package com.talneno.qingli.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talneno.qingli.BaseActivity;
import com.talneno.qingli.R;

public class QQClearActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_an_clear)
    ImageView imgAnClear;
    @BindView(R.id.img_rubbish)
    ImageView imgRubbish;
    @BindView(R.id.tv_clear_num)
    TextView tvClearNum;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Math.random() lies in [0,1), so the result ranges from 50 to 149. For example, 0.734 gives
     * 73.4 + 50 = 123.4, which truncates to 123.
     */
    private long clearNum= (long) (Math.random()*100+50);
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_qqclear);
        ButterKnife.bind(this);
         // Shown with a fixed ".0" suffix, so 123 appears as "123.0".
         tvClearNum.setText(""+clearNum+".0");
        initClearAni(imgRubbish);
    }
    /**
     * Kept as a field so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @SuppressLint("SetTextI18n")
    private void initClearAni(View view) {
        // Turns from 0 to -90 degrees, a quarter turn counterclockwise, about the view's center.
        RotateAnimation animation = new RotateAnimation(0,-90,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        // With the default RESTART repeat mode, each 1000 ms pass jumps back to 0 and sweeps
        // again, which gives a rocking motion.
        animation.setRepeatCount(Animation.INFINITE);
        // fillAfter would keep the final angle, but clearAnimation in onFinish removes it anyway.
        animation.setFillAfter(true);
        animation.setStartOffset(10);
        view.setAnimation(animation);
        view.startAnimation(animation);

        // The length is 40 ms per unit. For example, 123 gives 4920 ms, so with 40 ms ticks the
        // counter drops about one per tick and ends near zero.
        timer=new CountDownTimer(40*clearNum,40) {
            @Override
            public void onTick(long millisUntilFinished) {
                clearNum--;
                tvClearNum.setText(""+clearNum+".0");
            }

            @Override
            public void onFinish() {
                // Sets the counter to zero at the end, regardless of how many ticks actually
                // fired.
                clearNum=0;
                view.clearAnimation();
                llBack.setBackgroundColor(Color.parseColor("#19BD9B"));
                tvClearNum.setTextSize(18);
                tvContent.setTextSize(18);
                // The counter text is replaced by a completion message, and tvM is hidden below.
                tvClearNum.setText("QQ清理完成");
                tvContent.setText("QQ清理成功，释放手机空间");
                imgAnClear.setImageResource(R.mipmap.back_clearrubbishsuccess);
                imgRubbish.setImageResource(R.mipmap.icon_rubbishsuccess);
                tvM.setVisibility(View.GONE);
            }
        };
        timer.start();
    }


    /**
     * Clicks on img_back arrive here through the generated binding.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the screen finished before setRootView.
        if (timer != null) {
            timer.cancel();
        }
    }
}
