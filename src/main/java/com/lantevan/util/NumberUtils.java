package com.lantevan.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on number strings. Empty or unparsable input counts as 0.
 */
public class NumberUtils {

    private static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * v1 * v2, e.g. "0.30" and "100" give "30.00".
     */
    public static String doubleMultiply(String v1, String v2) {
        return toDecimal(v1).multiply(toDecimal(v2)).toPlainString();
    }

    /**
     * v1 / v2 rounded half up to scale places, e.g. "3", "10", 2 gives "0.30". A zero divisor
     * gives 0 at that scale.
     */
    public static String doubleDivide2(String v1, String v2, int scale) {
        BigDecimal divisor = toDecimal(v2);
        if (divisor.signum() == 0) {
            return BigDecimal.ZERO.setScale(scale).toPlainString();
        }
        return toDecimal(v1).divide(divisor, scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Drops the fraction, e.g. "30.00" gives 30 and "99.9" gives 99.
     */
    public static int format2Integer(String value) {
        return toDecimal(value).intValue();
    }
}
