/*
 * Builds one Dialog in the constructor and reuses it for every show and dismiss. The root is a
 * vertical LinearLayout holding a two-button bar on top and the wheels row below. Subclasses add
 * NumberPickers to that row with addWheel in their own constructors. Submitting calls the
 * subclass's onSubmit while the wheels still hold their values, then closes the dialog; cancelling
 * only closes it.
 */
package com.lantevan.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lantevan.util.DensityUtils;

/**
 * Bottom sheet shared by the pickers: a bar with "取消" and "确定" above a row of wheels.
 */
abstract class BasePickerView {
    protected final Context context;
    private final Dialog dialog;
    /**
     * Row the subclass's pickers go into, left to right in the order addWheel is called.
     */
    protected final LinearLayout wheels;

    BasePickerView(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        int pad = DensityUtils.dip2px(context, 14);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(0xFF666666);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(0xFF267BFF);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
        // Each button gets half the bar's width by weight; submit's END gravity right-aligns its
        // text within its half.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submit.setGravity(Gravity.END);
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, bottom gravity and full width make the dialog sit
            // as a sheet along the bottom edge of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the picker's inner text field, so values can only be scrolled, not
        // typed, and no keyboard opens.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 splits the row evenly among all wheels.
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Called when "确定" is tapped, before the sheet closes.
     */
    protected abstract void onSubmit();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
