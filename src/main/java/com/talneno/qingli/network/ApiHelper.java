/*
 * Keeps the LoginService proxy. getLoginService returns null until init runs, and init needs
 * RetrofitManager.INSTANCE.init() to have run first.
 */
package com.talneno.qingli.network;

public class ApiHelper {
    private static LoginService loginService;

    public static LoginService getLoginService() {
        return loginService;
    }

    /**
     * 初始化
     */
    public static void init() {

        loginService = RetrofitManager.INSTANCE.getRetrofit().create(LoginService.class);
    }
}
