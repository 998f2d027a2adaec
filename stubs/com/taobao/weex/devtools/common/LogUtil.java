// Stand-in for the Weex devtools' LogUtil (com.taobao.weex.devtools), which no registry here
// serves: writes to android.util.Log under the tag "WeexInspector".
package com.taobao.weex.devtools.common;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "WeexInspector";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
