package com.solmera.app.extend;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.apache.weex.adapter.IWXImgLoaderAdapter;
import org.apache.weex.common.WXImageStrategy;
import org.apache.weex.dom.WXImageQuality;

/**
 * Loads the images of Weex pages with Glide, on the main thread. An url starting with "//" is
 * loaded over https; an empty url clears the view.
 */
public class ImageAdapter implements IWXImgLoaderAdapter {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
        if (view == null) {
            return;
        }
        Runnable load = () -> {
            if (TextUtils.isEmpty(url)) {
                view.setImageDrawable(null);
                return;
            }
            String temp = url.startsWith("//") ? "https:" + url : url;
            Glide.with(view).load(temp).into(view);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            load.run();
        } else {
            mainHandler.post(load);
        }
    }
}
