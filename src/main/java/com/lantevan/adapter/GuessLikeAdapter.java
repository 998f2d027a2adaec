/*
 * Fills the view_product_item layout for each RecordsBean in a plain recycler list: image, name,
 * selling text, a reward label, sales count and the sale and market prices. The reward label's
 * wording and number come from the bean's type and value. The type given to the constructor only
 * decides whether the sales-count view is hidden.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.RecordsBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.PriceUtil;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;

public class GuessLikeAdapter extends CommonRecyclerAdapter<RecordsBean> {
    /**
     * A value of 1 hides the sales-count view. The one-argument constructor keeps 0, which leaves
     * the view as the layout defines it.
     */
    private int type = 0;
    public GuessLikeAdapter(Context context) {
        super(context);
    }
    public GuessLikeAdapter(Context context,int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.view_product_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final RecordsBean bean = getList().get(position);
        ImageView iv_pic = (ImageView) holder.get(R.id.iv_pic);
        TextView tv_goods_class = (TextView) holder.get(R.id.tv_goods_class);

        TextView tv_sale_price = (TextView) holder.get(R.id.tv_selling_point);
        TextView tv_sale_count = (TextView) holder.get(R.id.tv_sale_count);
        TextView tv_sale_return_coin = (TextView) holder.get(R.id.tv_sale_return_coin);
        TextView iv_sale_price = (TextView) holder.get(R.id.iv_sale_price);
        TextView tv_goods_real_price = (TextView) holder.get(R.id.tv_goods_real_price);


        // Appends an OSS image-processing style query to the image URL before Glide loads it into
        // the picture view.
        Glide.with(mContext).load(bean.getImage()+"?x-oss-process=style/list").into(iv_pic);
        tv_goods_class.setText(bean.getName());
        tv_sale_price.setText(bean.getDepict());
        String coin = "";
        // Type 1 puts the raw value straight into the label. Any other type treats the value as
        // hundredths and converts it. An empty or null value leaves the label empty.
        if (bean.getType() == 1) {
            coin = "返"+bean.getValue()+"粮票";
        } else {
            if (bean.getValue()!=null&&!"".equals(bean.getValue())){
                // Example: "150" gives 150/100f = 1.5, kept at 1.5 after half-up rounding to two
                // places, so the label shows 1.5. A value that is not a whole number makes
                // parseInt throw.
                double s = Integer.parseInt(bean.getValue())/100f;
                BigDecimal value = new BigDecimal(s);
                double valueDouble =  value.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (bean.getValue()!=null&&!"".equals(bean.getValue())) coin = "赚"+valueDouble+"金币";
                else coin = "";
            }
        }
        tv_sale_return_coin.setText(coin);
        if(type == 1){
            tv_sale_count.setVisibility(View.GONE);
        }
        tv_sale_count.setText(bean.getSalesCount() + "人已购买");
        iv_sale_price.setText("￥" + PriceUtil.getPriceText(bean.getSalesPrice()));
        tv_goods_real_price.setText("￥" + PriceUtil.getPriceText(bean.getMarketPrice()));

    }


    @Override
    public int onDirection() {
        return 0;
    }

}
