/*
 * Stand-in for the image preview library (com.previewlibrary), which no registry here serves:
 * collects the pictures, the first index, the page fragment class, full screen and the indicator
 * type, and starts GPreviewActivity with them. The picture list is handed over in memory, as
 * both sides live in the app's process.
 */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public final class GPreviewBuilder {

    static final String KEY_POSITION = "position";
    static final String KEY_FULLSCREEN = "isFullscreen";
    static final String KEY_TYPE = "type";
    static final String KEY_FRAGMENT = "className";

    private static List<IThumbViewInfo> pendingData = new ArrayList<>();

    private final Activity mContext;
    private final Intent intent = new Intent();
    private List<IThumbViewInfo> data = new ArrayList<>();

    public enum IndicatorType { Dot, Number }

    private GPreviewBuilder(Activity activity) {
        mContext = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        data = new ArrayList<IThumbViewInfo>(imgUrls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> className) {
        intent.putExtra(KEY_FRAGMENT, className.getName());
        return this;
    }

    public GPreviewBuilder setFullscreen(boolean isFullscreen) {
        intent.putExtra(KEY_FULLSCREEN, isFullscreen);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    public void start() {
        pendingData = data;
        intent.setClass(mContext, GPreviewActivity.class);
        mContext.startActivity(intent);
        mContext.overridePendingTransition(0, 0);
    }

    static List<IThumbViewInfo> takeData() {
        return pendingData;
    }
}
