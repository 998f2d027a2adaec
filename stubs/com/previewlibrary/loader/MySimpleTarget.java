/*
 * Stand-in for the image preview library (com.previewlibrary), which no registry here serves:
 * told by the image loader whether the picture arrived.
 */
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
