/*
 * Renders a square QR code Bitmap with ZXing's QRCodeWriter. The four short overloads fill in
 * UTF-8, level "H" and margin "4", then delegate to the full method. That method encodes the
 * content into a BitMatrix and paints a pixel array: set modules take qrColor or the matching
 * background-image pixel, and unset modules take bgColor. An optional logo is drawn scaled at the
 * centre. It returns null for empty content, a non-positive size, or an encoding failure.
 */
package com.lantevan.base.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {


    /**
     * 生成简单二维码
     *
     * @param content 字符串内容
     * @param widthAndHeight 二维码宽高，因为是正方形，所以传入一个值
     * @return Bitmap
     */
    public static Bitmap createQRCodeBitmap(String content, int widthAndHeight) {
        // Black on white with no background or logo. Ratio 0 is unused because no logo is given.
        return createQRCodeBitmap(content, widthAndHeight, "UTF-8", "H", "4",
                Color.BLACK, Color.WHITE, null, null, 0);
    }

    /**
     * 生成彩色二维码
     *
     * @param content 字符串内容
     * @param widthAndHeight 二维码宽高，因为是正方形，所以传入一个值
     * @param qrColor 二维码颜色
     * @param bgColor 背景颜色
     * @return Bitmap
     */
    public static Bitmap createQRCodeBitmap(String content, int widthAndHeight, int qrColor,
                                            int bgColor) {
        return createQRCodeBitmap(content, widthAndHeight, "UTF-8", "H", "4",
                qrColor, bgColor, null, null, 0);
    }

    /**
     * 生成带Logo的二维码
     *
     * @param content 字符串内容
     * @param widthAndHeight 二维码宽高，因为是正方形，所以传入一个值
     * @param logo Bitmap
     * @param ratio Logo在二维码中的占比，传入范围在0～1之间  
     * @return Bitmap
     */
    public static Bitmap createQRCodeBitmap(String content, int widthAndHeight, Bitmap logo,
                                            float ratio) {
        return createQRCodeBitmap(content, widthAndHeight, "UTF-8", "H", "4",
                Color.BLACK, Color.WHITE, null, logo, ratio);
    }

    /**
     * 生成带背景图片的二维码
     *
     * @param content 字符串内容
     * @param widthAndHeight 二维码宽高，因为是正方形，所以传入一个值
     * @param background 带背景图片的二维码
     * @return Bitmap
     */
    public static Bitmap createQRCodeBitmap(String content, int widthAndHeight,
                                            Bitmap background) {
        return createQRCodeBitmap(content, widthAndHeight, "UTF-8", "H", "4",
                Color.BLACK, Color.WHITE, background, null, 0);
    }

    /**
     * @param content 字符串内容
     * @param widthAndHeight 二维码宽高，因为是正方形，所以传入一个值
     * @param character_set 编码方式
     * @param error_correction 容错率
     * @param margin 空白边距
     * @param qrColor 二维码颜色
     * @param bgColor 背景颜色
     * @param background 带背景图片的二维码
     * @param logo Bitmap
     * @param ratio Logo在二维码中的比例
     * @return Bitmap
     */
    public static Bitmap createQRCodeBitmap(String content, int widthAndHeight, String character_set,
                                            String error_correction, String margin, int qrColor, int bgColor,
                                            Bitmap background, Bitmap logo, float ratio) {
        //字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Empty or null content yields null rather than an exception.
            return null;
        }

        //二维码宽高判断
        if (widthAndHeight <= 0) {
            // A size of zero or less would give an empty pixel array, so null is returned instead.
            return null;
        }
        try {

            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            //字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                // Each hint is added only when non-empty, so a blank argument leaves ZXing's own
                // default for that setting.
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            //容错率设置
            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            //空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象  */
            BitMatrix matrix =
                    new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthAndHeight,
                            widthAndHeight, hst);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            if (background != null) {
                //将背景图片缩放到二维码大小
                background = Bitmap.createScaledBitmap(background, widthAndHeight,
                        widthAndHeight, false);
            }
            // Row-major layout. For size 200, pixel (3,2) lands at index 2*200+3 = 403.
            int[] pixels = new int[widthAndHeight * widthAndHeight];
            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    // Only the first widthAndHeight columns and rows of the matrix are read.
                    if (matrix.get(x, y)) {
                        //background不为空时，遍历赋值
                        if (background != null) {
                            // The background was scaled to the same size above, so getPixel(x, y)
                            // stays in bounds.
                            pixels[y * widthAndHeight + x] = background.getPixel(x, y);
                        } else {
                            pixels[y * widthAndHeight + x] = qrColor;
                        }
                    } else {
                        pixels[y * widthAndHeight + x] = bgColor;
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象*/
            Bitmap bitmap =
                    Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the width because each row in the array is exactly widthAndHeight
            // long.
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);

            //如果logo不为空，则为二维码添加Logo
            if (logo != null) {
                // The logo is only added after the plain code is complete. addLogo draws onto a
                // new bitmap.
                return addLogo(bitmap, logo, ratio);
            } else {
                return bitmap;
            }

        } catch (WriterException e) {
            e.printStackTrace();
        }

        // Reached only when encode throws WriterException.
        return null;
    }

    /**
     * 为二维码添加Logo
     *
     * @param qrBitmap 生成的二维码
     * @param logoBitmap Logo
     * @param ratio Logo在二维码中的比例
     * @return Bitmap
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap, float ratio) {
        // Guard for direct callers. The public path never passes a null QR bitmap here.
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }

        //ratio 在0～1的范围内
        if (ratio < 0 || ratio > 1) {
            // Out-of-range ratios fall back to 0.2. A ratio of 0 passes the check and scales the
            // logo to nothing.
            ratio = 0.2f;
        }

        //获取二维码和Logo的宽高
        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        //创建Bitmap对象并获取Canvas为其提供画布
        Bitmap blankBitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blankBitmap);

        //将二维码显示在画布上               
        canvas.drawBitmap(qrBitmap, 0, 0, null);
        // Integer centre of the QR bitmap, used as the scaling pivot.
        int x = qrWidth / 2;
        int y = qrHeight / 2;
        // Scales about the centre so the logo spans ratio of the code. Example: QR 400, ratio 0.2,
        // logo 100 gives scale 0.8. The logo drawn from 150 to 250 maps to 160 to 240, which is 80
        // pixels wide.
        canvas.scale(qrWidth * ratio / logoWidth, qrHeight * ratio / logoHeight, x, y);
        //在画布上显示Logo
        canvas.drawBitmap(logoBitmap, x - logoWidth / 2, y - logoHeight / 2, null);
        //返回画出二维码和Logo的画布对象
        return blankBitmap;
    }
}
