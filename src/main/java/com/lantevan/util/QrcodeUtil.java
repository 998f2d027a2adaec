package com.lantevan.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.lantevan.base.util.QRCodeUtil;

public class QrcodeUtil {

    /**
     * Black-on-white square QR code, through the app's QRCodeUtil, with a one-module margin and
     * error correction "H"; a logo, when given, covers a fifth of it. Returns null for empty
     * content, a size of zero or less, or when encoding fails.
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        return QRCodeUtil.createQRCodeBitmap(content, Math.min(width, height), "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE, null, logo, 0.2f);
    }
}
