// Stand-in for Weex (org.apache.weex), which no registry here serves: logs to android.util.Log
// while WXEnvironment.sLogLevel lets the level through.
package org.apache.weex.utils;

import android.util.Log;

import org.apache.weex.WXEnvironment;

public class WXLogUtils {

    public static void d(String tag, String msg) {
        if (WXEnvironment.sLogLevel.compareTo(LogLevel.DEBUG) >= 0) Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (WXEnvironment.sLogLevel.compareTo(LogLevel.WARN) >= 0) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (WXEnvironment.sLogLevel.compareTo(LogLevel.ERROR) >= 0) Log.e(tag, msg);
    }
}
