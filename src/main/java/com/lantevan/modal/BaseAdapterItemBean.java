/*
 * Ties a vlayout DelegateAdapter.Adapter to an int index and an added flag, stored without any
 * logic.
 */
package com.lantevan.modal;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * A home section adapter with its slot and whether it is added yet.
 */
public class BaseAdapterItemBean {

    private DelegateAdapter.Adapter adapter;
    private int index;
    /**
     * Starts false and is not kept in step with the adapter by this class, so code that adds or
     * removes the adapter must set it.
     */
    private boolean added;

    public DelegateAdapter.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(DelegateAdapter.Adapter adapter) {
        this.adapter = adapter;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
