/*
 * Stand-in for the Umeng common SDK (com.umeng): the served jars lack members the app calls, and
 * no analytics server is reached here. init keeps nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
