/*
 * Enum singleton for the app's Retrofit instance. init builds it on the shared OkHttpClient with
 * Gson conversion and Constants.getBaseUrl(). getRetrofit returns null until init has run.
 */
package com.talneno.qingli.network;

import com.talneno.qingli.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public enum RetrofitManager {

    INSTANCE;

    private Retrofit retrofit;


    public Retrofit getRetrofit() {
        return this.retrofit;
    }

    public void init() {
        retrofit = new Retrofit.Builder()
                .client(OkHttpManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())  // 默认Gson转换
                .baseUrl(Constants.getBaseUrl())
                .build();
    }

}
