/*
 * Turns the cll_* attributes into a rectangle GradientDrawable and sets it as the layout's
 * background, once, in the constructor. The attributes are all read and recycled before anything
 * is built; when none of them is set the constructor returns early.
 */
package com.zh.custom_view.commonshapeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lantevan.hjshop.R;

/**
 * A LinearLayout drawn on a rounded rectangle, filled with one colour or a two-colour gradient,
 * with an optional stroke. The shape comes from the cll_* attributes; without any, the layout
 * keeps the background it was given.
 */
public class CommonLinearLayout extends LinearLayout {
    /**
     * A colour of 0 counts as unset, so an attribute giving fully transparent black acts as if
     * absent.
     */
    private static final int NO_COLOR = 0;

    public CommonLinearLayout(Context context) {
        this(context, null);
    }

    public CommonLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonLinearLayout, defStyleAttr, 0);
        // Counts only the attributes of this styleable that the XML or style actually set; any one
        // of them, even a zero stroke width, makes the shape.
        boolean hasShape = a.getIndexCount() > 0;
        int fillColor = a.getColor(R.styleable.CommonLinearLayout_cll_fillColor, NO_COLOR);
        int strokeColor = a.getColor(R.styleable.CommonLinearLayout_cll_strokeColor, NO_COLOR);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.CommonLinearLayout_cll_strokeWidth, 0);
        float cornerRadius = a.getDimension(R.styleable.CommonLinearLayout_cll_cornerRadius, 0f);
        int startColor = a.getColor(R.styleable.CommonLinearLayout_cll_startColor, NO_COLOR);
        int endColor = a.getColor(R.styleable.CommonLinearLayout_cll_endColor, NO_COLOR);
        int orientation = a.getInt(R.styleable.CommonLinearLayout_cll_orientation, 0);
        a.recycle();
        if (!hasShape) {
            return;
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        // Orientation value 1 runs the gradient left to right; any other value, the default 0
        // included, runs it top to bottom.
        drawable.setOrientation(orientation == 1 ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM);
        if (startColor != NO_COLOR || endColor != NO_COLOR) {
            // Either gradient colour alone is enough: the unset one stays 0, so a start colour
            // alone fades to transparent, and the fill colour is then ignored.
            drawable.setColors(new int[]{startColor, endColor});
        } else {
            drawable.setColor(fillColor);
        }
        // No stroke unless its width is positive; an unset stroke colour draws it transparent.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        setBackground(drawable);
    }
}
