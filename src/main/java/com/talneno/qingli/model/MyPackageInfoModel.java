/*
 * Pairs one PackageInfo with a boolean check flag. The flag starts false and is changed only
 * through setCheck.
 */
package com.talneno.qingli.model;

import android.content.pm.PackageInfo;

public class MyPackageInfoModel {


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private boolean isCheck;
    private PackageInfo packageInfo;

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }
}
