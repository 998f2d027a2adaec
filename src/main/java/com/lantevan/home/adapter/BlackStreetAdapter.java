/*
 * Binds BlackJieBean items into item_black_jie rows. Each row shows the goods icon loaded through
 * GlideUtil, the SKU name, a bold price with a "¥" prefix and a sale badge with a red background.
 * Tapping a row opens HeiJieGoodsInfoActivity for that item's skuId.
 */
package com.lantevan.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.home.activity.HeiJieGoodsInfoActivity;
import com.lantevan.home.bean.BlackJieBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.GlideUtil;
import com.lantevan.util.PriceUtil;

public class BlackStreetAdapter extends CommonRecyclerAdapter<BlackJieBean> {
    public BlackStreetAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_black_jie;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
            final BlackJieBean blackJieBean = getList().get(position);

            ImageView black_jie_pic = holder.get(R.id.iv_black_jie_pic);
            GlideUtil.loadImage(mContext, blackJieBean.getGoodsIcon(), black_jie_pic);
            holder.setText(R.id.tv_black_jie_title, blackJieBean.getSkuName());
            TextView tv_black_jie_price = holder.get(R.id.tv_black_jie_price);
            // Prefixes the price before bolding; e.g. a price of 19.9 displays as "¥19.9".
            tv_black_jie_price.setText(PriceUtil.setBoldText("¥" + blackJieBean.getPrice()));

            TextView tv_black_jie_sale = holder.get(R.id.tv_black_jie_sale);
            // The badge background is set on every bind, whatever the item's data.
            tv_black_jie_sale.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_red));

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casting mContext to Activity requires that the adapter was built with an
                    // Activity context. skuId is turned into text by concatenation; e.g. 1001
                    // becomes "1001".
                    HeiJieGoodsInfoActivity.jumpToBlackJieGoodsInfoActivity((Activity) mContext, blackJieBean.getSkuId() + "");
                }
            });
    }
}
