/*
 * Home screen holding two tabs and, on the first launch of each app version, a privacy-consent
 * dialog. BaseActivity.onCreate calls setRootView, which sets the layout and shows tab 0. initData
 * then collects the device model, HTTP user agent and build number and runs check, which compares
 * the stored consent and version code with the current ones. Accepting the dialog starts a
 * one-second timer whose finish calls request; that reads the device id once location and
 * phone-state permissions are granted, asking for them with code 1001 otherwise, and reports it
 * through logDeviceInfo. The report is sent only on the launch where consent is given.
 */
package com.talneno.qingli;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.talneno.qingli.activity.XieYiActivity;
import com.talneno.qingli.activity.ZhengCeActivity;
import com.talneno.qingli.dialog.PrivacyDialog;
import com.talneno.qingli.fragement.ClearFragment;
import com.talneno.qingli.fragement.ManagerFragment;
import com.talneno.qingli.network.ApiCallback;
import com.talneno.qingli.network.ApiHelper;
import com.talneno.qingli.util.AppUtils;
import com.talneno.qingli.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {


    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    /**
     * Tab fragments by index, 0 for clear and 1 for manager; rebuilt in each setRootView.
     */
    private ArrayList<Fragment> fragmentArrayList;
    private int currentIndex = 0;
    /**
     * Preference keys for whether the privacy dialog was accepted and for the version code it was
     * answered for.
     */
    private String SP_PRIVACY = "sp_privacy";
    private String SP_VERSION_CODE = "sp_version_code";
    private boolean isCheckPrivacy = false;

    /**
     * versionCode is the stored value (0 when never stored); currentVersionCode is the running
     * app's.
     */
    private long versionCode, currentVersionCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // Filled before check, because the device report later sends these three values.
        device = android.os.Build.MODEL;
        userAgent = System.getProperty("http.agent");
        os= Build.VERSION.INCREMENTAL;
        check();

    }

    private void check() {
        currentVersionCode = AppUtils.getAppVersionCode();
        // The defaults make a fresh install show the dialog: a stored 0 and false against, say, a
        // current 5. After an update from 5 to 6 it shows again even if it was accepted before.
        versionCode = (long)  SPUtils.get(this, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (boolean) SPUtils.get(this, SP_PRIVACY, false);
        if (!isCheckPrivacy || versionCode != currentVersionCode) {
            //业务逻辑 隐私协议接受提示框
            showAgreementDialog();
        }
    }

    private void showAgreementDialog() {
        final PrivacyDialog dialog = new PrivacyDialog(MainActivity.this);
        TextView tvPrivacyTips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btnExit = dialog.findViewById(R.id.btn_exit);
        TextView btnEnter = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        String privacyTips = getResources().getString(R.string.privacy_tips);
        // Both keys must appear in privacy_tips: indexOf gives -1 otherwise, and the setSpan calls
        // below reject a negative start. Only the first occurrence of each key is styled.
        int key1Index = privacyTips.indexOf(key1);
        int key2Index = privacyTips.indexOf(key2);
        SpannableString spannableString = new SpannableString(privacyTips);
        //设置部分文字点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            // Overriding without calling super keeps the default link color and underline off; the
            // color comes from the foreground span instead.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                //业务逻辑，点击用户协议
                    Intent intent = new Intent(MainActivity.this, XieYiActivity.class);
                    startActivity(intent);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                //业务逻辑，点击隐私政策
                Intent intent = new Intent(MainActivity.this, ZhengCeActivity.class);
                startActivity(intent);

            }
        };
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        //设置富文本
        spannableString.setSpan(foregroundColorSpan1, key1Index, key1Index + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, key2Index, key2Index + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // 14 with dip set to true means 14 density-independent pixels, applied to both keys.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), key1Index, key1Index + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), key2Index, key2Index + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        spannableString.setSpan(clickableSpan1, key1Index, key1Index + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2, key2Index, key2Index + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置文字可以点击
        tvPrivacyTips.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the clickable spans receive no taps; the transparent
        // highlight removes the press background.
        tvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyTips.setText(spannableString);
        //设置dialog宽高
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参值
        // For example, a 1080-pixel-wide display gives a dialog 864 pixels wide; the height stays
        // as the dialog layout sets it.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p); // 设置生效
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拒绝同意协议后，要退出APP,保存当前版本到本地，退出后，再次进入，会重新提示用户是否接受隐私协议
                dialog.dismiss();
                SPUtils.put(MainActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtils.put(MainActivity.this, SP_PRIVACY, false);
                finish();
            }
        });
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The device report starts one second after consent, through the timer's onFinish.
                countDownTimer.start();

                // Records consent for this version, so check shows no dialog until the version
                // code changes.
                SPUtils.put(MainActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtils.put(MainActivity.this, SP_PRIVACY, true);
            }
        });
    }

    @Override
    public void setRootView() {
        // Called from BaseActivity.onCreate before ButterKnife binds, so the ll_main container
        // exists when changeTab adds the first fragment.
        setContentView(R.layout.activity_main);
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new ClearFragment());
        fragmentArrayList.add(new ManagerFragment());
        changeTab(0);
    }


    private Fragment mCurrentFrgment;

    /**
     * 切换tab
     *
     * @param index
     */
    private void changeTab(int index) {
        currentIndex = index;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (mCurrentFrgment != null) {
            fragmentTransaction.hide(mCurrentFrgment);
        } else {
            // After a recreation the manager has restored the tabs as they were shown; each is
            // hidden so that only the tab asked for shows.
            for (Fragment restored : fm.getFragments()) {
                fragmentTransaction.hide(restored);
            }
        }
        // Looking up by the class-name tag returns the instance the manager restored after a
        // recreation; the fresh instance from the list is used only when none exists.
        Fragment toFragment = fm.findFragmentByTag(fragmentArrayList.get(currentIndex).getClass().getName());
        if (toFragment == null) {
            toFragment = fragmentArrayList.get(index);
        }
        mCurrentFrgment = toFragment;
        // A fragment is added once under its class-name tag; later switches only show it, so its
        // state is kept.
        if (!toFragment.isAdded()) {
            fragmentTransaction.add(R.id.ll_main, toFragment, toFragment.getClass().getName());
        } else {
            fragmentTransaction.show(toFragment);
        }
        // commit runs asynchronously on the main thread, so the switch is applied after this
        // method returns.
        fragmentTransaction.commit();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // Index 0 is coarse location, the first permission asked for. Phone state is checked
            // again below because it can be denied separately. An interrupted request has no
            // results and counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) QingLiApplication.context.getSystemService(TELEPHONY_SERVICE);
                // Location granted but phone state denied ends here, with no report and no toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Concatenating with an empty string turns a null id into "null", which DeviceInfo
                // maps back to an empty string.
                String imei = "" + tm.getDeviceId();
                Log.d("imei", imei + "  " + Constants.ANDROID_ID);
                DeviceInfo(imei);
            } else {
                showToast("授权被禁止");
            }
        }
    }

    /**
     * One-shot timer: total and interval are both 1000 ms, so onTick does nothing and only
     * onFinish matters.
     */
    CountDownTimer countDownTimer = new CountDownTimer(1000,
            1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            request();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A report still waiting for its second is dropped with the screen.
        countDownTimer.cancel();
    }

    private String device;
    private String userAgent;
    private String os;
    @OnClick({R.id.tv_clear, R.id.tv_manager})
    public void onViewClicked(View view) {
        // Each branch switches the tab, then swaps the text colors and top icons so that only the
        // chosen tab shows the primary color.
        switch (view.getId()) {
            case R.id.tv_clear:
                changeTab(0);
                tvClear.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvManager.setTextColor(getResources().getColor(R.color.text_black));

                Drawable clear = getResources().getDrawable(R.mipmap.icon_clear);
                // setCompoundDrawables draws with the drawable's bounds, so they are set to its
                // minimum size first; without this the bounds are empty and the icon does not
                // show.
                clear.setBounds(0, 0, clear.getMinimumWidth(), clear.getMinimumHeight());
                tvClear.setCompoundDrawables(null, clear, null, null);

                Drawable manager0 = getResources().getDrawable(R.mipmap.icon_manager);
                manager0.setBounds(0, 0, manager0.getMinimumWidth(), manager0.getMinimumHeight());
                tvManager.setCompoundDrawables(null, manager0, null, null);

                break;
            case R.id.tv_manager:
                changeTab(1);
                tvClear.setTextColor(getResources().getColor(R.color.text_black));
                tvManager.setTextColor(getResources().getColor(R.color.colorPrimary));

                Drawable clear0 = getResources().getDrawable(R.mipmap.icon_clear0);
                clear0.setBounds(0, 0, clear0.getMinimumWidth(), clear0.getMinimumHeight());
                tvClear.setCompoundDrawables(null, clear0, null, null);

                Drawable manager1 = getResources().getDrawable(R.mipmap.icon_manager0);
                manager1.setBounds(0, 0, manager1.getMinimumWidth(), manager1.getMinimumHeight());
                tvManager.setCompoundDrawables(null, manager1, null, null);

                break;
        }
    }

    private void request() {
        // From Android M, location and phone state are run-time permissions. Both must be granted
        // before the device id is read; otherwise both are requested, and the answer arrives in
        // onRequestPermissionsResult with code 1001. Older versions grant them at install, so the
        // id is read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager tm = (TelephonyManager) QingLiApplication.context.getSystemService(TELEPHONY_SERVICE);
                // This value may be null; DeviceInfo turns null into an empty string.
                String imei = tm.getDeviceId();
                Log.d("imei", imei + "  " + Constants.ANDROID_ID);
                DeviceInfo(imei);
            } else {
                String[] mStringArray = new String[2];
                mStringArray[0] = Manifest.permission.ACCESS_COARSE_LOCATION;
                mStringArray[1] = Manifest.permission.READ_PHONE_STATE;//权限请求
                requestPermissions(mStringArray, 1001);//请求权限方法
            }
        } else {
            TelephonyManager tm = (TelephonyManager) QingLiApplication.context.getSystemService(TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            Log.d("imei", imei + "  " + Constants.ANDROID_ID);
            DeviceInfo(imei);
        }
    }


    private void DeviceInfo(String imei) {
        // Null and the text "null" both become an empty string, so the server never receives the
        // literal word.
        imei = (imei == null || imei.equals("null")) ? "" : imei;
        // Argument order: Android id, device id, package id, user agent, incremental build, model.
        // The result is only logged, and nothing retries a failure.
        ApiHelper.getLoginService().logDeviceInfo(Constants.ANDROID_ID, imei,Constants.packageid,userAgent,os,device).enqueue(new ApiCallback<List>() {
            @Override
            public void onSuccess(List result) {
                Log.i("onSuccess", "logDeviceInfo:onSuccess");
            }

            @Override
            public void onFailure(String err_msg) {
                Log.i("onFailure", err_msg);
            }
        });
    }
}
