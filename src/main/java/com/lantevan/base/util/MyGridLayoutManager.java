/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime. canScrollVertically
 * ANDs a flag with the parent's answer, so the flag can only disable scrolling, never add it.
 * Horizontal scrolling is untouched.
 */
package com.lantevan.base.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
 * 扩展GridLayoutManager能够判断scrollEnabled有没有设置为false
 * 禁止recycleview的正常滚动时用
 */
public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * Defaults to true so the manager behaves like a plain GridLayoutManager until told otherwise.
     */
    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        //重点在这：只有在滑动true且没有设置为false的情况下才可以滑动
        return isScrollEnabled && super.canScrollVertically();
    }
}
