/*
 * Base callback for requests that can show a progress dialog while running and let the user cancel
 * them. onStart shows the dialog and onCompleted or onError hides it, but only when progress
 * display was asked for. If the dialog is cancelable, cancelling it disposes the Disposable handed
 * in through subscription, which stops the request.
 */
package com.lantevan.baseLib.net;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.solmera.app.WXApplication;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;
import com.zhouyou.http.subsciber.ProgressCancelListener;

import io.reactivex.disposables.Disposable;

public abstract class NetWorkCallBack<T> extends CallBack<T> implements ProgressCancelListener {

    Context mContext;
    private boolean isShowProgress = false;
    private IProgressDialog progressDialog;
    private Dialog mDialog;
    private Disposable disposed;

    /**
     * This constructor leaves isShowProgress false and the dialog non-cancelable, so no dialog is
     * ever shown.
     */
    public NetWorkCallBack(Context context, IProgressDialog dialog) {
        mContext = context;
        progressDialog = dialog;
        init(false);
    }

    public NetWorkCallBack(Context context, IProgressDialog dialog, boolean showProgress, boolean cancelable) {
        mContext = context;
        progressDialog = dialog;
        isShowProgress = showProgress;
        init(cancelable);
    }

    /**
     * Returns early when there is no dialog provider or it yields no dialog, leaving mDialog null;
     * showing and dismissing then do nothing.
     */
    private void init(boolean cancelable) {
        if (progressDialog == null) return;
        mDialog = progressDialog.getDialog();
        if (mDialog == null) return;
        mDialog.setCancelable(cancelable);
        if (cancelable) {
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelProgress();
                }
            });
        }
    }

    private void showProgress() {
        if (!isShowProgress) return;
        if ((mDialog != null) && (!mDialog.isShowing())) {
            mDialog.show();
        }
    }

    private void dismissProgress() {
        if (!isShowProgress) return;
        if ((mDialog != null) && (mDialog.isShowing())) {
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

    /**
     * Only logs the error code and a static flag from WXApplication before hiding the dialog.
     */
    @Override
    public void onError(ApiException e) {
        Log.d("ApiException", JSON.toJSONString(e.getCode()));
        Log.d("xxxxx", WXApplication.isLoginActivyFront + "");

        dismissProgress();
    }

    @Override
    public void onCancelProgress() {
        // Nothing happens if subscription was never called or the Disposable is already disposed.
        if (disposed != null && !disposed.isDisposed()) {
            disposed.dispose();
        }
    }

    public void subscription(Disposable disposable) {
        this.disposed = disposable;
    }
}
