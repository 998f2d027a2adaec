package com.lantevan.util;

import java.util.Date;

/**
 * Formats dates by style number, an index into PATTERNS.
 */
public class TimeUitl {

    private static final String[] PATTERNS = {
            "yyyy",                 // 0
            "yyyy-MM",              // 1
            "yyyy-MM-dd HH:mm:ss",  // 2
            "yyyy-MM-dd HH:mm",     // 3
            "yyyy-MM-dd",           // 4
            "MM-dd HH:mm",          // 5
            "HH:mm:ss",             // 6
            "yyyy.MM.dd HH:mm",     // 7
    };

    private static String pattern(int style) {
        return style >= 0 && style < PATTERNS.length ? PATTERNS[style] : PATTERNS[2];
    }

    public static String dateToString(int style, Date date) {
        return DateUtil.getDateToString(date.getTime(), pattern(style));
    }

    public static String millisecondsToString(int style, long milliseconds) {
        return dateToString(style, new Date(milliseconds));
    }
}
