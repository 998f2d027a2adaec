/*
 * Smooth scroller for a LinearLayoutManager list that stops with the target item's start edge
 * aligned to the list's start edge, rather than merely bringing it into view.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * 上滚，目标放到顶部
 */

public class TopSnappedSmoothScroller extends LinearSmoothScroller {

    private final LinearLayoutManager layoutManager;

    public int targetPosition;

    public TopSnappedSmoothScroller(Context context, LinearLayoutManager manager) {
        super(context);
        layoutManager = manager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Records the position each time the scroller asks for a direction, and the layout manager
        // supplies that direction.
        this.targetPosition = targetPosition;

        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
