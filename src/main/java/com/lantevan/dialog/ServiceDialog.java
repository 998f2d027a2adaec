package com.lantevan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.lantevan.hjshop.R;

/**
 * Bottom sheet with the service notes; its WebView (wv_service) is ready right after
 * construction, so callers load the page before show().
 */
public class ServiceDialog extends Dialog {

    public ServiceDialog(Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        setContentView(R.layout.dialog_service);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
