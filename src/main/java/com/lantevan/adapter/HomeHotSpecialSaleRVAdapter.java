/*
 * Binds flash-sale goods into item_spacial_sale rows. Each row has a rounded, OSS-styled image,
 * name and description, a sale price and a struck-through market price. It also has a rush button
 * whose background, together with a sold-out label, follows the item's availability.
 */
package com.lantevan.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.HomeSpecialSaleItemBean;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.glide.RoundImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeHotSpecialSaleRVAdapter extends BaseQuickAdapter<HomeSpecialSaleItemBean.GoodsItemsBean, BaseViewHolder> {

    public HomeHotSpecialSaleRVAdapter(List<HomeSpecialSaleItemBean.GoodsItemsBean> data) {
        super(R.layout.item_spacial_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSpecialSaleItemBean.GoodsItemsBean item) {
        // A new RequestOptions holding a RoundImageLoader transform, built with the context and
        // 10, is made on every bind.
        RequestOptions options =  new RequestOptions()
                .transform(new RoundImageLoader(mContext,10));
        Glide.with(mContext)
                .load(item.getImage()+"?x-oss-process=style/list")
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_goods));

        helper.setText(R.id.tv_goods_name, item.getDepict());
        helper.setText(R.id.tv_goods_desc, item.getName());
        // Both prices pass through PriceUtil.getPriceText and get a ¥ prefix.
        helper.setText(R.id.iv_sale_price, "¥" + PriceUtil.getPriceText(item.getSalesPrice()));
        helper.setText(R.id.tv_goods_real_price, "¥" + PriceUtil.getPriceText(item.getMarketPrice()));
        helper.setText(R.id.btn_rush, "已开抢");
        TextView btnRush = helper.getView(R.id.btn_rush);
        // An available item gets the rush background and the sold-out label is hidden. An
        // unavailable one gets the disabled background and the label is shown. Both branches set
        // both views, so a recycled row keeps no stale state.
        if(item.isIsAvailable()){
            btnRush.setBackground(mContext.getResources().getDrawable(R.drawable.btn_goods_rush));
        }else{
            btnRush.setBackground(mContext.getResources().getDrawable(R.drawable.btn_goods_disable));
        }
        TextView tvSellColor = helper.getView(R.id.tv_sell_out);
        tvSellColor.setVisibility(item.isIsAvailable() ? View.GONE : View.VISIBLE);
        TextView tvRealPrice = helper.getView(R.id.tv_goods_real_price);
        // setFlags replaces all of the paint's flags with strike-through plus anti-aliasing,
        // rather than adding to the flags already there.
        tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
