/*
 * Binds each flash-sale goods entry into one row: image, discount, title, coupon, fragment amount,
 * final price, progress bar and a status label. onBindViewHolder reads the bean at the given
 * position and fills views that it looks up in the holder by id. The bean's status code decides
 * how the status label and progress bar are styled, so one row layout serves items in all three
 * sale states.
 */
package com.lantevan.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.home.bean.LimitTimeInfoBean;
import com.lantevan.home.widget.ProgressBarLimitTime;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.GlideUtil;

/**
 * des:限时抢购商品列表适配器
 */


public class LimitTimeInfoAdapter extends CommonRecyclerAdapter<LimitTimeInfoBean.SeckillGoodsListBean> {

    /**
     * Passes the context to CommonRecyclerAdapter, whose mContext is then used for image loading,
     * resources and dp conversion.
     */
    public LimitTimeInfoAdapter(Context context) {
        super(context);
    }
    @Override
    public int onCreateViewLayoutID(int viewType) {
        // Every viewType inflates this same layout, so all rows share one view structure.
        return R.layout.item_limit_time_goods_info;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final LimitTimeInfoBean.SeckillGoodsListBean listBean = getList().get(position);
        // A null entry returns early and binds nothing, so the recycled row keeps whatever it
        // showed before.
        if (listBean == null) {
            return;
        }

        // 图片
        ImageView ivPic = ((ImageView) holder.get(R.id.img_pic));
        GlideUtil.loadImage(mContext, listBean.getImage(), ivPic);

        // 折扣
        String discountRate = listBean.getDiscountRate();
        TextView tvDiscount = ((TextView) holder.get(R.id.tv_discount));
        // An empty or null discount hides the label; otherwise 折 is appended to the rate, so "8.5"
        // shows as "8.5折".
        if (TextUtils.isEmpty(discountRate)) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(discountRate + "折");
        }

        // 标题
        holder.setText(R.id.tv_title, listBean.getName());

        // 优惠券
        holder.setText(R.id.tv_coupon, "券减" + listBean.getCouponAmt());

        // 碎片
        LinearLayout linFragment = (LinearLayout) holder.get(R.id.lin_fragment_num);
        // This is a string comparison, not a numeric one: compareTo returns 0 only when the amount
        // text equals "0", and only then is the fragment row hidden.
        int xy = "0".compareTo(listBean.getBlackGoldAmt());
        if (xy == 0) {
            linFragment.setVisibility(View.GONE);
        } else {
            linFragment.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_hj, listBean.getBlackGoldAmt());

        ProgressBarLimitTime progressBar = (ProgressBarLimitTime) holder.get(R.id.pb_horizontal);
        // 最终价格
        holder.setText(R.id.tv_final_price, "¥" + listBean.getPrice());

        // 状态 1-已开始抢购 2-已抢光 3-即将开始抢购
        int status = listBean.getStatus();
        String statusDesc = listBean.getStatusDesc();
        TextView tvPurchaseStatus = (TextView) holder.get(R.id.tv_purchase_status);
        tvPurchaseStatus.setText(statusDesc);
        // Statuses 1, 2 and 3 each set their own text colour, background and padding; statusDesc
        // supplies the label text for every status.
        switch (status) {
            case 1: // 已开始抢购
                // 进度条
                progressBar.setProgress(Integer.valueOf(listBean.getCouponRate()));

                // 状态
                tvPurchaseStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                // Items already on sale get 10dp horizontal and 8dp vertical padding, converted to
                // pixels by DensityUtils; the other two states use 12dp by 2dp.
                tvPurchaseStatus.setPadding(DensityUtils.dip2px(mContext, 10), DensityUtils.dip2px(mContext, 8),
                        DensityUtils.dip2px(mContext, 10), DensityUtils.dip2px(mContext, 8));
                tvPurchaseStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_red));
                break;
            case 2: // 2-已抢光
                // 进度条
                progressBar.setProgress(0);
                // 状态
                tvPurchaseStatus.setTextColor(mContext.getResources().getColor(R.color.color_grey_666666));
                tvPurchaseStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_black_d8d8d8_11));
                tvPurchaseStatus.setPadding(DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 2),
                        DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 2));

                break;
            case 3:  // 3-即将开始抢购
                // 进度条
                progressBar.setProgress(0);
                // 状态
                tvPurchaseStatus.setTextColor(mContext.getResources().getColor(R.color.color_black_020216));
                tvPurchaseStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_yellow_ffd750_11));
                tvPurchaseStatus.setPadding(DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 2),
                        DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 2));
                break;
        }

    }


}
