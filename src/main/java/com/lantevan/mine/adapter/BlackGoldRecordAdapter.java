/*
 * Shows synthesis applications: the requested fragment amount, the expected UCT output, the
 * application time to the second, and the status description supplied by the bean. It uses the
 * item_black_gold_record layout.
 */
package com.lantevan.mine.adapter;

import android.content.Context;

import com.lantevan.hjshop.R;
import com.lantevan.mine.bean.BlackGoldRecordBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.DateUtil;

public class BlackGoldRecordAdapter extends CommonRecyclerAdapter<BlackGoldRecordBean.ListBean> {

    public BlackGoldRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_black_gold_record;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BlackGoldRecordBean.ListBean listBean = getList().get(position);
        // The bean's amount values are concatenated as they are: an applyAmount of 100 appears as
        // 100 between the two fixed words.
        holder.setText(R.id.tv_request_title, "申请合成"+listBean.getApplyAmount()+"碎片");
        holder.setText(R.id.tv_pre_result, "（预计可合成"+listBean.getSynthesisAmount()+"UCT)");
        holder.setText(R.id.tv_pre_time, DateUtil.getDateToString(listBean.getApplyTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_deal_desc, listBean.getStatusDesc());
    }
}
