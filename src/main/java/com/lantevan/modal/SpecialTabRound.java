package com.lantevan.modal;

import android.content.Context;

import com.lantevan.hjshop.R;

/**
 * Bottom tab with a large round icon, for a centre tab.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context, R.layout.item_special_tab_round);
    }
}
