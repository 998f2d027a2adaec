/*
 * Binds coupon cards from MyCouponBean. The texts come straight from the bean, then the status
 * picks the backgrounds, stamp icon, button style and button label. Status 1 is usable, 2 and 3
 * share the used look, and 4 is expired with greyed texts. Text colours are reset to the normal
 * ones before the switch, so a recycled card never keeps the expired grey. Tapping the button
 * opens the coupon's target through Utils.push, but only while the status is 1.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.MyCouponBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.Utils;

public class CouponAdapter extends CommonRecyclerAdapter<MyCouponBean> {

    public CouponAdapter(Context context) {
        super(context);
    }

    @Override
    public int onDirection() {
        return 0;
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_coupon_view;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MyCouponBean bean = mList.get(position);
        TextView tv_type=holder.get(R.id.tv_type);
        ImageView iv_is_used=holder.get(R.id.iv_is_used);
        LinearLayout hw_left = holder.get(R.id.hw_left);
        RelativeLayout rl_right =holder.get(R.id.rl_right);
        TextView tv_much =holder.get(R.id.tv_much);
        TextView tv_limit =holder.get(R.id.tv_limit);
        TextView tv_name =holder.get(R.id.tv_name);
        TextView tv_validity =holder.get(R.id.tv_validity);
        TextView tv_recommend=holder.get(R.id.tv_recommend);
        TextView tv_btn =holder.get(R.id.tv_btn);
        tv_type.setText(bean.getSceneName());
        tv_much.setText(bean.getShowDiscountAmount());
        tv_limit.setText(bean.getUseTips());

        tv_name.setText(bean.getName());
        tv_validity.setText(bean.getValidTimeTips());
        tv_recommend.setText(bean.getUseExplain());

        tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.black_020216));
        tv_validity.setTextColor(ContextCompat.getColor(mContext,R.color.balck_666666));
        tv_recommend.setTextColor(ContextCompat.getColor(mContext,R.color.black_020216));
        // Statuses other than 1 to 4 match no case, so backgrounds, stamp visibility and button
        // keep whatever the recycled view held.
        switch (bean.getStatus()){
            case 1:
                hw_left.setBackgroundResource(R.mipmap.ic_coupon_yellow_left);
                rl_right.setBackgroundResource(R.mipmap.bg_coupon_right);
                iv_is_used.setVisibility(View.GONE);
                tv_btn.setBackgroundResource(R.drawable.shape_unused);
                tv_btn.setText("立即使用");
                break;
            // Cases 2 and 3 fall through to one branch and render identically.
            case 2:
            case 3:
                hw_left.setBackgroundResource(R.mipmap.ic_coupon_yellow_left);
                rl_right.setBackgroundResource(R.mipmap.bg_coupon_right);
                iv_is_used.setVisibility(View.VISIBLE);
                // The stamp is drawn as the view's background, not as its image source.
                iv_is_used.setBackgroundResource(R.mipmap.ic_already_used);
                tv_btn.setBackgroundResource(R.drawable.shape_used);
                tv_btn.setText("已使用");
                break;
            case 4:
                hw_left.setBackgroundResource(R.mipmap.bg_coupon_gray_left);
                rl_right.setBackgroundResource(R.mipmap.bg_riht_gray);
                iv_is_used.setVisibility(View.VISIBLE);
                // Same stamp view as the used case, swapped to the past-due picture.
                iv_is_used.setBackgroundResource(R.mipmap.ic_past_due);
                tv_btn.setBackgroundResource(R.drawable.shape_past_due);
                tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.balck_666666));
                tv_validity.setTextColor(ContextCompat.getColor(mContext,R.color.textDisableColor));
                tv_recommend.setTextColor(ContextCompat.getColor(mContext,R.color.balck_666666));
                tv_btn.setText("已过期");
                break;
        }

        // The status is read at tap time from the bean captured at bind, so used or expired
        // coupons ignore the tap. A usable coupon passes its target's type and value to
        // Utils.push.
        tv_btn.setOnClickListener(v -> { if(bean.getStatus()==1){
            Utils.push(mContext,bean.getTarget().getType(),bean.getTarget().getValue());
        }});
    }


}
