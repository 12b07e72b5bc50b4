/*
 * Runs a fixed three-second progress screen. setRootView inflates the layout, binds the views with
 * ButterKnife and starts a spinning image. A CountDownTimer then switches the screen to its
 * finished state. The timer is the only state that setup and teardown share: onDestroy cancels it
 * so onFinish cannot write to views after the screen is gone.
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

public class PowerSavingActivity extends BaseActivity {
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

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_power_saving);
        // Binding has to come before initClearAni, because the animation target and the timer's
        // onFinish both use the bound fields.
        ButterKnife.bind(this);
        initClearAni(imgAnClear);
    }

    /**
     * Kept as a field so onDestroy can cancel the timer that initClearAni starts.
     */
    private CountDownTimer timer;

    @SuppressLint("SetTextI18n")
    private void initClearAni(View view) {
        // A pivot of 0.5 of the view's own width and height spins it about its center, one full
        // turn from 0 to 360 degrees.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        // With the linear interpolator, each 600 ms turn runs at constant speed, so repeated turns
        // join without visible easing.
        animation.setDuration(600);
        // INFINITE repeats the spin without end; only clearAnimation in onFinish stops it.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(false);
        // Each run starts 10 ms late.
        animation.setStartOffset(10);
        view.setAnimation(animation);
        view.startAnimation(animation);

        // Runs 3000 ms in total. onTick is empty, so the 40 ms interval has no visible effect and
        // only the end time matters.
        timer = new CountDownTimer(3000, 40) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Removes the rotation so the success image is drawn unrotated.
                view.clearAnimation();
                // Swaps to the finished look: a new background, larger completion texts, success
                // images, and tvM hidden.
                llBack.setBackgroundColor(Color.parseColor("#19BD9B"));
                tvClearNum.setTextSize(18);
                tvContent.setTextSize(18);
                tvClearNum.setText("超级省电完成");
                tvContent.setText("超级省电成功，延迟电池使用时间");
                imgAnClear.setImageResource(R.mipmap.back_clearrubbishsuccess);
                imgRubbish.setImageResource(R.mipmap.icon_rubbishsuccess);
                tvM.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    /**
     * The generated binding routes clicks on img_back here. Finishing leads to onDestroy, which
     * cancels a timer that is still running.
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
