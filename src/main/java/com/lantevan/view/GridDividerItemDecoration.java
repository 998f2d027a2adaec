/*
 * getItemOffsets reserves the space and onDraw paints it, and both ask the same two helpers for
 * the column count and whether an item ends its row, so gaps and paint stay aligned.
 */
package com.lantevan.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Dividers of one thickness and colour between the items of a list or grid: below every item, and
 * right of every item that is not in the last column. A list counts as a grid of one column.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerSize;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int dividerSize, int color) {
        this.dividerSize = dividerSize;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Only grid and staggered-grid managers report more than one column; a LinearLayoutManager,
     * any other manager or none gives 1.
     */
    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private boolean isLastColumn(View view, RecyclerView parent, int spanCount) {
        // With one column every item is last, so no right divider is ever added.
        if (spanCount <= 1) {
            return true;
        }
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // An item ends the row when it reaches the last span: with 3 spans, an item at index 1
            // of size 2 covers spans 1 and 2, so 1 + 2 >= 3 and it gets no right gap.
            return lp.getSpanIndex() + lp.getSpanSize() >= spanCount;
        }
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Full-span items cross every column, so they count as last too.
            return lp.isFullSpan() || lp.getSpanIndex() == spanCount - 1;
        }
        // Items whose layout params are of neither grid type get no right divider.
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int right = isLastColumn(view, parent, spanCount) ? 0 : dividerSize;
        // Every item, the last row included, gets the bottom gap; dividerSize 2 in three columns
        // gives right gaps of 2, 2 and 0.
        outRect.set(0, 0, right, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is painted for a size of zero or less, though getItemOffsets still applies that
        // size.
        if (dividerSize <= 0) {
            return;
        }
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Rectangles start outside the child's margins, so they land in the gap reserved
            // beyond them.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // below the item, reaching under the right divider
            int extra = isLastColumn(child, parent, spanCount) ? 0 : dividerSize;
            c.drawRect(left, bottom, right + extra, bottom + dividerSize, paint);
            if (extra > 0) {
                // The right strip spans only the item's height; the corner square below it is
                // already covered by the bottom strip.
                c.drawRect(right, top, right + dividerSize, bottom, paint);
            }
        }
    }
}
