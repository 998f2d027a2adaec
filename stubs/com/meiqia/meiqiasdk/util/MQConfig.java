/*
 * Stand-in for the Meiqia customer-chat SDK (com.meiqia), which no registry here serves:
 * its start-up. No chat server is reached here, so init reports failure (on the main thread).
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {

    public static void init(Context context, String appKey, final OnInitCallback onInitCallBack) {
        if (onInitCallBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onInitCallBack.onFailure(-1, "customer chat is not available");
            }
        });
    }
}
