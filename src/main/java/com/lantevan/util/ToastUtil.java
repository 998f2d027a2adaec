/*
 * Shows toasts from the application context with one shared Toast object. Every method follows the
 * same steps: skip if the application context is null, create the Toast on first use or update its
 * text and duration, set gravity, then show it. The six methods differ only in duration (short or
 * long) and position (bottom, center or top). Bottom toasts are raised 64 dp, converted to pixels
 * by dip2px.
 */
package com.lantevan.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.solmera.app.WXApplication;

/**
 * @ClassName: ToastUtil
 * @Description: Toast提示工具类
 */
public class ToastUtil {
    /**
     * One Toast is shared by every method. Each call sets its text, gravity and duration (short or
     * long, per method).
     */
    private static Toast toast;

    /**
     * @des 短时间显示Toast
     */
    public static void toast(String msg) {
        if (WXApplication.getAppContext() != null) {
            // After the first call the same Toast is updated and shown again, so a toast already
            // on screen gets its new text rather than a second one being created.
            if (toast == null) {
                toast = Toast.makeText(WXApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            // The y offset lifts the toast 64 dp above the bottom edge, in pixels for the current
            // screen density.
            toast.setGravity(Gravity.BOTTOM,0,dip2px(WXApplication.getAppContext(),64));
            toast.show();
        }
    }


    /**
     * @des 短时间居中显示Toast
     */
    public static void showShortToastCenter(String msg) {
        if (WXApplication.getAppContext() != null) {
            if (toast == null) {
                toast = Toast.makeText(WXApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            // Center and top placements use a zero offset, so they sit exactly at the chosen
            // gravity.
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }

    /**
     * @des 短时间顶部显示Toast
     */
    public static void showShortToastTop(String msg) {
        if (WXApplication.getAppContext() != null) {
            if (toast == null) {
                toast = Toast.makeText(WXApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.setGravity(Gravity.TOP,0,0);
            toast.show();
        }
    }


    /**
     * @des 长时间显示Toast
     */
    public static void showLongToast(String msg) {
        if (WXApplication.getAppContext() != null) {
            if (toast == null) {
                toast = Toast.makeText(WXApplication.getAppContext(), msg, Toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setGravity(Gravity.BOTTOM,0,dip2px(WXApplication.getAppContext(),64));
            toast.show();
        }
    }


    /**
     * @des 长时间居中显示Toast
     */
    public static void showLongToastCenter(String msg) {
        if (WXApplication.getAppContext() != null) {
            if (toast == null) {
                toast = Toast.makeText(WXApplication.getAppContext(), msg, Toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }

    /**
     * @des 长时间顶部显示Toast
     */
    public static void showLongToastTop(String msg) {
        if (WXApplication.getAppContext() != null) {
            if (toast == null) {
                toast = Toast.makeText(WXApplication.getAppContext(), msg, Toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setGravity(Gravity.TOP,0,0);
            toast.show();
        }
    }

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, rounding to the nearest
     * pixel; e.g. 64 dp at density 2.75 gives 176.5, cast to 176.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
