/*
 * Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip), which no registry here serves:
 * selects the bar's items (by tap or setSelect), checks the selected one and unchecks the one
 * before, and tells the listeners about each change.
 */
package me.majiajie.pagerbottomtabstrip;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class NavigationController {

    private final List<BaseTabItem> mItems;
    private final List<SimpleTabItemSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;

    NavigationController(List<BaseTabItem> items) {
        mItems = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                }
            });
            items.get(i).setChecked(false);
        }
        if (!items.isEmpty()) {
            setSelect(0);
        }
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    public void setSelect(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        if (index == mSelected) {
            mItems.get(index).onRepeat();
            return;
        }
        int old = mSelected;
        mSelected = index;
        if (old >= 0) {
            mItems.get(old).setChecked(false);
        }
        mItems.get(index).setChecked(true);
        for (SimpleTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onSelected(index, old);
        }
    }
}
