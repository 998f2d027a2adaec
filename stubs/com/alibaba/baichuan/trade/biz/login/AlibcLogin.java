/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry here serves:
 * the Taobao login. No Taobao account service is reached here, so nobody is ever logged in:
 * showLogin and logout report failure to their callback (on the main thread), and there is no
 * session.
 */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {

    public static final int CODE_NOT_AVAILABLE = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    /** The logged-in user's session: none. */
    public Object getSession() {
        return null;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        fail(callback, "Taobao login is not available");
    }

    public void logout(final AlibcLoginCallback callback) {
        fail(callback, "not logged in");
    }

    private void fail(final AlibcLoginCallback callback, final String msg) {
        if (callback == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(CODE_NOT_AVAILABLE, msg);
            }
        });
    }
}
