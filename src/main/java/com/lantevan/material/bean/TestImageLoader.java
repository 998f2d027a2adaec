/*
 * Gives the preview library an IZoomMediaLoader that loads pictures and GIFs through Glide;
 * CircleFragment registers an instance with ZoomMediaLoader before any preview opens. Each display
 * method starts a Glide request bound to the given fragment and reports the outcome to the
 * library's MySimpleTarget. onStop and clearMemory pass lifecycle and memory events on to Glide.
 */
package com.lantevan.material.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class TestImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment fragment, String path, final ImageView imageView, final MySimpleTarget simpleTarget) {
        // The bitmap arrives in a SimpleTarget rather than going straight into the view, so the
        // ready callback must set it on imageView itself. The library is told the load finished
        // just before the bitmap is shown. On failure, the error drawable goes to the library
        // first and then to the default SimpleTarget handling.
        Glide.with(fragment).asBitmap()
                .load(path).fitCenter()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        simpleTarget.onResourceReady();
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        simpleTarget.onLoadFailed(errorDrawable);
                        super.onLoadFailed(errorDrawable);
                    }
                });

    }

    @Override
    public void displayGifImage(Fragment fragment, String url, ImageView imageView, final MySimpleTarget simpleTarget) {
        // GIFs skip the disk cache and any animated transition. Both listener methods return
        // false, so Glide still puts the result, or applies its error handling, on imageView after
        // the library has been notified. Failures reach the library with a null drawable.
        Glide.with(fragment).asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(Fragment fragment) {
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        Glide.get(c).clearMemory();
    }
}
