/*
 * Lists value-added reward records, each showing its fragment amount, claim state, source and
 * time. A record with orderStatus 0 gets an enabled 未领取 button, which sends the record id as a
 * string and its bind-time position to OnCompleteOrderRewardClickListener. completeData then sets
 * that record's status to 1 and passes it to replaceBean for the same position, so a later bind
 * shows it as 已领取 and disabled.
 */
package com.lantevan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.home.bean.ValueAddRewardBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.DateUtil;

/**
 * des:增值奖励
 */


public class ValueAddRewardAdapter extends CommonRecyclerAdapter<ValueAddRewardBean> {

    public ValueAddRewardAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_value_add_reward;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    /**
     * Optional; while it is null, tapping an unclaimed button does nothing.
     */
    OnCompleteOrderRewardClickListener onCompleteOrderRewardClickListener;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final ValueAddRewardBean valueAddRewardBean = getList().get(position);
        // A null entry skips binding entirely.
        if (valueAddRewardBean == null) {
            return;
        }
        holder.setText(R.id.tv_black_gold, "+" + valueAddRewardBean.getAmt() + "碎片");
        int orderStatus = valueAddRewardBean.getOrderStatus();
        TextView tvStatus = (TextView) holder.get(R.id.tv_get_gold_status);
        // Only 0 counts as unclaimed; any other status value is shown as claimed.
        if (orderStatus == 0) {
            tvStatus.setText("未领取");
            tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_13_ffd74f));
            tvStatus.setEnabled(true);
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCompleteOrderRewardClickListener != null) {
                        // Adding "" turns the id into its string form, so 42 becomes "42"; the
                        // position is the one captured when the row was bound.
                        onCompleteOrderRewardClickListener.onComplete(valueAddRewardBean.getId() + "", position);
                    }
                }
            });
        } else {
            tvStatus.setText("已领取");
            tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_black_13_e0));
            tvStatus.setEnabled(false);
        }
        // Rows with userType 1 show their order code; every other user type is labelled as a team
        // reward.
        if (valueAddRewardBean.getUserType() == 1) {
            holder.setText(R.id.tv_order_channel, "订单：" + valueAddRewardBean.getOrderCode());
        } else {
            holder.setText(R.id.tv_order_channel, "团队奖励");
        }
        // The record time is formatted by DateUtil with a full date-and-time pattern down to
        // seconds.
        holder.setText(R.id.tv_order_time, DateUtil.getDateToString(valueAddRewardBean.getTime(), "yyyy-MM-dd HH:mm:ss"));

    }

    public void setOnCompleteOrderRewardClickListener(OnCompleteOrderRewardClickListener onCompleteOrderRewardClickListener) {
        this.onCompleteOrderRewardClickListener = onCompleteOrderRewardClickListener;
    }

    /**
     * position must be a valid index into the list; the record stored there is marked as claimed.
     */
    public void completeData(int position) {
        ValueAddRewardBean valueAddRewardBean = (ValueAddRewardBean) getList().get(position);
        valueAddRewardBean.setOrderStatus(1);
        replaceBean(position, valueAddRewardBean);
    }

    public interface OnCompleteOrderRewardClickListener {
        /**
         * ids is the record id as a string, and postion is the row index that can be passed back
         * to completeData.
         */
        void onComplete(String ids, int postion);
    }
}
