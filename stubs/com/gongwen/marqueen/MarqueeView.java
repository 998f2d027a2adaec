/*
 * Stand-in for the marquee library (com.gongwen.marqueen), which no registry here serves:
 * a ViewFlipper that shows its factory's lines one after another, every three seconds while
 * attached and holding more than one line.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

public class MarqueeView<T extends View, E> extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setAutoStart(true);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        factory.attachedToMarqueeView(this);
        removeAllViews();
        for (T view : factory.getMarqueeViews()) {
            if (view.getParent() == null) {
                addView(view);
            }
        }
    }
}
