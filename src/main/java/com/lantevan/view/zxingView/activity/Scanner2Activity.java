/*
 * Runs a pick-and-decode flow. A button opens the system chooser for an image, and
 * onActivityResult loads the chosen picture at reduced size. decode then runs ZXing's
 * MultiFormatReader over the picture's pixels. A decoded code ends the activity with its text and
 * format name. Any failure, from an unreadable picture to no code found, shows a toast and leaves
 * the activity open.
 */
package com.lantevan.view.zxingView.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.lantevan.base.BaseNActivity;
import com.lantevan.hjshop.R;
import com.lantevan.util.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code (or bar code) from a picture the user picks and returns its text to the caller:
 * RESULT_OK with "result_content" (the text) and "result_code_type" (the code's format, e.g.
 * "QR_CODE"). The pick button shows when the caller sets "is_enable_scan_from_pic". There is no
 * live camera scanning.
 */
public class Scanner2Activity extends BaseNActivity {
    public static final String EXTRA_ENABLE_SCAN_FROM_PIC = "is_enable_scan_from_pic";
    public static final String RESULT_CONTENT = "result_content";
    public static final String RESULT_CODE_TYPE = "result_code_type";
    /**
     * Request code matched in onActivityResult, to tell the image pick apart from other results.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Longest side a picked picture is scaled down to before decoding.
     */
    private static final int MAX_DECODE_SIDE = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner2);
        initHeadLeftAndTitle("扫一扫");
        View pickButton = findViewById(R.id.tv_scanner2_pick);
        // Defaults to false, so without the extra the pick button is hidden.
        boolean fromPic = getIntent().getBooleanExtra(EXTRA_ENABLE_SCAN_FROM_PIC, false);
        pickButton.setVisibility(fromPic ? View.VISIBLE : View.GONE);
        pickButton.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.tv_scanner2_pick) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The chooser lists the apps that can return an image; the pick comes back tagged with
            // REQUEST_PICK_IMAGE.
            startActivityForResult(Intent.createChooser(intent, "选择二维码图片"), REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a uri end here with no toast.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = loadBitmap(data.getData());
        // A null bitmap skips decoding and gets the same toast as a picture with no code.
        Result result = bitmap == null ? null : decode(bitmap);
        if (result == null) {
            ToastUtil.toast("未识别到二维码");
            return;
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RESULT_CONTENT, result.getText());
        // The format enum's name, such as QR_CODE or EAN_13, is what callers read from
        // RESULT_CODE_TYPE.
        resultIntent.putExtra(RESULT_CODE_TYPE, result.getBarcodeFormat().name());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * The picture at uri, halved until its longest side is at most MAX_DECODE_SIDE; null when it
     * cannot be read.
     */
    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the size, without allocating pixels; that uses up the
            // stream, so the stream is opened again for the real decode.
            bounds.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            int sample = 1;
            // Doubles the sample until the scaled longest side fits: 4000 x 3000 gives 4000, 2000,
            // then 1000 ≤ 1024, so sample is 4. If the size could not be read, outWidth and
            // outHeight are -1 and sample stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks for a code in the whole picture, first with the local-contrast binarizer, then with
     * the global one. Null when none is found.
     */
    private static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Copies every ARGB pixel into one int array, as RGBLuminanceSource needs: width * height
        // ints, about a million for a 1024 x 1024 picture.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for a more thorough search; CHARACTER_SET tells the reader to
        // decode the code's bytes as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            // HybridBinarizer judges each area against its neighbourhood; the same reader and
            // source are reused for the second try.
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            try {
                // GlobalHistogramBinarizer uses one threshold for the whole picture, a different
                // way of splitting dark from light, tried only after the first finds nothing.
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
            } catch (NotFoundException e2) {
                return null;
            }
        }
    }
}
