/*
 * Builds the overlay entirely in code: a vertical LinearLayout with a rounded translucent
 * background holds a ProgressBar and a label, and that box is added centred at its wrapped size.
 */
package com.lantevan.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantevan.util.DensityUtils;

/**
 * Full-size loading overlay: a spinner and "加载中..." in a dark rounded box at the centre. It
 * takes every touch, so the page below cannot be used while it shows.
 */
public class CustomLoadingView extends FrameLayout {

    public CustomLoadingView(Context context) {
        this(context, null);
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable makes this layout consume every touch that reaches it, including taps on
        // the empty area around the box.
        setClickable(true);
        setFocusable(true);

        // Sizes are given in dp and turned into pixels, so the box keeps its proportions across
        // screen densities.
        int padding = DensityUtils.dip2px(context, 18);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: alpha 0xCC (204 of 255) over black, so the page stays faintly visible
        // behind the box.
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtils.dip2px(context, 10));
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        int size = DensityUtils.dip2px(context, 36);
        box.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        // setTextSize with one argument takes scaled pixels, so the label follows the user's font
        // size setting.
        text.setTextSize(13);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtils.dip2px(context, 10);
        box.addView(text, textParams);

        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
