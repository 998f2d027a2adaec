/*
 * Shows rows of item_home_goods over an Integer list, leaving each row exactly as inflated,
 * because binding writes no data into it.
 */
package com.lantevan.adapter;

import android.content.Context;

import com.lantevan.hjshop.R;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;

public class HotGoodsAdapter extends CommonRecyclerAdapter<Integer> {
    public HotGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_home_goods;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int i) {

    }
}
