/*
 * Inflates item_commodity rows for a list of Integer items and binds no data, so every row shows
 * only what the layout itself defines.
 */
package com.lantevan.adapter;

import android.content.Context;

import com.lantevan.hjshop.R;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;

public class CommodityAdapter extends CommonRecyclerAdapter<Integer> {

    public CommodityAdapter(Context context) {
        super(context);
    }

    @Override
    public int onDirection() {
        return 0;
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_commodity;
    }

    /**
     * Nothing is read from the list, so only the number of items affects what appears.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }


}
