package com.zh.androidtweak.utils;

import android.util.Log;

/**
 * Log calls that print only in a debug build (see AppUtils.isDebug). A null message is printed
 * as "null".
 */
public class VLogUtils {
    private static final String TAG = "VLogUtils";

    public static void v(String tag, String msg) {
        if (AppUtils.isDebug()) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (AppUtils.isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (AppUtils.isDebug()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (AppUtils.isDebug()) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
