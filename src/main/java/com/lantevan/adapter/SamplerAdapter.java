/*
 * Lists SamplerBean title and subtitle rows in item_sampler and marks one row as selected by
 * drawing its two texts in red, the rest in near-black. The selection lives in selectPosition and
 * changes only through setSelectPosition, which redraws the whole list.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.SamplerBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;

public class SamplerAdapter extends CommonRecyclerAdapter<SamplerBean> {

    /**
     * Starts at 0, so the first row is highlighted before any selection call.
     */
    private int selectPosition = 0;

    public SamplerAdapter(Context context){
        super(context);
    }


    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_sampler;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        SamplerBean item = mList.get(position);
        TextView tv_title = (TextView) helper.get(R.id.tv_title);
        TextView tv_content = (TextView) helper.get(R.id.tv_content);
        View vw_line = helper.get(R.id.vw_line);

        tv_title.setText(item.getTitle());
        tv_content.setText(item.getSubtitle());
        // The separator view is hidden on the first row only and shown on every other row.
        if(position == 0){
            vw_line.setVisibility(View.GONE);
        }else{
            vw_line.setVisibility(View.VISIBLE);
        }
        if(selectPosition == position) {
            tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.red_d63f3f));
            tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.red_d63f3f));
        }else{
            tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.black_020216));
            tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.black_020216));
        }
    }

    /**
     * Rebinds every row, not just the old and new selection. Moving from 0 to 2, for example,
     * repaints both of those rows and all the others.
     */
    public void setSelectPosition(int selectPosition){
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
