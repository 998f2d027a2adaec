/*
 * Stand-in for the image preview library (com.previewlibrary), which no registry here serves:
 * one picture to preview: its address and the on-screen rectangle of its thumbnail.
 */
package com.previewlibrary.enitity;

import android.graphics.Rect;

public interface IThumbViewInfo {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
