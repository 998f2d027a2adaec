/*
 * Binds flash-sale goods into item_limit_time cells. Each cell's width is set to one third of the
 * viewWidth given to the constructor, so three cells fill that width. Each cell shows the name,
 * the coupon price text and an image with corners of radius 3 loaded through GlideUtil.
 */
package com.lantevan.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantevan.hjshop.R;
import com.lantevan.home.bean.LimitTimeInfoBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.GlideUtil;

/**
 * 首页限时抢购
 */
public class LimitTimeHomeAdapter extends CommonRecyclerAdapter<LimitTimeInfoBean.SeckillGoodsListBean> {

    /**
     * The total width available to the list, given by the caller; each cell takes a third of it.
     */
    private int viewWidth;

    public LimitTimeHomeAdapter(Context context,int viewWidth) {
        super(context);
        this.viewWidth = viewWidth;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_limit_time;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        final ViewGroup.LayoutParams layoutParams = holder.get(R.id.lin_item_hot_goods).getLayoutParams();
        // Integer division drops the remainder; e.g. a viewWidth of 1000 gives cells 333 wide,
        // leaving 1 unused.
        layoutParams.width = viewWidth / 3;
        holder.get(R.id.lin_item_hot_goods).setLayoutParams(layoutParams);

        final LimitTimeInfoBean.SeckillGoodsListBean seckillGoodsListBean = getList().get(position);
        holder.setText(R.id.tv_limit_title,seckillGoodsListBean.getName());
        holder.setText(R.id.tv_limit_time_price,seckillGoodsListBean.getCouponPrice());
        GlideUtil.loadImageCorners(mContext, seckillGoodsListBean.getImage(),3, (ImageView) holder.get(R.id.iv_limit_img));
    }
}
