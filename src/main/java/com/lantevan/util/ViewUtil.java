package com.lantevan.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewUtil {

    /**
     * Vertical distance scrolled, estimated from the first attached child: its position times its
     * height minus its top. Exact when the rows above it have the same height.
     */
    public static int getRVScrollDistance(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return 0;
        }
        View firstView = layoutManager.getChildAt(0);
        int position = layoutManager.getPosition(firstView);
        return position * firstView.getHeight() - firstView.getTop();
    }

    /**
     * True when no part of the view is visible on screen, or the view is missing.
     */
    public static boolean isViewDisappear(View view) {
        if (view == null) {
            return true;
        }
        return !view.getLocalVisibleRect(new Rect());
    }
}
