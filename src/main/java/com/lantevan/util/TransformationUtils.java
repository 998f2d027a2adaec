/*
 * A Glide target that shows the loaded bitmap and sets the view's height so the image keeps its
 * aspect ratio at the view's current width.
 */
package com.lantevan.util;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils  extends ImageViewTarget<Bitmap> {
    private ImageView target;
    public TransformationUtils(ImageView view) {
        super(view);
        target = view;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        int bitmapWidth = resource.getWidth();
        // The 0.1 factors cancel, leaving view width / bitmap width; e.g. a view 1080 wide and a
        // bitmap 540×300 give 2.0, so the height becomes 600.
        float percent = (float) (target.getWidth() * 0.1) / (float) (bitmapWidth * 0.1);
        int bitmapHeight = (int) (resource.getHeight() * percent);

        ViewGroup.LayoutParams lp = target.getLayoutParams();
        lp.height = bitmapHeight;
        target.setLayoutParams(lp);
    }
}
