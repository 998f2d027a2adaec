// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: the global
// settings (base URL, timeouts, retries) and the entry to plain requests. Requests go out
// through one OkHttp client built from these settings.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static final EasyHttp sInstance = new EasyHttp();
    private static Application sContext;

    private final OkHttpClient.Builder mClientBuilder = new OkHttpClient.Builder();
    private OkHttpClient mClient;
    private String mBaseUrl;
    private int mRetryCount = 3;
    private int mRetryDelay = 500;
    private String mLogTag = "RxEasyHttp";
    private boolean mPrintException;

    private EasyHttp() {
    }

    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        return sContext;
    }

    public static EasyHttp getInstance() {
        return sInstance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Base that relative request URLs are resolved against. */
    public synchronized EasyHttp setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        return this;
    }

    public static String getBaseUrl() {
        synchronized (sInstance) {
            return sInstance.mBaseUrl;
        }
    }

    /** Logs failed requests under tag when isPrintException is true. */
    public synchronized EasyHttp debug(String tag, boolean isPrintException) {
        mLogTag = tag;
        mPrintException = isPrintException;
        return this;
    }

    public static String getLogTag() {
        synchronized (sInstance) {
            return sInstance.mLogTag;
        }
    }

    public static boolean isPrintException() {
        synchronized (sInstance) {
            return sInstance.mPrintException;
        }
    }

    public synchronized EasyHttp setReadTimeOut(long readTimeOut) {
        mClientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        mClient = null;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long writeTimeout) {
        mClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        mClient = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long connectTimeout) {
        mClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        mClient = null;
        return this;
    }

    /** How many times a request that failed on the network is sent again. */
    public synchronized EasyHttp setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    /** Milliseconds between those tries. */
    public synchronized EasyHttp setRetryDelay(int retryDelay) {
        mRetryDelay = retryDelay;
        return this;
    }

    public static int getRetryCount() {
        synchronized (sInstance) {
            return sInstance.mRetryCount;
        }
    }

    public static int getRetryDelay() {
        synchronized (sInstance) {
            return sInstance.mRetryDelay;
        }
    }

    public static OkHttpClient getOkHttpClient() {
        synchronized (sInstance) {
            if (sInstance.mClient == null) {
                sInstance.mClient = sInstance.mClientBuilder.build();
            }
            return sInstance.mClient;
        }
    }
}
