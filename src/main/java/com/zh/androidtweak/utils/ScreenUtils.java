package com.zh.androidtweak.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the display in pixels, read from the context's display metrics when asked for.
 */
public class ScreenUtils {
    private final DisplayMetrics displayMetrics;

    private ScreenUtils(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public static ScreenUtils getInstance(Context context) {
        return new ScreenUtils(context);
    }

    public int getWidth() {
        return displayMetrics.widthPixels;
    }

    public int getHeight() {
        return displayMetrics.heightPixels;
    }
}
