/*
 * Centre-crops and rounds bitmaps for Glide, with a corner radius fixed in pixels when the
 * transform is built. Glide compares transforms through equals, hashCode and updateDiskCacheKey,
 * and all three rest on the radius, so cached results of different radii stay apart.
 */
package com.zh.androidtweak.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to the target's size from its centre and rounds its corners; the radius is
 * given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.zh.androidtweak.utils.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // dp to pixels, rounded: density 3 and 4 dp give 12 px; density 2.75 and 5 dp give 13.75,
        // so 14 px.
        this.radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A radius of 0 or less, from 0 or negative dp, skips rounding and returns the plain crop.
        if (radius <= 0) {
            return cropped;
        }
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as four big-endian bytes after the id bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
