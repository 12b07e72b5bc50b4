/*
 * Shows a percentage that climbs over three seconds while an image spins, then switches to a
 * finished state. setRootView binds the views and starts both the animation and a CountDownTimer.
 * The timer's ticks raise clearNum, and onFinish stops the spin and swaps the texts and images.
 * onDestroy cancels the timer so no callback touches views after teardown.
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

public class SafeActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_an_clear)
    ImageView imgAnClear;
    @BindView(R.id.img_rubbish)
    ImageView imgRubbish;
    @BindView(R.id.tv_clear_num)
    TextView tvClearNum;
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
     * Incremented once per tick and shown with a "%" sign. It starts at 0, so the first tick shows
     * 1%.
     */
    private int clearNum = 0;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_safe);
        ButterKnife.bind(this);
        initClearAni(imgAnClear);
    }

    /**
     * A field so that onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @SuppressLint("SetTextI18n")
    private void initClearAni(View view) {
        // One full turn about the view's center, repeated every 600 ms at constant speed.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(600);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(false);
        animation.setStartOffset(10);
        view.setAnimation(animation);
        view.startAnimation(animation);

        // 3000 ms at 30 ms per tick is about 100 ticks, so the text rises from 1% to roughly 100%.
        timer = new CountDownTimer(3000, 30) {
            @Override
            public void onTick(long millisUntilFinished) {
                clearNum++;
                tvClearNum.setText(clearNum + "%");
            }

            @Override
            public void onFinish() {
                // Removes the spin so the success image shows unrotated.
                view.clearAnimation();
                // Unlike the countdown screens, this one has no tvM to hide.
                llBack.setBackgroundColor(Color.parseColor("#19BD9B"));
                tvClearNum.setTextSize(18);
                tvContent.setTextSize(18);
                tvClearNum.setText("安全检查完成");
                tvContent.setText("安全检查完成，确认手机环境安全");
                imgAnClear.setImageResource(R.mipmap.back_clearrubbishsuccess);
                imgRubbish.setImageResource(R.mipmap.icon_rubbishsuccess);
            }
        };
        timer.start();
    }

    /**
     * Reached through the debounced click listener that the generated binding sets on img_back.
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
