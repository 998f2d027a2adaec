/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves. A
 * bottom dialog with a title, cancel and confirm, and up to three linked wheels: the second lists
 * the entries under the first's choice, the third those under the second's. Confirm hands the
 * three indices to the options' listener; closing tells the dismiss listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final PickerOptions mPickerOptions;
    private final Dialog mDialog;
    private final TextView mTitle;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private int mOption1, mOption2, mOption3;
    private OnDismissListener mOnDismissListener;

    public OptionsPickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        Context context = pickerOptions.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout bar = new FrameLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(0xFF057DFF);
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.BLACK);
        bar.addView(mTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(0xFF057DFF);
        confirm.setPadding(pad, pad / 2, pad, pad / 2);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.optionsSelectListener != null) {
                    mPickerOptions.optionsSelectListener.onOptionsSelect(mOption1, mOption2, mOption3, v);
                }
                dismiss();
            }
        });
        bar.addView(confirm, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            // The wheels are platform NumberPickers, styled by the theme. The library draws its
            // own wheel views, with text size, colours, divider and visible item count set from
            // PickerOptions. This stub reads only the context and the select listener from
            // PickerOptions.
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (column == 0) {
                        mOption1 = newVal;
                        mOption2 = 0;
                        mOption3 = 0;
                    } else if (column == 1) {
                        mOption2 = newVal;
                        mOption3 = 0;
                    } else {
                        mOption3 = newVal;
                    }
                    refreshWheels();
                }
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Here the picker always opens as a Dialog. By default the library adds its view to the
        // activity's decor view and uses a dialog only when asked.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(OptionsPickerView.this);
                }
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        refreshWheels();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mOption1 = option1;
        mOption2 = option2;
        mOption3 = option3;
        // A choice made before setPicker waits for the items.
        if (mOptions1Items != null) {
            refreshWheels();
        }
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private void refreshWheels() {
        List<?> column1 = mOptions1Items;
        mOption1 = fill(mWheels[0], column1, mOption1);
        List<?> column2 = mOptions2Items != null && mOption1 < mOptions2Items.size() ? mOptions2Items.get(mOption1) : null;
        mOption2 = fill(mWheels[1], column2, mOption2);
        List<?> column3 = null;
        if (mOptions3Items != null && mOption1 < mOptions3Items.size()) {
            List<List<T>> areas = mOptions3Items.get(mOption1);
            column3 = areas != null && mOption2 < areas.size() ? areas.get(mOption2) : null;
        }
        mOption3 = fill(mWheels[2], column3, mOption3);
    }

    /** Shows the items in the wheel and returns the selected index, kept within the items. */
    private static int fill(NumberPicker wheel, List<?> items, int selected) {
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return 0;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels always come from String.valueOf here. The library shows getPickerViewText()
            // for items that implement its IPickerViewData and uses toString() only for other
            // items.
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        int index = Math.max(0, Math.min(selected, labels.length - 1));
        wheel.setValue(index);
        wheel.setVisibility(View.VISIBLE);
        return index;
    }
}
