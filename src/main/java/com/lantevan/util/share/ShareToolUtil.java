package com.lantevan.util.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lantevan.util.FileUtils;

import java.io.File;

/**
 * Turns a laid-out view into a picture file for sharing.
 */
public class ShareToolUtil {

    /**
     * Draws the view on white into a JPEG under the external cache folder "share" and returns the
     * file, or null when the view has no size or the file cannot be written. With addToGallery
     * set, the picture is also saved to the gallery.
     */
    public static File saveSharePic(Context context, View view, boolean addToGallery) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, "share");
        dir.mkdirs();
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        if (!FileUtils.writeJpeg(bitmap, file)) {
            return null;
        }
        if (addToGallery) {
            FileUtils.savePotoToGallery(context, bitmap, false);
        }
        return file;
    }
}
