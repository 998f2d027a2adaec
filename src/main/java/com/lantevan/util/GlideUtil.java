package com.lantevan.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lantevan.util.glide.PartRoundImageLoader;

/**
 * Glide shortcuts for loading a URL into an ImageView. Corner radii are in dp.
 */
public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Circle crop, showing placeholder while loading and when the load fails.
     */
    public static void loadImageCircle(Context context, String url, int placeholder, ImageView imageView) {
        RequestOptions options = RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Centre crop with all four corners rounded by radiusDp.
     */
    public static void loadImageCorners(Context context, String url, int radiusDp, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(Math.max(1, DensityUtils.dip2px(context, radiusDp))));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Rounds only the two top corners (8 dp), for images at the top of a card.
     */
    public static void loadImageTop(Context context, String url, ImageView imageView) {
        PartRoundImageLoader transformation = new PartRoundImageLoader(context, DensityUtils.dip2px(context, 8));
        transformation.setNeedCorner(true, true, false, false);
        Glide.with(context).load(url).apply(new RequestOptions().transform(transformation)).into(imageView);
    }
}
