/*
 * Stand-in for the banner library 1.4 (com.youth.banner), which no registry here serves:
 * makes the view of one banner page and loads an item's image into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
