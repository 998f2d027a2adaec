/*
 * Fills a recommendation card for each RecordsBean through BaseQuickAdapter's convert hook, using
 * the item_bunds_recommand layout. Each card loads the product image with a corner-rounding
 * transform and shows the name, selling point, sales count and the prices formatted by PriceUtil.
 * It also builds a reward label whose wording and number depend on the item's type.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.RecordsBean;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.glide.PartRoundImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class BoundsAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {
    Context mContext;
    public BoundsAdapter(Context context, List<RecordsBean> data) {
        super(R.layout.item_bunds_recommand,data);
       mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsBean item) {
        if(item!=null){
            // A new transform is built on each bind with radius 10 and four corner flags, then
            // handed to Glide through RequestOptions.
            PartRoundImageLoader partRoundImageLoader = new PartRoundImageLoader(mContext, 10);
            partRoundImageLoader.setNeedCorner(true, true, false, false);
            RequestOptions mRequestOptions = new RequestOptions().transform(partRoundImageLoader);


            // The image address gets the OSS processing parameter for the style named list
            // appended before loading.
            Glide.with(mContext).load(item.getImage() + "?x-oss-process=style/list").apply(mRequestOptions).into((ImageView) helper.getView(R.id.iv_goods));

            String goodsName = String.format(mContext.getResources().getString(R.string.text_space_frist_goods), item.getName());




            helper.setText(R.id.tv_goods_class, item.getName());

            helper.setText(R.id.tv_selling_point, item.getDepict());

            //according returnType  R.id.tv_sale_return_coin
            int type = item.getType();

            // Stays empty when an item that is not type 1 has no value, so the label is cleared on
            // a recycled card.
            String retureCoin = "";
            if (type == 1) {
                retureCoin = "返" + item.getValue() + "粮票";
            } else {
                if (item.getValue() != null && !"".equals(item.getValue())) {
                    // The value is parsed as an integer count of hundredths. For example "1234"
                    // gives 12.34 and the label 赚12.34金币, while "100" gives 1.0 because
                    // doubleValue drops the trailing zero. A string that is not an integer makes
                    // parseInt throw NumberFormatException.
                    double f = Integer.parseInt(item.getValue())/100.0f;
                    BigDecimal bd = new BigDecimal(f);
                    bd = bd.setScale(2,BigDecimal.ROUND_HALF_UP);
                    if (item.getValue() != null && !"".equals(item.getValue())) {
                        retureCoin = "赚" + bd.doubleValue() + "金币";
                    }
                }
            }
            helper.setText(R.id.tv_sale_return_coin, retureCoin);

            //according sales count and stats  R.id.tv_sale_count

            helper.setText(R.id.tv_sale_count, item.getSalesCount() + "人已购买");

            //according price change display  R.id.iv_sale_price

            helper.setText(R.id.iv_sale_price, "￥" + PriceUtil.getPriceText(item.getSalesPrice()));


            helper.setText(R.id.tv_goods_real_price, "￥" + PriceUtil.getPriceText(item.getMarketPrice()));

            helper.setText(R.id.tv_goods_real_price, "￥" + PriceUtil.getPriceText(item.getMarketPrice()));
        }

    }

    @Override
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        super.setOnItemChildClickListener(listener);
    }

}
