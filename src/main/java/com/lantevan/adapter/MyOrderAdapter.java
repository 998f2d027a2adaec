/*
 * Each order row hosts a nested vertical RecyclerView whose CommodityAdapter is filled with the
 * three fixed entries 0, 1 and 2.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lantevan.hjshop.R;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;

import java.util.Arrays;

public class MyOrderAdapter extends CommonRecyclerAdapter<Integer> {
    private Context mContext;

    public MyOrderAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_my_order;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        RecyclerView recyclerView = viewHolder.get(R.id.rv_commodity);
        // A fresh layout manager and adapter are created on every bind. A recycled row therefore
        // drops any nested list state it had.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CommodityAdapter commodityAdapter = new CommodityAdapter(mContext);
        recyclerView.setAdapter(commodityAdapter);
        // The entries are added after the adapter is attached, so each order supplies three
        // commodity entries.
        commodityAdapter.getList().addAll(Arrays.asList(0, 1, 2));
    }
}
