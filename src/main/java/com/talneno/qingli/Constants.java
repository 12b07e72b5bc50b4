/*
 * Process-wide values kept as static fields: mutable flags and counters that any screen can read
 * or change, string keys whose values match their names, share texts, page addresses and the
 * server base address. ANDROID_ID is read once, through QingLiApplication.context, when the class
 * initializes.
 */
package com.talneno.qingli;

import android.provider.Settings;

import com.example.weijian.model.UserInfoModel;

public class Constants {
    public static String mOAID="mOAID";
    public static String packageid ="1";

    public static boolean isDebug=false;


    public static int isVip = 0;
    public static boolean   FirstStart=false;
    public static String   isFirstStart="isFirstStart";
    /**
     * Evaluated during class initialization, so QingLiApplication.context must already be set when
     * a non-constant field is first read or getBaseUrl is first called; inlined string constants
     * such as the share texts do not trigger it.
     */
    public static final String ANDROID_ID = Settings.System.getString(QingLiApplication.context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

    /**
     * Null until some code assigns it.
     */
    public static UserInfoModel userInfoModel;
    public static int noReadMsgNum = 0;

    /**
     * 分享标题
     */
    public static final String Share_Title = "定位用位见，守护看得见";
    /**
     * 分享内容
     */
    public static final String Share_Content = "送你一个守护神！超好用！";
    /**
     * 分享地址
     */
    public static final String Share_Url = "http://h5.example/share.html";

    /**
     * 微信分享的 APP_ID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";


    /**
     * 隐私政策
     */
    public static final String WeiJian_Private = "https://h5.example/deal/policy.html";
    /**
     * 用户协议
     */
    public static final String WeiJian_Agreement = "https://h5.example/deal/deal.html";
    /**
     * 注销账号协议
     */
    public static final String WeiJian_DeleteAccount = "https://h5.example/deal/destroy_deal.html";
    /**
     * 微简教程
     */
    public static final String WeiJian_Course = "https://h5.example/tutorial.html";
    /**
     * 在线客服
     */
    public static final String WeiJian_OnlineService = "https://h5.example/question.html";
    /**
     * 添加朋友
     */
    public static final String AddFriendUrl = "https://h5.example/invite.html?friendphone=";

    public static String RingSelect="RingSelect";
    public static String isRing="isRing";
    public static String isShock="isShock";
    public static String callPeopleName="callPeopleName";
    public static String CallContentSelect="CallContentSelect";
    public static int NotificationId = 1001;

    /**
     * The system property qingli.base_url, when set, points the app at another server.
     */
    public static String getBaseUrl() {
        // The property is read on every call, so a value set at run time takes effect on the next
        // call; when it is unset, the built-in address is returned.
        return System.getProperty("qingli.base_url", "http://api.example/");
    }
}
