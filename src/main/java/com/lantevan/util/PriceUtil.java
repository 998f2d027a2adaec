package com.lantevan.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.math.BigDecimal;

/**
 * Price display helpers. Prices arrive as whole fen (hundredths of a yuan).
 */
public class PriceUtil {

    /**
     * Fen to a yuan string without trailing zeros, e.g. 1990 gives "19.9", 2000 gives "20" and
     * 5 gives "0.05".
     */
    public static String getPriceText(int price) {
        BigDecimal yuan = new BigDecimal(price).movePointLeft(2);
        if (yuan.signum() == 0) {
            return "0";
        }
        return yuan.stripTrailingZeros().toPlainString();
    }

    /**
     * Bolds the amount after a leading currency sign, e.g. in "¥9.90" only "9.90" is bold. Text
     * without a sign is bold as a whole.
     */
    public static SpannableString setBoldText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int start = 0;
        if (spannable.length() > 0 && (spannable.charAt(0) == '¥' || spannable.charAt(0) == '￥')) {
            start = 1;
        }
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
