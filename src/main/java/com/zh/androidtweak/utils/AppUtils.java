package com.zh.androidtweak.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the running app. isDebug is false until syncIsDebug has read the app's debuggable
 * flag.
 */
public class AppUtils {
    private static boolean isDebug = false;

    public static boolean isDebug() {
        return isDebug;
    }

    public static void syncIsDebug(Context context) {
        if (context == null) {
            return;
        }
        ApplicationInfo info = context.getApplicationInfo();
        isDebug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
