/*
 * Stand-in for ShowButtonLayout (com.xsy.lib), which no registry here serves: a flow of buttons,
 * laid in rows from the start with their margins, starting a new row when the next one does not
 * fit; the flexbox stand-in's wrapping rows do just that.
 */
package com.xsy.lib;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

public class ShowButtonLayout extends FlexboxLayout {

    public ShowButtonLayout(Context context) {
        super(context);
    }

    public ShowButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
