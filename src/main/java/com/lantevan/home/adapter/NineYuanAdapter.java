/*
 * Fills each row of the 9.9 free-shipping list from a NineYuanBean: a top-aligned image, the
 * trimmed title, the description, the sales count, the current price and a struck-through old
 * price. Every row uses one layout, and this adapter adds no click handling.
 */
package com.lantevan.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.home.bean.NineYuanBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.GlideUtil;

/**
 * des:9.9包邮适配器
 */


public class NineYuanAdapter extends CommonRecyclerAdapter<NineYuanBean> {

    public NineYuanAdapter(Context context) {
        super(context);
    }
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_nine_yuan_info;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final NineYuanBean dataBean = (NineYuanBean) getList().get(position);

        // 图片处理
        ImageView ivPic = (ImageView) holder.get(R.id.iv_9_goods_pic);
        GlideUtil.loadImageTop(mContext, dataBean.getImage(), ivPic);

        // 标题处理
        ((TextView) holder.get(R.id.tv_9_goods_title)).setText(dataBean.getName().trim());

        // 描述处理
        ((TextView) holder.get(R.id.tv_9_goods_desc)).setText(dataBean.getDepict());

        // 销量处理
        ((TextView) holder.get(R.id.tv_9_goods_sale_number)).setText(dataBean.getVolume() + "人已抢购");

        // 现价处理
        ((TextView) holder.get(R.id.tv_9_goods_sale_price)).setText(dataBean.getPrice());

        // 旧价处理
        TextView tvOld = (TextView) holder.get(R.id.tv_9_goods_sale_old);
        tvOld.setText(dataBean.getGoodsPrice());
        // setFlags replaces every existing paint flag, so anti-aliasing is passed together with
        // strike-through to keep it on.
        tvOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }
}
