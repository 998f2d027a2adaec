/*
 * Supplies a single special-sale block to a vlayout DelegateAdapter. The caller's LayoutHelper
 * places the block, onCreateViewHolder inflates item_home_specialsale, and the holder looks up its
 * XTabLayout by the xTablayout id. The HomeSpecialSaleBean and the context are stored at
 * construction. Binding only casts the holder, so what the block shows comes from the layout file.
 */
package com.lantevan.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.androidkun.xtablayout.XTabLayout;
import com.lantevan.hjshop.R;
import com.lantevan.modal.HomeSpecialSaleBean;

/**
 * 首页特卖
 */
public class SpecialSaleLayoutAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed back as is by onCreateLayoutHelper.
     */
    private LayoutHelper mHelper;
    Context mContext;
    HomeSpecialSaleBean mHomeSpecialSaleBean;

    public SpecialSaleLayoutAdapter(Context context, LayoutHelper helper, HomeSpecialSaleBean mHomeSpecialSaleBean) {
        this.mHelper = helper;
        this.mHomeSpecialSaleBean=mHomeSpecialSaleBean;
        this.mContext=context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_specialsale, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewItemHolder viewItemHolder = (RecyclerViewItemHolder) holder;
    }

    @Override
    public int getItemCount() {
        // Always one item, so the block appears once whatever the bean holds.
        return 1;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

       public XTabLayout tabLayout;
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            tabLayout=itemView.findViewById(R.id.xTablayout);
        }
    }
}
