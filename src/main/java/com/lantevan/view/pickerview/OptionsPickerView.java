package com.lantevan.view.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Bottom sheet with one wheel of text options. "确定" hands the chosen index to the listener; the
 * second and third indexes are always 0, as there is one wheel.
 */
public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker wheel;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel = addWheel();
        wheel.setMinValue(0);
        wheel.setMaxValue(0);
    }

    public void setPicker(ArrayList<String> options) {
        String[] values = options == null || options.isEmpty() ? new String[]{""} : options.toArray(new String[0]);
        // Shrink first: the range must fit the values being set.
        wheel.setDisplayedValues(null);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
    }

    /**
     * Selects the option at index (kept inside the list).
     */
    public void setSelectOptions(int index) {
        wheel.setValue(Math.max(0, Math.min(index, wheel.getMaxValue())));
    }

    public void setCyclic(boolean cyclic) {
        wheel.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0);
        }
    }
}
