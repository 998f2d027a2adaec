package com.zh.androidtweak.utils;

public class StringUtils {

    /**
     * True for null or a text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
