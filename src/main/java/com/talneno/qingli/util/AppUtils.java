package com.talneno.qingli.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.talneno.qingli.QingLiApplication;

/**
 * The app's own versionCode and versionName, as the manifest gives them.
 */
public class AppUtils {

    public static long getAppVersionCode() {
        return PackageInfoCompat.getLongVersionCode(getPackageInfo());
    }

    public static String getAppVersionName() {
        return getPackageInfo().versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context context = QingLiApplication.context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The running app always finds its own package.
            throw new IllegalStateException(e);
        }
    }
}
