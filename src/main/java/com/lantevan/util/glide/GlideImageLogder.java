package com.lantevan.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: centre crop with corners rounded by the given radius in pixels (0 for
 * square corners). path is the image URL or any other model Glide accepts.
 */
public class GlideImageLogder extends ImageLoader {
    private final int radius;

    public GlideImageLogder(int radius) {
        this.radius = radius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = radius > 0
                ? new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius))
                : new RequestOptions().centerCrop();
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
