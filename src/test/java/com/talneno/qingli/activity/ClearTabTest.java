/*
 * Checks the clear tab's three entries. Each entry button starts its screen. Each screen runs a
 * timed animation on the main looper that ends in the same finished state. idleFor moves the clock
 * forward, so the tests step through the screens' delays: three seconds for power saving, a
 * falling number for the QQ clean and a rising percentage for the safety check.
 */
package com.talneno.qingli.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talneno.qingli.AppLauncher;
import com.talneno.qingli.MainActivity;
import com.talneno.qingli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClearTabTest {
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Test
    public void entriesStartTheirScreens() throws Exception {
        MainActivity activity = AppLauncher.launch();
        ShadowActivity shadow = shadowOf(activity);
        // Parallel arrays: clicking the i-th button must start the i-th activity.
        int[] entries = {R.id.tv_power_saving, R.id.tv_qq_clear, R.id.tv_safe};
        Class<?>[] screens = {PowerSavingActivity.class, QQClearActivity.class, SafeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            looper.idle(); // lets ButterKnife take the next click
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static String number(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_clear_num)).getText().toString();
    }

    private void assertFinishedAndGoesBack(Activity activity, String done) {
        assertEquals(done, number(activity));
        assertEquals(R.mipmap.back_clearrubbishsuccess, shadowOf(((ImageView) activity.findViewById(R.id.img_an_clear)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_rubbishsuccess, shadowOf(((ImageView) activity.findViewById(R.id.img_rubbish)).getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor("#19BD9B"), ((ColorDrawable) activity.findViewById(R.id.ll_back).getBackground()).getColor());
        // tv_m may be missing from a layout, so a null view passes as well as a GONE one.
        View unit = activity.findViewById(R.id.tv_m);
        assertTrue(unit == null || unit.getVisibility() == View.GONE);
        activity.findViewById(R.id.img_back).performClick();
        looper.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void powerSavingFinishesAfterThreeSeconds() {
        PowerSavingActivity activity = Robolectric.buildActivity(PowerSavingActivity.class).setup().get();
        // The unit label shows while the work runs, and assertFinishedAndGoesBack checks that it
        // is gone once done.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_m).getVisibility());
        looper.idleFor(3, TimeUnit.SECONDS);
        assertFinishedAndGoesBack(activity, "超级省电完成");
    }

    @Test
    public void qqCleanCountsDownThenFinishes() {
        QQClearActivity activity = Robolectric.buildActivity(QQClearActivity.class).setup().get();
        // The starting number is below 150 and must drop within 400 ms, so the countdown ticks at
        // least once in that time.
        double start = Double.parseDouble(number(activity));
        assertTrue(start < 150);
        looper.idleFor(400, TimeUnit.MILLISECONDS);
        assertTrue(Double.parseDouble(number(activity)) < start);
        // Six more seconds must finish the countdown from any start under 150.
        looper.idleFor(6, TimeUnit.SECONDS);
        assertFinishedAndGoesBack(activity, "QQ清理完成");
    }

    @Test
    public void safetyCheckPercentageRisesThenFinishes() {
        SafeActivity activity = Robolectric.buildActivity(SafeActivity.class).setup().get();
        looper.idleFor(300, TimeUnit.MILLISECONDS);
        // The text ends in %, which is stripped before parsing, for example 12% gives 12.
        int first = Integer.parseInt(number(activity).replace("%", ""));
        looper.idleFor(300, TimeUnit.MILLISECONDS);
        assertTrue(Integer.parseInt(number(activity).replace("%", "")) > first);
        looper.idleFor(3, TimeUnit.SECONDS);
        assertFinishedAndGoesBack(activity, "安全检查完成");
    }
}
