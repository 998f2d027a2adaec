/*
 * Serves one vlayout section in which every item uses the same layout, view type and holder class.
 * onCreateViewHolder inflates the layout and builds the holder by reflection; onBindViewHolder
 * fills the holder's public fields and then calls its setData. Item clicks and the child clicks
 * the holder reports both reach the one OnItemClickListener.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.lantevan.event.OnFloorItemChildClickListener;
import com.lantevan.event.OnItemChildClickListener;
import com.lantevan.event.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout section built with setters: the item layout, the LayoutHelper, the VBaseHolder class
 * that binds an item, and the data. The list given to setData is kept, not copied, so items the
 * caller appends to it show after notifyDataSetChanged.
 */
public class VBaseAdapter<T> extends DelegateAdapter.Adapter<VBaseHolder<T>> {

    private Context mContext;
    private int mViewType;
    private int mLayoutId;
    private LayoutHelper mLayoutHelper;
    /**
     * Must name a class with a public constructor taking a View, since getConstructor finds only
     * public constructors.
     */
    private Class<? extends VBaseHolder> mHolderClass = VBaseHolder.class;
    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;
    private OnFloorItemChildClickListener mFloorListener;

    public VBaseAdapter(Context context, int viewType) {
        this.mContext = context;
        this.mViewType = viewType;
    }

    public VBaseAdapter<T> setLayout(int layoutId) {
        this.mLayoutId = layoutId;
        return this;
    }

    public VBaseAdapter<T> setLayoutHelper(LayoutHelper layoutHelper) {
        this.mLayoutHelper = layoutHelper;
        return this;
    }

    public VBaseAdapter<T> setHolder(Class<? extends VBaseHolder> holderClass) {
        this.mHolderClass = holderClass;
        return this;
    }

    public VBaseAdapter<T> setData(List<T> datas) {
        // Null becomes an empty list, so getItemCount answers 0 instead of failing.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        return this;
    }

    public VBaseAdapter<T> setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public VBaseAdapter<T> setOnFloorItemClickListener(OnFloorItemChildClickListener listener) {
        this.mFloorListener = listener;
        return this;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public VBaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        VBaseHolder<T> holder;
        try {
            // A missing constructor, or one that throws, surfaces as an IllegalStateException that
            // carries the cause.
            holder = mHolderClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + mHolderClass.getName(), e);
        }
        // A click on a child the holder reports counts as a click on its item.
        holder.itemChildClickListener = new OnItemChildClickListener<T>() {
            @Override
            public void onItemChildClick(View v, int position, T data) {
                // mListener is read at click time, so a listener set after the holders exist still
                // gets the clicks.
                if (mListener != null) {
                    mListener.onItemClick(v, position, data);
                }
            }
        };
        // Runs after itemChildClickListener is set, so a subclass's init can already wire child
        // views to it.
        holder.init();
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final VBaseHolder<T> holder, final int position) {
        final T data = mDatas.get(position);
        // position, mData and the floor listener are in place before setData runs, so setData and
        // the click handlers can read them.
        holder.position = position;
        holder.mData = data;
        holder.onFloorItemChildClickListener = mFloorListener;
        // Each bind creates a fresh listener that captures this position and data, so a recycled
        // holder reports its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position, data);
                }
            }
        });
        holder.setData(position, data);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item of this section reports the view type given to the constructor.
        return mViewType;
    }
}
