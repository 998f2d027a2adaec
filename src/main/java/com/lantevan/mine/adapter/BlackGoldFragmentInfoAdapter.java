/*
 * Shows per-order balance entries through CommonRecyclerAdapter, using the
 * item_black_gold_fragment_info layout. Each row gets a circular Glide icon, a reason title, an
 * optional order number, the raw creation time, and a signed, coloured amount. A label next to the
 * amount is shown only for entries whose pending flag is set.
 */
package com.lantevan.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.mine.bean.BlackGoldFragmentInfoBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class BlackGoldFragmentInfoAdapter extends CommonRecyclerAdapter<BlackGoldFragmentInfoBean> {
    public BlackGoldFragmentInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_black_gold_fragment_info;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BlackGoldFragmentInfoBean blackGoldFragmentInfoBean = getList().get(position);
        ImageView imgIcon = holder.get(R.id.iv_fans_img);
        TextView tvTitle = holder.get(R.id.tv_fans_title);
        TextView tvOrderId = holder.get(R.id.tv_fans_order_id);
        TextView tvTime = holder.get(R.id.tv_order_time);
        TextView tvPrice = holder.get(R.id.tv_fans_price);
        TextView tvPriceType = holder.get(R.id.tv_fans_price_type);
        Glide.with(mContext).load(blackGoldFragmentInfoBean.getIconUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.ic_face).into(imgIcon);

        tvTitle.setText(blackGoldFragmentInfoBean.getReason());
        // With no order code the order line is hidden; otherwise it shows the code after a fixed
        // label.
        if(TextUtils.isEmpty(blackGoldFragmentInfoBean.getOrderCode())){
            tvOrderId.setVisibility(View.GONE);
        }else{
            tvOrderId.setVisibility(View.VISIBLE);
            tvOrderId.setText("订单编号："+blackGoldFragmentInfoBean.getOrderCode());
        }

        // The time is shown exactly as the bean's string, with no DateUtil formatting as in the
        // other adapters.
        tvTime.setText(blackGoldFragmentInfoBean.getCreateTime());
        // The test is strictly greater than zero, so "0" is shown unsigned in the second colour.
        // The amount must be a non-null numeric string for parseDouble.
        if(Double.parseDouble(blackGoldFragmentInfoBean.getAmount()) > 0){
            tvPrice.setText("+"+blackGoldFragmentInfoBean.getAmount());
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_red_d63f3f));
        }else{
            tvPrice.setText(blackGoldFragmentInfoBean.getAmount());
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_green_46812e));
        }
        if(blackGoldFragmentInfoBean.isPendingFlag()){
            tvPriceType.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the label's space, so the amount sits in the same
            // place on pending and non-pending rows.
            tvPriceType.setVisibility(View.INVISIBLE);
        }


    }
}
