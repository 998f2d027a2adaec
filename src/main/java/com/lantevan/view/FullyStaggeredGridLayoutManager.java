package com.lantevan.view;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * A StaggeredGridLayoutManager that measures all its items, so a RecyclerView with wrap_content
 * inside a scrolling parent takes its full height.
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        setAutoMeasureEnabled(true);
    }
}
