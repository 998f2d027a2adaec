package com.lantevan.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation: centre crop, then only the chosen corners rounded by the radius in
 * pixels. All four are rounded until setNeedCorner says otherwise.
 */
public class PartRoundImageLoader extends BitmapTransformation {
    private static final String ID = "com.lantevan.util.glide.PartRoundImageLoader";
    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public PartRoundImageLoader(Context context, float radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Corner radii in the order Path expects: top-left, top-right, bottom-right, bottom-left.
        float[] radii = {
                leftTop ? radius : 0, leftTop ? radius : 0,
                rightTop ? radius : 0, rightTop ? radius : 0,
                rightBottom ? radius : 0, rightBottom ? radius : 0,
                leftBottom ? radius : 0, leftBottom ? radius : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private int cornerBits() {
        return (leftTop ? 1 : 0) | (rightTop ? 2 : 0) | (leftBottom ? 4 : 0) | (rightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PartRoundImageLoader)) {
            return false;
        }
        PartRoundImageLoader other = (PartRoundImageLoader) o;
        return other.radius == radius && other.cornerBits() == cornerBits();
    }

    @Override
    public int hashCode() {
        return (ID.hashCode() * 31 + Float.floatToIntBits(radius)) * 31 + cornerBits();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerBits()).array());
    }
}
