/*
 * Debounces taps: isFastClick returns true within 1000 ms of the last accepted call, and only
 * accepted calls update the shared timestamp.
 */
package com.lantevan.util;

public class ClickUtil {
    private static long lastClickTime;
    //判断是否连续点击
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
