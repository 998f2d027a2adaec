/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry here serves:
 * start-up and opening JD pages. The JD services are not reached here: start-up reports failure.
 * Opening a page answers as on a device without JD's app: status 1 (opening), then, unless the
 * task was cancelled, status 3 with the url for the caller to open in its own web view. Every
 * status is reported on the main thread.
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

    public static final int OPENING = 1;
    public static final int NO_APP = 3;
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
                action.onStatus(OPENING, url);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!task.isCancel()) {
                            action.onStatus(NO_APP, url);
                        }
                    }
                });
            }
        });
        return task;
    }
}
