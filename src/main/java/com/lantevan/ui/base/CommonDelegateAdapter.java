/*
 * Base for one vlayout section: it inflates the layout a subclass names for each view type, wraps
 * it in a RecyclerViewHolder, and hands binding to the subclass through that holder's
 * BaseViewHolder. Items live in mList, which replaceList and addListAtEnd change before redrawing
 * the whole section.
 */
package com.lantevan.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout section over a list of T, bound like CommonRecyclerAdapter. Subclasses also give the
 * section's LayoutHelper (onCreateLayoutHelper).
 */
public abstract class CommonDelegateAdapter<T> extends DelegateAdapter.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    /**
     * Never reassigned, only cleared and refilled, so getList always returns this same live list,
     * and outside changes to it need a notify call.
     */
    protected List<T> mList = new ArrayList<>();

    public CommonDelegateAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int onCreateViewLayoutID(int viewType);

    /**
     * Orientation of the section (LinearLayout.HORIZONTAL or VERTICAL).
     */
    public abstract int onDirection();

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params; the RecyclerView
        // adds the item view itself.
        View itemView = LayoutInflater.from(mContext).inflate(onCreateViewLayoutID(viewType), parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Unlike CommonRecyclerAdapter, no row click listener is set here, so clicks are left to
        // the subclass.
        onBindViewHolder(holder.getViewHolder(), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<T> getList() {
        return mList;
    }

    public void replaceList(List<T> list) {
        // Without this identity check, passing getList() itself would be cleared and then add
        // nothing, emptying the section.
        if (list != mList) {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
        }
        // Redraws the whole section even when nothing changed.
        notifyDataSetChanged();
    }

    public void addListAtEnd(List<T> list) {
        // Adding the list to itself is skipped, yet every row is still redrawn, not just the
        // appended ones.
        if (list != null && list != mList) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
