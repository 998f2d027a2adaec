/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry here serves:
 * start-up and opening JD pages. The JD services are not reached here: start-up reports failure,
 * and opening a page reports status 2 (the call failed) to its listener, both on the main thread.
 */
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    public static final int OPEN_FAILED = 2;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void asyncInitSdk(Application application, String appKey, String appSecret, final AsyncInitListener listener) {
        INSTANCE.mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure();
            }
        });
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(Context context, final String url, KeplerAttachParameter parameter, final OpenAppAction action) {
        final KelperTask task = new KelperTask();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!task.isCancel()) {
                    action.onStatus(OPEN_FAILED, url);
                }
            }
        });
        return task;
    }
}
