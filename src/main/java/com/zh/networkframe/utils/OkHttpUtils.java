/*
 * Holds one lazily created OkHttp client, shared by the requests that run through execute, plus a
 * handler on the main looper for delivering callbacks. get and post only create request objects;
 * the client is made on the first getInstance call.
 */
package com.zh.networkframe.utils;

import android.os.Handler;
import android.os.Looper;

import com.zh.networkframe.request.GetRequest;
import com.zh.networkframe.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry to the HTTP layer: one OkHttp client for all requests, and the main-thread handler that
 * callbacks are delivered on.
 */
public class OkHttpUtils {
    /**
     * Applied to connect, read and write alike.
     */
    private static final long TIMEOUT_SECONDS = 30;
    /**
     * volatile together with the second check inside the lock lets only one thread create the
     * instance.
     */
    private static volatile OkHttpUtils instance;
    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Runs now when already on the main thread, else posts to it.
     */
    public void runOnMain(Runnable runnable) {
        // Running inline on the main thread keeps the call order; elsewhere the handler queues
        // runnables in the order posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
