package com.lantevan.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp/px conversion and screen sizes.
 */
public class DensityUtils {

    /**
     * Rounds half up, e.g. 3 dp at density 1.5 is 4.5 + 0.5 = 5 px.
     */
    public static int dip2px(Context context, float dpValue) {
        return Utils.dpToPx(context, dpValue);
    }

    /**
     * Same as dip2px.
     */
    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * Width of the display in pixels, from the resources' metrics.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Width of the window's default display in pixels.
     */
    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Full height of the display in pixels, system bars included.
     */
    public static int getRealHight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
