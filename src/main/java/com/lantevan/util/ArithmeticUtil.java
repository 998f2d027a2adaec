/*
 * Arithmetic and formatting helpers for doubles and decimal strings. Each double is passed through
 * Double.toString into BigDecimal, so the operation uses its shortest decimal form rather than its
 * exact binary value. Methods that return double convert the result back, and methods that return
 * strings use toPlainString, which never uses exponent notation. The DecimalNumber methods format
 * through DecimalFormat with a configurable number of fraction digits and rounding mode.
 */
package com.lantevan.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ArithmeticUtil {
    // 进行加法计算
    public static double add(double d1, double d2) {
        // Going through the string keeps 0.1 as exactly 0.1, so add(0.1, 0.2) returns 0.3 rather
        // than 0.30000000000000004.
        BigDecimal d_1 = new BigDecimal(Double.toString(d1));
        BigDecimal d_2 = new BigDecimal(Double.toString(d2));
        return d_1.add(d_2).doubleValue();
    }

    // 进行减法计算
    public static double sub(double d1, double d2) {
        BigDecimal d_1 = new BigDecimal(Double.toString(d1));
        BigDecimal d_2 = new BigDecimal(Double.toString(d2));
        return d_1.subtract(d_2).doubleValue();
    }
    // 进行减法计算
    public static BigDecimal sub1(String d1, String d2) {
        // The string constructor throws NumberFormatException on non-numeric text, and the exact
        // result is returned without rounding.
        BigDecimal d_1 = new BigDecimal(d1);
        BigDecimal d_2 = new BigDecimal(d2);
        return d_1.subtract(d_2);
    }

    // 进行乘法计算
    public static double mul(double d1, double d2) {
        BigDecimal d_1 = new BigDecimal(Double.toString(d1));
        BigDecimal d_2 = new BigDecimal(Double.toString(d2));
        return d_1.multiply(d_2).doubleValue();
    }

    // 进行乘法计算
    public static String mul2(double d1, double d2) {
        BigDecimal d_1 = new BigDecimal(Double.toString(d1));
        BigDecimal d_2 = new BigDecimal(Double.toString(d2));
        // toPlainString writes a product such as 1E+3 as "1000".
        return d_1.multiply(d_2).toPlainString();
    }

    // 进行乘法计算
    public static String mul3(String d1, String d2) {
        BigDecimal d_1 = new BigDecimal(d1);
        BigDecimal d_2 = new BigDecimal(d2);
        return d_1.multiply(d_2).toPlainString();
    }

    // 进行除法计算
    public static double div(double v1, double v2, int scale, int roundingMode) {
        // Zero is accepted as a scale; a negative scale is rejected before anything is parsed.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        // roundingMode is one of BigDecimal's int rounding constants, e.g. div(10, 3, 2,
        // BigDecimal.ROUND_HALF_UP) gives 3.33; a zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, roundingMode).doubleValue();
    }
    // 进行除法计算
    public static BigDecimal div1(String v1, String v2, int scale, int roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, roundingMode);
    }

    public static String DecimalNumber(double d) {
        // A default DecimalFormat uses the locale's pattern, with digit grouping and at most three
        // fraction digits.
        DecimalFormat df = new DecimalFormat();
        df.setRoundingMode(RoundingMode.HALF_DOWN);
        return df.format(new Double(d));
    }

    //最多保留指定位数小数，按 HALF_DOWN 舍入
    public static String DecimalNumber(double d, int fractionDigits) {
        DecimalFormat df = new DecimalFormat();
        // With HALF_DOWN, DecimalNumber(2.5, 0) gives "2".
        df.setMaximumFractionDigits(fractionDigits);
        df.setRoundingMode(RoundingMode.HALF_DOWN);
        return df.format(new Double(d));
    }

    //最多保留指定位数小数，按传入的舍入模式处理
    public static String DecimalNumber1(double d, int fractionDigits, RoundingMode roundingMode) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(fractionDigits);
        // e.g. RoundingMode.HALF_UP with 0 digits turns 2.5 into "3".
        df.setRoundingMode(roundingMode);
        return df.format(new Double(d));
    }
}
