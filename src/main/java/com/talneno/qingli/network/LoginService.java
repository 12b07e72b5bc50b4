/*
 * Declares one form-encoded POST to index/web/android, resolved against the Retrofit base URL. It
 * sends six device fields and parses the reply into a ResponseData wrapping a raw List.
 */
package com.talneno.qingli.network;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
    @FormUrlEncoded
    @POST("index/web/android")
    Call<ResponseData<List>> logDeviceInfo(@Field("androidid") String androidid,
                                           @Field("imei") String imei,
                                           @Field("packageid") String packageid,
                                           @Field("ua") String ua,
                                           @Field("os") String os,
                                           @Field("device") String device);
}
