package com.lantevan.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lantevan.modal.PayResultBean;
import com.solmera.app.extend.WXEventModule;

import java.util.Map;

/**
 * Pays a signed Alipay order for a Weex page. The SDK call blocks, so it runs on a worker thread;
 * the outcome (paid only for resultStatus "9000") goes back on the main thread to the callback
 * that WXEventModule.aliPay keeps.
 */
public class AliPayTask {

    private final Activity activity;
    private final String orderInfo;

    public AliPayTask(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    public void Execute() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> raw = new PayTask(activity).payV2(orderInfo, true);
                final PayResult payResult = new PayResult(raw);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PayResultBean bean = new PayResultBean();
                        bean.setResult(TextUtils.equals(payResult.getResultStatus(), "9000"));
                        if (WXEventModule.aliPayCallBack != null) {
                            WXEventModule.aliPayCallBack.invokeAndKeepAlive(bean);
                        }
                    }
                });
            }
        }).start();
    }
}
