/*
 * Stand-in for ImmersionBar (com.gyf.immersionbar): the served 3.x is built on androidx, which
 * this app does not use. It sets the status bar of an activity's window: its colour (transparent
 * by default, with the content drawn beneath it), an alpha over that colour, dark or light icons
 * (on API 23+; below that a dark-font request darkens the bar by the given alpha), and whether
 * the content keeps clear of the bar (fitsSystemWindows). Settings are kept per activity, so each
 * with() goes on from the last init() of that activity.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();

    private final Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private float mStatusBarAlpha = 0f;
    private boolean mDarkFont;
    private float mDarkFontAlpha = 0f;
    private boolean mFitsSystemWindows;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public static ImmersionBar with(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("the fragment is not attached to an activity");
        }
        return with(fragment.getActivity());
    }

    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColorRes);
        return this;
    }

    public ImmersionBar statusBarAlpha(float statusBarAlpha) {
        mStatusBarAlpha = statusBarAlpha;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = ColorUtils.blendARGB(mStatusBarColor, Color.BLACK, mStatusBarAlpha);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (mDarkFont) {
            if (isSupportStatusBarDarkFont()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = ColorUtils.blendARGB(color, Color.BLACK, mDarkFontAlpha);
            }
        }
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(flags);
        applyFitsSystemWindows(mFitsSystemWindows);
    }

    /** Lets the content go beneath the status bar again. */
    public void removeSupportAllView() {
        mFitsSystemWindows = false;
        applyFitsSystemWindows(false);
    }

    private void applyFitsSystemWindows(boolean fits) {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fits);
            root.requestApplyInsets();
        }
    }
}
