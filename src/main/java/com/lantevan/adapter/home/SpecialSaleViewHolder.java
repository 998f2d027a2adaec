/*
 * Binds one special-sale GoodsItemsBean into a VBaseHolder item. It shows a rounded goods image,
 * the description, the purchase count, the name, a black-gold reward, the sale price, and a rush
 * button whose text, background and sold-out overlay follow the bean's button text and
 * availability. init wires a click on br_home to the item-child click listener with the view, the
 * position and the data.
 */
package com.lantevan.adapter.home;

import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.adapter.VBaseHolder;
import com.lantevan.hjshop.R;
import com.lantevan.modal.GoodsItemsBean;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.Utils;
import com.lantevan.util.glide.RoundImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zh.custom_view.commonshapeview.CommonLinearLayout;

/**
 * 特卖商品
 */
public class SpecialSaleViewHolder extends VBaseHolder<GoodsItemsBean> {
    String text="马上抢";
    public void setText(String text){
            this.text=text;
    }
    public SpecialSaleViewHolder(View view) {
        super(view);
    }

    @Override
    public void setData(int position, GoodsItemsBean mData) {
        super.setData(position, this.mData);
        ConstraintLayout constraintLayout = (ConstraintLayout) get(R.id.rl_container);
        // The tag embeds the position, so position 3 gives "special_bottom_3" and a container can
        // be looked up by tag for that position.
        constraintLayout.setTag("special_bottom_" + position);

        RequestOptions options = new RequestOptions().
                transform(new RoundImageLoader(mContext, 10));
        Glide.with(mContext).load(mData.getImage() + "?x-oss-process=style/list").apply(options)
                .into((ImageView) get(R.id.iv_goods));
        TextView tvDesc = (TextView) get(R.id.tv_goods_desc);
        tvDesc.setText(mData.getDepict());
        TextView tvCount = (TextView) get(R.id.tv_goods_salecount);
        tvCount.setText(mData.getSalesCount() + "人已购买");
        TextView tvGoodsName = (TextView) get(R.id.tv_goods_name);
        tvGoodsName.setText(mData.getName());

        CommonLinearLayout clBlackGold = (CommonLinearLayout) get(R.id.cl_black_gold);
        TextView tvBlackGold = (TextView) get(R.id.tv_black_gold);
        // A formatted amount of "0" clears the weight, and any other result gets a "g" suffix, so
        // a formatted "1.5" shows as 1.5g.
        String weight = Utils.BlackCoinFormate(mData.getBlackgoldAmt());
        if (!weight.equals("0")) {
            weight = Utils.BlackCoinFormate(mData.getBlackgoldAmt())+"g";
        } else {
            weight = "";
        }
        // The black-gold row stays visible even when the weight is empty, which leaves 得黑金 with no
        // red amount between the words.
        clBlackGold.setVisibility(View.VISIBLE);
        tvBlackGold.setText(Html.fromHtml("得<font color='#D63F3F'>" + weight + "</font>黑金"));
        TextView tvPrice = (TextView) get(R.id.iv_sale_price);
        tvPrice.setText("¥"+ PriceUtil.getPriceText(mData.getSalesPrice()));
        TextView tvRush = (TextView) get(R.id.btn_rush);
        // Only the exact text 明日开抢 switches the button to 即将开抢; any other value, null included,
        // shows 马上抢.
        if("明日开抢".equals(mData.getBtnText())){
            tvRush.setText("即将开抢");
        }else{
            tvRush.setText("马上抢");
        }
        // Availability sets the background and, below, the sold-out label. An unavailable item
        // keeps its button but with the disabled drawable, and tv_sell_out becomes visible.
        if(mData.isIsAvailable()){
            tvRush.setBackground(mContext.getResources().getDrawable(R.drawable.btn_goods_rush));
        }else{
            tvRush.setBackground(mContext.getResources().getDrawable(R.drawable.btn_goods_disable));
        }
        TextView tvSellOut = (TextView) get(R.id.tv_sell_out);
        int a =mData.isIsAvailable() ? View.GONE : View.VISIBLE;
        tvSellOut.setVisibility(a);

    }


    @Override
    public void init() {
        setClickListener(R.id.br_home, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClickListener.onItemChildClick(get(R.id.br_home), position, mData);
            }
        });
    }
}
