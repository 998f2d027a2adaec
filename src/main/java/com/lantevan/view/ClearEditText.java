/*
 * Keeps the clear mark in the right compound-drawable slot only while the field has focus and
 * text, rechecking on every focus change and every edit. An ACTION_UP inside that slot empties the
 * text.
 */
package com.lantevan.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a clear mark at its right end, shown while it has focus and text; tapping the
 * mark empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing the platform editTextStyle rather than 0 keeps the normal EditText look when no
        // style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable given in the layout becomes the mark; otherwise the system clear icon
        // is used.
        Drawable right = getCompoundDrawables()[2];
        if (right == null) {
            right = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            // setCompoundDrawables draws with the bounds as set, so the icon needs them before it
            // can show; 40 px text gives a 56 by 56 px icon.
            int size = (int) (getTextSize() * 1.4f);
            right.setBounds(0, 0, size, size);
        }
        clearDrawable = right;
        setOnFocusChangeListener((v, hasFocus) -> updateClearMark());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearMark();
            }
        });
        updateClearMark();
    }

    /**
     * Left, top and bottom drawables are passed back unchanged, so only the right slot toggles.
     */
    private void updateClearMark() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight covers the drawable, its padding and the view's right padding,
            // so the hit area runs from the mark's left edge to the inner padding: width 500,
            // padding 20 and a 56 px mark give x from 424 to 480.
            int markStart = getWidth() - getTotalPaddingRight();
            if (event.getX() >= markStart && event.getX() <= getWidth() - getPaddingRight()) {
                // Emptying the text runs afterTextChanged, which hides the mark; returning true
                // keeps the event from EditText's own handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
