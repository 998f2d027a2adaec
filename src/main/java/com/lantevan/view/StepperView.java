/*
 * Builds a row of two TextView buttons around a numeric EditText, and sends every change of the
 * number through one path. The buttons and the setters write text with setCurrentNum. The
 * TextWatcher on the field then clamps the number, refreshes the buttons and forwards the events.
 * minNum, maxValue and inventory are shared by upperLimit, getNumText and updateButtons, so each
 * setter stores its value before it re-checks the current number. Reading the number never fails,
 * because empty or unparsable text reads as minNum.
 */
package com.lantevan.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.util.DensityUtils;
import com.lantevan.util.ToastUtil;

/**
 * Quantity stepper: "−", an editable number, "+". The number stays between the minimum and the
 * smaller of the maximum and the stock. Every change of the number's text, typed or stepped, goes
 * to the input listener.
 */
public class StepperView extends LinearLayout {

    /**
     * Mirrors TextWatcher's three callbacks with the same arguments. For an edit above the limit,
     * afterTextChanged is held back and the corrected edit is reported in its place; the other two
     * callbacks still fire.
     */
    public interface OnInputNumberListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable editable);
    }

    private final TextView minusView;
    private final TextView plusView;
    private final EditText numberView;
    /**
     * Floor for the number; an empty field and unreadable text both read as this value.
     */
    private int minNum = 1;
    /**
     * Integer.MAX_VALUE means no purchase limit until setMaxValue is called; inventory below
     * starts the same way until setCurrentInventory is called.
     */
    private int maxValue = Integer.MAX_VALUE;
    /**
     * upperLimit uses the smaller of this and maxValue; the plus button compares the two to choose
     * its toast.
     */
    private int inventory = Integer.MAX_VALUE;
    private OnInputNumberListener inputNumberListener;

    public StepperView(Context context) {
        this(context, null);
    }

    public StepperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Side of each square button and height of the field: 28 dp in pixels.
        int cell = DensityUtils.dip2px(context, 28);

        minusView = makeButton("−");
        numberView = new EditText(context);
        numberView.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberView.setGravity(Gravity.CENTER);
        numberView.setTextSize(13);
        numberView.setTextColor(0xFF333333);
        numberView.setSingleLine(true);
        numberView.setPadding(0, 0, 0, 0);
        numberView.setBackground(box(0xFFF6F6F6));
        // Set before the watcher is attached, so this first text reaches no listener; the buttons
        // are refreshed by hand at the end of the constructor.
        numberView.setText(String.valueOf(minNum));
        plusView = makeButton("+");

        addView(minusView, new LayoutParams(cell, cell));
        LayoutParams numberParams = new LayoutParams(DensityUtils.dip2px(context, 40), cell);
        numberParams.leftMargin = DensityUtils.dip2px(context, 2);
        numberParams.rightMargin = DensityUtils.dip2px(context, 2);
        addView(numberView, numberParams);
        addView(plusView, new LayoutParams(cell, cell));

        // Steps down only while above minNum; updateButtons also disables this button at the
        // floor.
        minusView.setOnClickListener(v -> {
            int num = getNumText();
            if (num > minNum) {
                setCurrentNum(num - 1);
            }
        });
        // The plus button is only greyed, never disabled, so a tap at the limit still lands here
        // and shows a toast. The message depends on whether inventory (inventory <= maxValue) or
        // maxValue is the tighter limit.
        plusView.setOnClickListener(v -> {
            int num = getNumText();
            if (num < upperLimit()) {
                setCurrentNum(num + 1);
            } else {
                ToastUtil.toast(inventory <= maxValue ? "库存不足" : "已达到购买上限");
            }
        });
        numberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (inputNumberListener != null) {
                    inputNumberListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputNumberListener != null) {
                    inputNumberListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A typed number above the limit is brought back to the limit; this edit then
                // reaches the listener as well.
                if (!TextUtils.isEmpty(s)) {
                    // parse returns minNum for text that is not a valid int, so an overlong digit
                    // string such as "99999999999" reads as 1 here; isTooLarge catches that case
                    // so it is still pulled down.
                    int num = parse(s.toString());
                    if (num > upperLimit() || isTooLarge(s.toString())) {
                        // setCurrentNum changes the text again, which re-enters this watcher with
                        // an in-range value. That nested pass refreshes the buttons and calls the
                        // listener, and the return keeps the over-limit text from being reported
                        // as well.
                        setCurrentNum(upperLimit());
                        return;
                    }
                }
                updateButtons();
                if (inputNumberListener != null) {
                    inputNumberListener.afterTextChanged(s);
                }
            }
        });
        updateButtons();
    }

    private GradientDrawable box(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DensityUtils.dip2px(getContext(), 3));
        return drawable;
    }

    private TextView makeButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setBackground(box(0xFFEEEEEE));
        return button;
    }

    /**
     * Never below minNum: with min 1, max 5 and stock 0 this returns max(1, min(5, 0)) = 1, so the
     * minimum stays reachable.
     */
    private int upperLimit() {
        return Math.max(minNum, Math.min(maxValue, inventory));
    }

    private int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return minNum;
        }
    }

    /**
     * True only for a trimmed, non-empty run of digits that overflows int, e.g. "3000000000";
     * anything with a sign or other characters gives false and is left to parse.
     */
    private boolean isTooLarge(String text) {
        String t = text.trim();
        if (t.isEmpty() || !TextUtils.isDigitsOnly(t)) {
            return false;
        }
        try {
            Integer.parseInt(t);
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Greys each button at its own end of the range; only minus is also disabled.
     */
    private void updateButtons() {
        int num = getNumText();
        minusView.setEnabled(num > minNum);
        minusView.setTextColor(num > minNum ? 0xFF333333 : Color.LTGRAY);
        plusView.setTextColor(num < upperLimit() ? 0xFF333333 : Color.LTGRAY);
    }

    public void setOnInputNumberListener(OnInputNumberListener listener) {
        inputNumberListener = listener;
    }

    /**
     * Lowest number; a smaller current number is raised to it.
     */
    public void setMinDefaultNum(int min) {
        // Stored first, so getNumText's fallback and updateButtons already use the new floor.
        minNum = min;
        if (getNumText() < min) {
            setCurrentNum(min);
        } else {
            updateButtons();
        }
    }

    /**
     * Highest number allowed (e.g. a purchase limit).
     */
    public void setMaxValue(int max) {
        maxValue = max;
        // Checks against upperLimit rather than max, so a lower stock still wins: with stock 3, a
        // new max of 10 and 8 shown, the number becomes 3.
        if (getNumText() > upperLimit()) {
            setCurrentNum(upperLimit());
        } else {
            updateButtons();
        }
    }

    /**
     * Stock left; the number cannot go above it.
     */
    public void setCurrentInventory(int stock) {
        inventory = stock;
        if (getNumText() > upperLimit()) {
            setCurrentNum(upperLimit());
        } else {
            updateButtons();
        }
    }

    /**
     * Clamping above upperLimit is left to the TextWatcher, which this setText triggers; moving
     * the cursor to the end keeps further typing after the last digit.
     */
    public void setCurrentNum(int num) {
        numberView.setText(String.valueOf(num));
        numberView.setSelection(numberView.getText().length());
    }

    /**
     * The number shown; an empty or unreadable field counts as the minimum.
     */
    public int getNumText() {
        Editable text = numberView.getText();
        if (text == null || TextUtils.isEmpty(text.toString().trim())) {
            return minNum;
        }
        return parse(text.toString());
    }
}
