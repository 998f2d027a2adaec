/*
 * Writes error and debug log lines under one fixed tag; String.valueOf turns a null message into
 * "null".
 */
package com.lantevan.util;

import android.util.Log;

/**
 * Log lines under one tag.
 */
public class LogUtil {
    private static final String TAG = "HJShop";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
