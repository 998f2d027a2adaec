/*
 * A VirtualLayoutManager whose smooth scrolls are driven by a TopSnappedSmoothScroller supplied
 * through setScroll, which must be called before any smooth scroll.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public class SmothScrollLayoutManager extends VirtualLayoutManager {

	TopSnappedSmoothScroller smoothScroller;

	public SmothScrollLayoutManager(final Context context) {
		super(context);
	}

	public void setScroll(TopSnappedSmoothScroller scroll) {
		this.smoothScroller = scroll;
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
	                                   int position) {
		super.smoothScrollToPosition(recyclerView, state, position);
		// startSmoothScroll stops any running scroller first. The stored one therefore replaces
		// the scroller super just started and runs to the new target.
		smoothScroller.targetPosition = position;
		startSmoothScroll(smoothScroller);
	}
}
