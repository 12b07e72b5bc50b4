package com.talneno.qingli.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class) // onFailure logs through android.util.Log
public class ApiCallbackTest {
    private final List<String> calls = new ArrayList<>();
    private final ApiCallback<List> callback = new ApiCallback<List>() {
        @Override
        public void onFailure(String msg) {
            calls.add("failure " + msg);
        }

        @Override
        public void onSuccess(List data) {
            calls.add("success " + data);
        }
    };

    private void respond(String json) {
        ResponseData<List> body = new Gson().fromJson(json, new TypeToken<ResponseData<List>>() {
        }.getType());
        callback.onResponse(null, Response.success(body));
    }

    @Test
    public void onlyABodyWithCodeZeroSucceeds() {
        respond("null");
        respond("{\"code\":3,\"message\":\"token expired\",\"data\":[]}");
        respond("{\"code\":0,\"message\":\"ok\",\"data\":[\"a\"]}");
        assertEquals(Arrays.asList("failure 操作失败", "failure token expired", "success [a]"), calls);
    }

    @Test
    public void aNetworkFailureReachesTheCaller() {
        callback.onFailure(null, new IOException("timeout"));
        callback.onFailure(null, new IOException());
        assertEquals(Arrays.asList("failure timeout", "failure 操作失败"), calls);
    }
}
