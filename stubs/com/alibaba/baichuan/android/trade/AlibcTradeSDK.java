/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry here serves:
 * its start-up. The SDK's services are not available here, so asyncInit reports failure (on the
 * main thread).
 */
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(-1, "Baichuan SDK is not available");
            }
        });
    }
}
