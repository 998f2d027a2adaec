package com.lantevan.view.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom sheet for picking a date; YEAR_MONTH shows a year wheel and a month wheel. "确定" hands
 * the first day of the chosen month to the listener.
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        yearWheel = addWheel();
        yearWheel.setMinValue(year - 10);
        yearWheel.setMaxValue(year + 10);
        yearWheel.setValue(year);
        monthWheel = addWheel();
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setFormatter(value -> value + "月");
        yearWheel.setFormatter(value -> value + "年");
    }

    /**
     * Years the wheel offers, both ends included.
     */
    public void setRange(int startYear, int endYear) {
        int current = yearWheel.getValue();
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(Math.max(startYear, endYear));
        yearWheel.setValue(Math.max(startYear, Math.min(current, endYear)));
    }

    /**
     * Selects the year and month of date (kept inside the year range).
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        yearWheel.setValue(Math.max(yearWheel.getMinValue(), Math.min(calendar.get(Calendar.YEAR), yearWheel.getMaxValue())));
        monthWheel.setValue(calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * Whether the wheels wrap around from the last value to the first.
     */
    public void setCyclic(boolean cyclic) {
        yearWheel.setWrapSelectorWheel(cyclic);
        monthWheel.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        listener.onTimeSelect(calendar.getTime());
    }
}
