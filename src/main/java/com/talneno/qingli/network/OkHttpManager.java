/*
 * Builds one shared OkHttpClient in a static initializer when the class is first used, so
 * QingLiApplication.context must already be set by then. The client uses 20-second connect and
 * read timeouts and retries on connection failure. It allows seven concurrent requests per host
 * and keeps a disk cache under the app cache directory. It logs full bodies, and a second
 * interceptor adds app headers to every request before it is sent. RetrofitManager.init obtains
 * this client through getOkHttpClient.
 */
package com.talneno.qingli.network;

import android.util.Log;

import com.talneno.qingli.Constants;
import com.talneno.qingli.QingLiApplication;
import com.talneno.qingli.util.AppUtils;
import com.talneno.qingli.util.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpManager {

    private static final String TAG = "OkHttp";
    private static final OkHttpClient okHttpClient;
    private static final int API_TIMEOUT_S = 20;     // 超时（秒）
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes for the HttpCache directory.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;
    private static final int MAX_REQUESTS_PER_HOST = 7;

    static {
        File cacheFile = new File(QingLiApplication.context.getCacheDir(), "HttpCache");
        Cache cache = new Cache(cacheFile, CACHE_SIZE);

        // Create an interceptor to log response bodies.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d(TAG, message));
        // This interceptor is added before the header interceptor, and application interceptors
        // run in the order added. The logged request therefore shows only the caller's own
        // headers, not the ones added below.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // 控制OkHttp并发的请求
        final Dispatcher dispatcher = new Dispatcher();
        // Only the per-host limit changes; the Dispatcher's other limits keep their defaults.
        dispatcher.setMaxRequestsPerHost(MAX_REQUESTS_PER_HOST);

        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(API_TIMEOUT_S, TimeUnit.SECONDS)
                .readTimeout(API_TIMEOUT_S, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dispatcher(dispatcher)
                .addInterceptor(logging)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        HttpUrl url = originalRequest.url().newBuilder()
                                .build();
                        Request.Builder requestBuilder = originalRequest.newBuilder()
                                .url(url)
                                .method(originalRequest.method(), originalRequest.body());
                        // 添加请求头
                        requestBuilder.addHeader("apptype","android");
                        // addHeader appends rather than replaces, so a request that already
                        // carries one of these names ends up with both values.
                        requestBuilder.addHeader("version", AppUtils.getAppVersionName());
                        requestBuilder.addHeader("did", Constants.ANDROID_ID);
                        requestBuilder.addHeader("sign", "243123");
                        // The token is read from SPUtils on each request, so a newly stored token
                        // applies to the next call without rebuilding the client. Until a token is
                        // stored, the given default is sent.
                        requestBuilder.addHeader("access-token", (String) SPUtils.getInstance().getValue("token",""));
                        return chain.proceed(requestBuilder.build());
                    }
                })
                .cache(cache)
                .build();
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
