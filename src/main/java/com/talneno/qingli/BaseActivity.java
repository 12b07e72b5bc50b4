/*
 * Abstract base for the app's screens. onCreate makes the status bar transparent and finishes at
 * once when its intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT. Otherwise it records the screen
 * size once in static fields and calls the subclass's setRootView before ButterKnife binds its
 * views. The lifecycle hooks track whether the screen is resumed, refresh the shared status bar
 * height on each resume, and unregister from EventBus on destroy when a subclass opts in through
 * hasEventBus. finish() is held back while isShouldRelogin is set, and getResources() hands out
 * resources reset to the default configuration.
 */
package com.talneno.qingli;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Volatile so that a value set on a worker thread is seen by finish() on the main thread.
     */
    public volatile boolean isShouldRelogin = false; //为 true 时 finish() 不生效

    /**
     * True between onResume and onPause.
     */
    public boolean isResumed;

    /**
     * Shared by all screens: -1 until getStatusBarHeight first finds the system dimension, and 0
     * on KitKat and older.
     */
    public static int statusBarHeight1 = -1;

    /**
     * Screen size in pixels, measured by the first screen created and kept for the rest of the
     * process; HEIGHT == 0 marks it as not yet measured.
     */
    public static int WIDTH, HEIGHT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this);
        // An intent flagged as brought-to-front ends this instance before any layout is set up.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        mContext = this;
        if (HEIGHT == 0) {
            WindowManager wm = getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WIDTH = dm.widthPixels;
            HEIGHT = dm.heightPixels;
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // setRootView must set the layout before ButterKnife.bind below, because binding looks the
        // views up in it; a subclass returning false from hasR skips only the layout step.
        if (hasR()) {
            setRootView();
        }
        ButterKnife.bind(this);
    }

    protected Activity mContext;

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public boolean hasR() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public abstract void setRootView();



    /**
     * Looks up the platform's status_bar_height dimension by name; if it is absent, the last
     * stored value is returned, which is -1 if none was ever found.
     */
    public int getStatusBarHeight() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            //根据资源ID获取响应的尺寸值
            if (resourceId > 0) {
                statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
            }
        }else{
            statusBarHeight1=0;
        }
        return statusBarHeight1;
    }


    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // Refreshes the shared height each time the screen comes back; the return value is not
        // used here.
        getStatusBarHeight();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Subclasses that register with EventBus override hasEventBus to return true, so they are
        // unregistered here.
        if (hasEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        System.gc();
    }

    public boolean hasEventBus() {
        return false;
    }

    /**
     * Every call resets the configuration to defaults, which sets the font scale to 1, so text is
     * measured at its default size whatever the system font-size setting is.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void finish() {
        if (isShouldRelogin) {
            return;
        }
        super.finish();
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE, which brings read, unless it is granted. Until it is, a
     * scan of external storage finds nothing; the screens scan again on the next resume.
     */
    public void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
        }
    }

    /**
     * Null tips, and any tip containing MQTT in any letter case, are dropped; for example "Mqtt
     * lost" upper-cases to contain MQTT, so nothing is shown.
     */
    public void showToast(String tip) {
        if (tip != null && !tip.toUpperCase().contains("MQTT")){
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 设置透明状态栏
     */
    public static void setStatusBarColor(Activity mActivity) {
        // Static so that any activity can call it; BaseActivity calls it first thing in onCreate.
        View decorView = mActivity.getWindow().getDecorView();
        //清除浅色状态栏标志，内容延伸到状态栏下
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = mActivity.getWindow();
        // The translucent flag must be off and the bar-background flag on, or the color set below
        // is not drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(mActivity,R.color.trans));
    }

}
