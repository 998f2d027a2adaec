// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: supplies the
// dialog that a ProgressDialogCallBack shows while its request runs.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
