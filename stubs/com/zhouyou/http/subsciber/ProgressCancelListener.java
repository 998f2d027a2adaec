// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: told when the user
// cancels a request's progress dialog.
package com.zhouyou.http.subsciber;

public interface ProgressCancelListener {
    void onCancelProgress();
}
