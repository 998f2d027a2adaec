/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves:
 * the settings a picker is built from.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;

    public PickerOptions(int buildType) {
    }
}
