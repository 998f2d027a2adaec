/*
 * Fills the view_product_item layout for each RecordsBean as a vlayout delegate section, with the
 * same fields and reward rules as the plain guess-like list. Placement comes from the staggered
 * grid helper handed in by the caller, so columns and spacing are set up outside this class.
 * Unlike GuessLikeAdapter, there is no type switch here.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.lantevan.hjshop.R;
import com.lantevan.modal.RecordsBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonDelegateAdapter;
import com.lantevan.util.PriceUtil;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;

public class HomeGuessLikeAdapter extends CommonDelegateAdapter<RecordsBean> {
    /**
     * Returned as-is from onCreateLayoutHelper. The caller's instance is used directly, so any
     * later change the caller makes to it affects this section.
     */
    StaggeredGridLayoutHelper staggeredGridLayoutHelper;

    public HomeGuessLikeAdapter(Context mContext, StaggeredGridLayoutHelper staggeredGridLayoutHelper) {
        super(mContext);
        this.staggeredGridLayoutHelper = staggeredGridLayoutHelper;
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


        // Appends an OSS image-processing style query to the image URL before Glide loads it.
        Glide.with(mContext).load(bean.getImage()+"?x-oss-process=style/list").into(iv_pic);
        tv_goods_class.setText(bean.getName());
        tv_sale_price.setText(bean.getDepict());
        String coin = "";
        // Type 1 shows the raw value in the label. Other types convert the value from hundredths.
        // An empty or null value leaves the label empty.
        if (bean.getType() == 1) {
            coin = "返"+bean.getValue()+"粮票";
        } else {
            if (bean.getValue()!=null&&!"".equals(bean.getValue())){
                // Example: "205" gives the float 2.05, which widens to about 2.0499999523 as a
                // double. Rounding half-up to two places in BigDecimal brings it back to 2.05. A
                // non-numeric value makes parseInt throw.
                double s = Integer.parseInt(bean.getValue())/100f;
                BigDecimal value = new BigDecimal(s);
                double valueDouble =  value.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (bean.getValue()!=null&&!"".equals(bean.getValue())) coin = "赚"+valueDouble+"金币";
                else coin = "";
            }
        }
        tv_sale_return_coin.setText(coin);
        // The sales count is always filled in and never hidden in this section.
        tv_sale_count.setText(bean.getSalesCount() + "人已购买");
        iv_sale_price.setText("￥" + PriceUtil.getPriceText(bean.getSalesPrice()));
        tv_goods_real_price.setText("￥" + PriceUtil.getPriceText(bean.getMarketPrice()));

    }


    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return staggeredGridLayoutHelper;
    }
}
