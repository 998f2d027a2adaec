// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: a CallBack that
// shows the given dialog while the request runs (when asked to) and, when the dialog may be
// cancelled, disposes the request on cancel.
package com.zhouyou.http.callback;

import android.app.Dialog;
import android.content.DialogInterface;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;
import com.zhouyou.http.subsciber.ProgressCancelListener;

import io.reactivex.disposables.Disposable;

public abstract class ProgressDialogCallBack<T> extends CallBack<T> implements ProgressCancelListener {
    private final IProgressDialog progressDialog;
    private final boolean isShowProgress;
    private Dialog mDialog;
    private Disposable disposed;

    public ProgressDialogCallBack(IProgressDialog progressDialog) {
        this(progressDialog, true, false);
    }

    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        this.progressDialog = progressDialog;
        this.isShowProgress = isShowProgress;
        init(isCancel);
    }

    private void init(boolean isCancel) {
        if (progressDialog == null) return;
        mDialog = progressDialog.getDialog();
        if (mDialog == null) return;
        mDialog.setCancelable(isCancel);
        if (isCancel) {
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    onCancelProgress();
                }
            });
        }
    }

    private void showProgress() {
        if (isShowProgress && mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissProgress() {
        if (isShowProgress && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        showProgress();
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(ApiException e) {
        dismissProgress();
    }

    @Override
    public void onCancelProgress() {
        if (disposed != null && !disposed.isDisposed()) {
            disposed.dispose();
        }
    }

    /** The running request, disposed when the dialog is cancelled. */
    public void subscription(Disposable disposable) {
        this.disposed = disposable;
    }
}
