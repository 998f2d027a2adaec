/*
 * Loads images from a URL into an ImageView through Glide, centre-cropping in every overload. The
 * overloads differ in their lifecycle owner (Context, Activity, support Fragment or platform
 * Fragment) and in the options they add: error and placeholder drawables, a cross-fade, rounded
 * corners via GlideRoundTransform, and a success or failure callback. Each overload first checks
 * that its owner is usable; otherwise it only writes a VLogUtils line. One shared instance is
 * reached through getInstance.
 */
package com.zh.androidtweak.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideLoadUtils {


    private String TAG = "ImageLoader";

    /**
     * The holder class is initialised only on first use, so the instance is created lazily, and
     * JVM class initialisation creates it exactly once, even across threads.
     */
    public static GlideLoadUtils getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    /**
     * @param context   上下文
     * @param url       图片链接
     * @param img       图片控件
     * @param draweable 加载失败时的站位图
     */
    public void glideLoad(Context context, String url, ImageView img, int draweable) {
        // Only an error drawable is set here, with no placeholder, and the cross-fade uses Glide's
        // default duration.
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .error(draweable)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img);

        } else {
            VLogUtils.i(TAG, "Picture loading failed,context is null");
        }

    }


    /**
     * @param context   上下文
     * @param url       图片链接
     * @param img       图片控件
     * @param draweable 加载失败时的站位图
     * @param value     圆角的值
     */
    public void glideLoad(Context context, String url, ImageView img, int draweable, int value) {
        // Unlike the overload above, this one uses the same drawable as both placeholder and error
        // image, and applies a GlideRoundTransform with the given corner value instead of a
        // cross-fade.
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .error(draweable)
                    .placeholder(draweable)
                    .transform(new GlideRoundTransform(context, value))
                    .into(img);

        } else {
            VLogUtils.i(TAG, "Picture loading failed,context is null");
        }

    }


    /**
     * @param context      上下文
     * @param url          图片链接
     * @param img          图片控件
     * @param draweable    加载失败时的站位图
     * @param animateValue //是否对图片加载的动画效果
     *                     <p>
     * @param roundValue   //图片圆角的值
     *                     <p>
     * @param loadResult   //图片加载结果回调
     */
    public void glideLoad(final Activity context, String url, final ImageView img, int draweable, int animateValue, int roundValue, final OnLoadResult loadResult) {

        // Both the activity and the view must be non-null; otherwise only a log line is written
        // and loadResult is never called.
        if (context != null && img != null) {
            int screnHeigh = ScreenUtils.getInstance(context).getHeight();
            int screnwidh = ScreenUtils.getInstance(context).getWidth();

            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context)
                    .load(url)
                    .centerCrop();

            // When ScreenUtils reports exactly height 2070 and width 1080, neither the error nor
            // the placeholder drawable is set, so a failed load leaves no fallback image. Every
            // other size gets both.
            if (!((screnHeigh == 2070) && (screnwidh == 1080))) {
                drawableRequestBuilder.error(draweable)
                        .placeholder(draweable);
            }

            // Zero means no transition; any other value is the cross-fade duration in
            // milliseconds, so 300 fades over 300 ms.
            if (animateValue != 0) {
                drawableRequestBuilder.transition(DrawableTransitionOptions.withCrossFade(animateValue));
            }

            // Zero skips rounding; any other value is handed to GlideRoundTransform as its corner
            // value.
            if (roundValue != 0) {
                drawableRequestBuilder.transform(new GlideRoundTransform(context, roundValue));
            }

            // Both callbacks return false, so after the caller is notified Glide still does its
            // normal handling: it shows the error drawable on failure or the loaded image on
            // success.
            drawableRequestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    VLogUtils.d("", "图片加载失败");
                    loadResult.onLoadError();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    VLogUtils.d("", "图片加载成功");
                    loadResult.onLoadSuccess();
                    return false;
                }
            }).into(img);

        } else {
            VLogUtils.i(TAG, "Picture loading failed,context is null");
        }

    }


    /**
     * Glide作为订阅器,在activity或者fragment页面被啥了之后,停止图片加载,用于列表图片加载
     *
     * @param context   上下文
     * @param url       图片链接
     * @param img       图片控件
     * @param draweable 加载失败时的站位图
     */
    public void glideLoad(Activity context, String url, ImageView img, int draweable) {

        // A call passing an Activity lands here rather than in the Context overload, because Java
        // picks the most specific parameter type. A destroyed activity is skipped because
        // Glide.with rejects it. A null activity throws NullPointerException at this check.
        if (!context.isDestroyed()) {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .error(draweable)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img);

        } else {
            VLogUtils.i(TAG, "Picture loading failed,activity is Destroyed");
        }

    }


    public void glideLoad(Fragment context, String url, ImageView img, int draweable) {
        // A fragment without an activity is not attached, so the load is skipped. Binding the
        // request to the fragment lets Glide stop it along with the fragment's lifecycle.
        if (context != null && context.getActivity() != null) {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .error(draweable)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img);

        } else {
            VLogUtils.i(TAG, "Picture loading failed,fragment is null");
        }

    }

    /**
     * Same check for the platform Fragment type. It is written with its full name because the
     * imported Fragment is the support one.
     */
    public void glideLoad(android.app.Fragment context, String url, ImageView img, int draweable) {
        if (context != null && context.getActivity() != null) {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .error(draweable)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img);

        } else {
            VLogUtils.i(TAG, "Picture loading failed,android.app.Fragment is null");
        }

    }


    private static class GlideLoadUtilsHolder {
        private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();
    }


    /**
     * Callback for the seven-argument overload: onLoadSuccess runs when the image is ready, and
     * onLoadError runs when Glide reports a failure.
     */
    public interface OnLoadResult {
        void onLoadSuccess();

        void onLoadError();
    }
}
