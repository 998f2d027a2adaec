/*
 * Builds the button's background in the constructor from the csb_* attributes: createShape makes
 * the outline and stroke, the constructor fills it and, when a pressed colour is set, pairs it
 * with a second shape in a StateListDrawable. Text is centred unless the XML sets android:gravity.
 * Attributes are read and recycled first; with none set, the background is left alone after the
 * gravity step.
 */
package com.zh.custom_view.commonshapeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;

import com.lantevan.hjshop.R;

/**
 * A button drawn on a shape: a rectangle (with rounded corners) or an oval, filled with one
 * colour or a two-colour gradient, with an optional stroke, and another fill while pressed.
 * The shape comes from the csb_* attributes; without any, the button keeps the background it was
 * given. It takes no theme button style, so its size and padding are those the layout gives.
 */
public class CommonShapeButton extends AppCompatButton {
    /**
     * 0 means unset, so fully transparent black cannot be chosen as a colour.
     */
    private static final int NO_COLOR = 0;

    public CommonShapeButton(Context context) {
        this(context, null);
    }

    public CommonShapeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonShapeButton, defStyleAttr, 0);
        boolean hasShape = a.getIndexCount() > 0;
        int shapeMode = a.getInt(R.styleable.CommonShapeButton_csb_shapeMode, 0);
        int fillColor = a.getColor(R.styleable.CommonShapeButton_csb_fillColor, NO_COLOR);
        int pressedColor = a.getColor(R.styleable.CommonShapeButton_csb_pressedColor, NO_COLOR);
        int strokeColor = a.getColor(R.styleable.CommonShapeButton_csb_strokeColor, NO_COLOR);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.CommonShapeButton_csb_strokeWidth, 0);
        float cornerRadius = a.getDimension(R.styleable.CommonShapeButton_csb_cornerRadius, 0f);
        int startColor = a.getColor(R.styleable.CommonShapeButton_csb_startColor, NO_COLOR);
        int endColor = a.getColor(R.styleable.CommonShapeButton_csb_endColor, NO_COLOR);
        int orientation = a.getInt(R.styleable.CommonShapeButton_csb_orientation, 0);
        a.recycle();

        // Reads the raw XML element, so a gravity that comes only from a style is still replaced
        // by CENTER; with no attributes at all the text is centred.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        if (!hasShape) {
            return;
        }

        GradientDrawable normal = createShape(shapeMode, strokeColor, strokeWidth, cornerRadius, orientation);
        if (startColor != NO_COLOR || endColor != NO_COLOR) {
            // Either gradient colour alone makes a gradient, the other staying 0 (transparent);
            // the fill colour is then unused.
            normal.setColors(new int[]{startColor, endColor});
        } else {
            normal.setColor(fillColor);
        }
        if (pressedColor != NO_COLOR) {
            // The pressed shape has the same outline and stroke but a solid pressed colour, never
            // the gradient.
            GradientDrawable pressed = createShape(shapeMode, strokeColor, strokeWidth, cornerRadius, orientation);
            pressed.setColor(pressedColor);
            StateListDrawable states = new StateListDrawable();
            // Pressed applies only while the button is also enabled; the empty state set matches
            // every state, so it has to come after, as a StateListDrawable picks the first entry
            // that matches.
            states.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
            states.addState(new int[]{}, normal);
            setBackground(states);
        } else {
            setBackground(normal);
        }
    }

    private static GradientDrawable createShape(int shapeMode, int strokeColor, int strokeWidth, float cornerRadius, int orientation) {
        GradientDrawable drawable = new GradientDrawable();
        // Mode 1 is an oval and skips the corner radius; any other mode, the default 0 included,
        // is a rectangle.
        drawable.setShape(shapeMode == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setOrientation(orientation == 1 ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM);
        if (shapeMode != 1) {
            drawable.setCornerRadius(cornerRadius);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
