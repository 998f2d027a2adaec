// Stand-in for Weex (org.apache.weex), which no registry here serves: a frame around the list's
// RecyclerView.
package org.apache.weex.ui.view.refresh.wrapper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

/**
 * Holds only a plain RecyclerView; Weex's own version also adds pull-to-refresh and loading views
 * around the list.
 */
public class BounceRecyclerView extends FrameLayout {
    private final RecyclerView mInnerView;

    public BounceRecyclerView(Context context, int orientation) {
        super(context);
        mInnerView = new RecyclerView(context);
        mInnerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        addView(mInnerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getInnerView() {
        return mInnerView;
    }
}
