package com.lantevan.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose height follows its width in the height/width ratio of its background
 * image, so a picture background is never stretched. Without a background of known size it
 * measures like a plain RelativeLayout.
 */
public class HWLayout extends RelativeLayout {

    public HWLayout(Context context) {
        super(context);
    }

    public HWLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HWLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable background = getBackground();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (background != null && widthMode != MeasureSpec.UNSPECIFIED
                && background.getIntrinsicWidth() > 0 && background.getIntrinsicHeight() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) ((long) width * background.getIntrinsicHeight() / background.getIntrinsicWidth());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
