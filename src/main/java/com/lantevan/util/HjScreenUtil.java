package com.lantevan.util;

import android.content.res.Resources;

/**
 * Screen helpers that need no Context: they read the system resources.
 */
public class HjScreenUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Height of the status bar in pixels, or 0 when the system does not define one.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
