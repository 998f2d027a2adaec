package com.lantevan.material.bean;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * A picture of a material post, opened in the full-screen preview. bounds is the on-screen
 * rectangle of its thumbnail, set before the preview starts.
 */
public class MaterialPicBean implements IThumbViewInfo {

    private String url;
    private Rect bounds;

    public MaterialPicBean(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    /**
     * Material pictures carry no video.
     */
    @Override
    public String getVideoUrl() {
        return null;
    }
}
