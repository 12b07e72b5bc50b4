/*
 * Adapts Retrofit's Callback to two simpler hooks. A body whose code reports success goes to
 * onSuccess with its data. A null body, a non-success code or a transport failure goes to
 * onFailure(String) with the server or exception message, or a fixed fallback text.
 */
package com.talneno.qingli.network;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<Data> implements Callback<ResponseData<Data>> {


    @Override
    public void onResponse(Call<ResponseData<Data>> call, Response<ResponseData<Data>> response) {
        if (response.body() != null && response.body().isSuccess()) {
            onSuccess(response.body().getData());
        } else {
            // A non-success body passes its message through unchanged, and that message may be
            // null.
            onFailure(response.body() == null ? "操作失败" : response.body().getMsg());
        }
    }
    public abstract void onFailure(String msg);
    @Override
    public void onFailure(Call<ResponseData<Data>> call, Throwable t) {
        // A failure without a message gets the same fixed message as a null body.
        String msg = t.getMessage() == null ? "操作失败" : t.getMessage();
        Log.e("response", msg);
        onFailure(msg);
    }
    public abstract void onSuccess(Data successs);

}
