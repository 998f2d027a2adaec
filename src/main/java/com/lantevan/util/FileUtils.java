package com.lantevan.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lantevan.interfaces.OnSuccessInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Reading bundled assets and saving pictures to the phone's gallery folder.
 */
public class FileUtils {
    private static final String GALLERY_FOLDER = "HJShop";

    /**
     * Whole text of an asset file, read as UTF-8.
     */
    public static String readAssetsTxt(Context context, String fileName) throws IOException {
        InputStream in = context.getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Pictures/HJShop on shared storage, falling back to the app's own pictures folder when
     * shared storage cannot be written.
     */
    private static File galleryDir(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), GALLERY_FOLDER);
        if (!dir.exists() && !dir.mkdirs()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (dir == null) {
            dir = new File(context.getFilesDir(), GALLERY_FOLDER);
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Writes the bitmap as a JPEG into the gallery folder and asks the media scanner to index it.
     * Returns the file, or null when writing fails.
     */
    private static File saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(galleryDir(context), "hj_" + System.currentTimeMillis() + "_" + bitmap.hashCode() + ".jpg");
        if (!writeJpeg(bitmap, file)) {
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }

    /**
     * Writes the bitmap to the file as a full-quality JPEG; false when writing fails.
     */
    public static boolean writeJpeg(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Saves one bitmap to the gallery. With toast set, the outcome is shown to the user.
     */
    public static void savePotoToGallery(Context context, Bitmap bitmap, boolean toast) {
        File file = bitmap == null ? null : saveBitmap(context, bitmap);
        if (toast) {
            if (file != null) {
                FollowIosToast.myToastWithImg("已保存到相册", 3);
            } else {
                FollowIosToast.myToastWithImg("保存失败", 2);
            }
        }
    }

    /**
     * Saves every bitmap, then calls success, or errors when any of them could not be written.
     * The listener runs on the calling thread.
     */
    public static void savePhotoToGallery(Context context, List<Bitmap> bitmaps, OnSuccessInterface listener) {
        boolean allSaved = true;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null || saveBitmap(context, bitmap) == null) {
                allSaved = false;
            }
        }
        if (listener != null) {
            if (allSaved) {
                listener.success();
            } else {
                listener.errors();
            }
        }
    }

    /**
     * Downloads each picture URL on a worker thread and saves it to the gallery. With toast set, a
     * message on the main thread tells how it went.
     */
    public static void saveProductPic(Context context, List<String> urls, boolean toast) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            int saved = 0;
            for (String url : urls) {
                try {
                    Bitmap bitmap = Glide.with(appContext).asBitmap().load(url)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    if (saveBitmap(appContext, bitmap) != null) {
                        saved++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (toast) {
                final boolean allSaved = saved == urls.size();
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (allSaved) {
                        FollowIosToast.myToastWithImg("已保存到相册", 3);
                    } else {
                        FollowIosToast.myToastWithImg("部分图片保存失败", 2);
                    }
                });
            }
        }).start();
    }
}
