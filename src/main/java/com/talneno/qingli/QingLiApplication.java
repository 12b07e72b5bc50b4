package com.talneno.qingli;

import android.app.Application;
import android.content.Context;

import com.talneno.qingli.network.ApiHelper;
import com.talneno.qingli.network.RetrofitManager;

/**
 * Holds the application context for the classes that read it statically, and starts the network
 * layer: RetrofitManager first, then ApiHelper, which creates its service from it.
 */
public class QingLiApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        RetrofitManager.INSTANCE.init();
        ApiHelper.init();
    }
}
