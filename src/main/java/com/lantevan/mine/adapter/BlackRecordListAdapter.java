/*
 * Uses the same ListBean records as BlackGoldRecordAdapter but a different layout,
 * item_black_gold_list. Each row shows the synthesized UCT amount with the fragments applied for,
 * then the application and synthesis timestamps.
 */
package com.lantevan.mine.adapter;

import android.content.Context;

import com.lantevan.hjshop.R;
import com.lantevan.mine.bean.BlackGoldRecordBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.DateUtil;

public class BlackRecordListAdapter extends CommonRecyclerAdapter<BlackGoldRecordBean.ListBean> {

    public BlackRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_black_gold_list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BlackGoldRecordBean.ListBean listBean = getList().get(position);
        holder.setText(R.id.tv_list_title, listBean.getSynthesisAmount()+"UCT");
        holder.setText(R.id.tv_list_title_1, "（"+listBean.getApplyAmount()+"碎片)");
        holder.setText(R.id.tv_list_request_time, "申请时间："+DateUtil.getDateToString(listBean.getApplyTime(), "yyyy-MM-dd HH:mm:ss"));
        // Both timestamps use the same pattern, so the application and synthesis times on a row
        // line up character for character.
        holder.setText(R.id.tv_list_end_time, "合成时间："+DateUtil.getDateToString(listBean.getSynthesisTime(),"yyyy-MM-dd HH:mm:ss"));
    }
}
