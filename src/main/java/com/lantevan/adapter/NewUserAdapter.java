/*
 * Binds GoodsBean items into the same item_new_recommand layout through CommonRecyclerAdapter.
 * Each row shows the image with 8dp rounded corners, the name, the depict text, the sales count
 * with a fixed label, and the ¥-prefixed sale price.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.GoodsBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.PriceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 新用户推荐
 */

public class NewUserAdapter extends CommonRecyclerAdapter<GoodsBean> {
    public NewUserAdapter(Context context) {
        super(context);
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_new_recommand;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // mList and mContext come from CommonRecyclerAdapter, and position indexes straight into
        // that list.
        GoodsBean bean = mList.get(position);
        // The OSS style query is appended to the raw image URL. The 8dp radius is converted to
        // pixels for the screen density.
        Glide.with(mContext).load(bean.getImage() + "?x-oss-process=style/list")
                .transform(new RoundedCorners(DensityUtils.dip2px(mContext, 8)))
                .into((ImageView) holder.get(R.id.iv_goods));
        TextView tvName = holder.get(R.id.tv_goods_name);
        TextView tvDesc = holder.get(R.id.tv_goods_desc);
        TextView tvSalesCount = holder.get(R.id.tv_goods_sales);
        TextView tvSalePrice = holder.get(R.id.iv_sale_price);
        TextView tvRealPrice = holder.get(R.id.tv_goods_real_price);

        tvName.setText(bean.getName());
        tvDesc.setText(bean.getDepict());
        tvSalesCount.setText(bean.getSalesCount() + "人已抢购");
        // Prices are formatted through PriceUtil and then given a ¥ prefix.
        tvSalePrice.setText("¥" + PriceUtil.getPriceText(bean.getSalesPrice()));
        tvRealPrice.setText(PriceUtil.getPriceText(bean.getSalesPrice()));

    }
}
