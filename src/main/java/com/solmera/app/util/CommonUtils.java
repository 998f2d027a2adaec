package com.solmera.app.util;

import android.content.Context;

public class CommonUtils {

    /**
     * Width of the display in pixels.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the display in pixels.
     */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
