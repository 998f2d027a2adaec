package com.lantevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.lantevan.event.OnFloorItemChildClickListener;
import com.lantevan.event.OnItemChildClickListener;

/**
 * Holder of one VBaseAdapter item. VBaseAdapter creates it through its (View) constructor, calls
 * init() once, and before each setData sets position and mData to the bound item.
 */
public class VBaseHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;
    public int position;
    public T mData;
    public OnItemChildClickListener<T> itemChildClickListener;
    public OnFloorItemChildClickListener<T> onFloorItemChildClickListener;

    private final SparseArray<View> views = new SparseArray<>();

    public VBaseHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    /**
     * Called once after the holder is created, to set up click handlers.
     */
    public void init() {
    }

    public void setData(int position, T data) {
        this.position = position;
        this.mData = data;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V get(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (V) view;
    }

    /**
     * Sets the click handler of the child with this id, if the item has one.
     */
    public void setClickListener(int id, View.OnClickListener listener) {
        View view = get(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
