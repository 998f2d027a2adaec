/*
 * Binds one recommended-goods RecordsBean into a VBaseHolder item view. It shows the goods image
 * with only its top two corners rounded, the name, the description, the sales and market prices,
 * and a reward label whose wording depends on the bean's type. init registers a click on br_home
 * that hands the view, the holder's position and its data to the item-child click listener.
 */
package com.lantevan.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.adapter.VBaseHolder;
import com.lantevan.hjshop.R;
import com.lantevan.modal.RecordsBean;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.glide.PartRoundImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;

public class RecommandViewHolder extends VBaseHolder<RecordsBean> {
    public RecommandViewHolder(View view) {
        super(view);
    }

    @Override
    public void setData(int position, RecordsBean mData) {
        super.setData(position, this.mData);
        //图片圆角
        PartRoundImageLoader loader = new PartRoundImageLoader(mContext, 10.0f);
        loader.setNeedCorner(true, true, false, false);
        //加上自定义圆角
        RequestOptions options = new RequestOptions().transform(loader);
        Glide.with(mContext).load(mData.getImage() + "?x-oss-process=style/list").apply(options).into((ImageView) get(R.id.iv_goods));
        TextView tvGoodsClass = (TextView) get(R.id.tv_goods_class);
        TextView tvSellPoint = (TextView) get(R.id.tv_selling_point);
        TextView ivPrice = (TextView) get(R.id.iv_sale_price);
        TextView tvRealPrice = (TextView) get(R.id.tv_goods_real_price);
        TextView tvCount = (TextView) get(R.id.tv_sale_count);
        TextView tvReturnSale = (TextView) get(R.id.tv_sale_return_coin);
        tvGoodsClass.setText(mData.getName());
        tvSellPoint.setText(mData.getDepict());
        String title = "";
        // Type 1 shows the value as given, so "5" becomes 返5粮票. Other types treat the value as an
        // integer in hundredths, so "1234" is divided by 100, rounded half up to two places and
        // shown as 赚12.34金币. A null or empty value leaves the label empty.
        if (mData.getType() == 1) {
            title = "返" + mData.getValue() + "粮票";
        } else {
            if (mData.getValue() != null && !"".equals(mData.getValue())) {
                // Integer.parseInt throws NumberFormatException on text that is not an integer,
                // such as "12.5".
                BigDecimal decimal = new BigDecimal(Integer.parseInt(mData.getValue())/100f);
                double value = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (mData.getValue() != null && !"".equals(mData.getValue())) {
                    title = "赚" + value + "金币";
                }
            } else {
                title = "";
            }
        }
        tvReturnSale.setText(title);
        // Both prices are formatted by PriceUtil and prefixed with a full-width yen sign.
        ivPrice.setText("￥" + PriceUtil.getPriceText(mData.getSalesPrice()));
        tvRealPrice.setText("￥" + PriceUtil.getPriceText(mData.getMarketPrice()));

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
