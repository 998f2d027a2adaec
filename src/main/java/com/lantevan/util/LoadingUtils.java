package com.lantevan.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.lantevan.modal.ApplicationBean;
import com.lantevan.view.CustomLoadingView;
import com.solmera.app.WXApplication;

/**
 * Shows and hides the loading overlay over the current activity (the one the application bean
 * holds). The shown overlay is kept in the application bean. Calls from other threads are moved to
 * the main thread.
 */
public class LoadingUtils {
    private static LoadingUtils instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized LoadingUtils getInstance() {
        if (instance == null) {
            instance = new LoadingUtils();
        }
        return instance;
    }

    /**
     * Adds the overlay over the current activity's content. An overlay already on that activity is
     * kept, so repeated calls show one overlay.
     */
    public void showLoadingView() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::showLoadingView);
            return;
        }
        ApplicationBean bean = WXApplication.getInstance().getApplicationBean();
        if (bean == null) {
            return;
        }
        Activity activity = bean.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        CustomLoadingView current = bean.getCustomLoadingView();
        if (current != null && current.getParent() == content) {
            return;
        }
        removeFromParent(current);
        CustomLoadingView loadingView = new CustomLoadingView(activity);
        content.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bean.setCustomLoadingView(loadingView);
    }

    /**
     * Removes the overlay, wherever it was shown. Does nothing when none is showing.
     */
    public void dismissLoadingView() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::dismissLoadingView);
            return;
        }
        ApplicationBean bean = WXApplication.getInstance().getApplicationBean();
        if (bean == null) {
            return;
        }
        removeFromParent(bean.getCustomLoadingView());
        bean.setCustomLoadingView(null);
    }

    private void removeFromParent(CustomLoadingView view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
