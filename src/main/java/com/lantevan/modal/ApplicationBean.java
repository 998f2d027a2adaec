/*
 * Mutable holder pairing an Activity with a CustomLoadingView. Both start null and are only set
 * and read through the accessors, with no lifecycle handling of their own.
 */
package com.lantevan.modal;

import android.app.Activity;

import com.lantevan.view.CustomLoadingView;

/**
 * 获取当前的acitivity
 */

public class ApplicationBean {
    private Activity activity;
    private CustomLoadingView customLoadingView;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public CustomLoadingView getCustomLoadingView() {
        return customLoadingView;
    }

    public void setCustomLoadingView(CustomLoadingView customLoadingView) {
        this.customLoadingView = customLoadingView;
    }
}
