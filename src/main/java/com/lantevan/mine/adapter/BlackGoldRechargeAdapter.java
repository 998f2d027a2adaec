/*
 * Lists recharge entries, each with a recharge number, a recharge time and a transfer button. A
 * tap on the button passes the entry's id to the single listener registered through
 * setOnTransferClickListener. The click handler calls that listener directly, so it is registered
 * before rows can be tapped.
 */
package com.lantevan.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.mine.bean.BlackGoldRechargeBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;

public class BlackGoldRechargeAdapter extends CommonRecyclerAdapter<BlackGoldRechargeBean> {

    /**
     * Shared by every row and read only when a button is clicked, so replacing it also changes
     * what rows bound earlier report.
     */
    OnTransferClickListener onTransferClickListener;
    public BlackGoldRechargeAdapter(Context context) {
        super(context);
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_black_gold_recharge_list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BlackGoldRechargeBean blackGoldRechargeBean = getList().get(position);
        holder.setText(R.id.tv_recharge_num, blackGoldRechargeBean.getRechargeNum());
        holder.setText(R.id.tv_tv_recharge_time, blackGoldRechargeBean.getRechargeTime());
        TextView tvTransfer = holder.get(R.id.tv_recharge_transfer);
        // A new click listener is set on each bind, replacing the one from the holder's previous
        // item. The button therefore always reports the id of the entry it currently shows.
        tvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTransferClickListener.onTransfer(blackGoldRechargeBean.getId());
            }
        });

    }

    public void setOnTransferClickListener(OnTransferClickListener onTransferClickListener) {
        this.onTransferClickListener = onTransferClickListener;
    }

    public interface OnTransferClickListener{
        void onTransfer(String id);
    }
}
