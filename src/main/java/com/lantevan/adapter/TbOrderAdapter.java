/*
 * Binds TbOrderBean.Item orders to item_tb_order: creation time, status text, goods name, order
 * number, paid amount and a rounded goods image. The time, number and amount are placed into
 * format strings from resources. The Glide options are built once in the constructor and shared by
 * every row.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.TbOrderBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.TimeUitl;
import com.lantevan.util.glide.RoundImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

/**
 * 淘宝订单适配器
 */
public class TbOrderAdapter extends CommonRecyclerAdapter<TbOrderBean.Item> {

    private RequestOptions options;

    public TbOrderAdapter(Context context) {
        super(context);
        // Built once, so every bind reuses the same 7-radius transform, placeholder and
        // centerInside scaling instead of creating options per row.
        options = new RequestOptions().transform(new RoundImageLoader(context, 7))
                .placeholder(R.mipmap.ic_default_img).centerInside();
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_tb_order;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TbOrderBean.Item item = (TbOrderBean.Item) getList().get(position);
        TextView tvTime = (TextView) holder.get(R.id.tv_time);
        TextView tvState = (TextView) holder.get(R.id.tv_state);
        TextView tvTitle = (TextView) holder.get(R.id.tv_title);
        TextView tvOrderNumber = (TextView) holder.get(R.id.tv_order_number);
        TextView tvAmount = (TextView) holder.get(R.id.tv_amount);
        ImageView imgPic = (ImageView) holder.get(R.id.img_pic);
        // createdTime is a string of epoch milliseconds; a non-numeric value makes parseLong
        // throw. The resulting Date is formatted by TimeUitl with its style 2.
        tvTime.setText(mContext.getString(R.string.tk_order_create_time, TimeUitl.dateToString(2, new Date(Long.parseLong(item.getCreatedTime())))));
        tvState.setText(item.getStatusMsg());
        tvTitle.setText(item.getGoodsName());
        tvOrderNumber.setText(mContext.getString(R.string.tk_order_num, String.valueOf(item.getOrderCode())));
        // Only an amount of exactly 0 hides the field. Any other value, negatives included, is
        // shown as String.valueOf renders it, e.g. 12.5 as "12.5".
        if (item.getPaidAmount() == 0d) {
            tvAmount.setVisibility(View.GONE);
        } else {
            tvAmount.setVisibility(View.VISIBLE);
            tvAmount.setText(mContext.getString(R.string.tk_order_paid_amount, String.valueOf(item.getPaidAmount())));
        }
        Glide.with(mContext).load(item.getGoodsImg()).apply(options).into(imgPic);
    }
}
