/*
 * Binds recommended goods into item_new_recommand. Each row gets a rounded image with an OSS style
 * query, the name, the sales count followed by a fixed label, the sale price, and the market
 * price. The market price has a line drawn through it, and the countdown view tv_goods_time is
 * always hidden.
 */
package com.lantevan.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.newRecommandBean;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.glide.RoundImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewRecommadAdapter extends BaseQuickAdapter<newRecommandBean, BaseViewHolder> {

    public NewRecommadAdapter(List<newRecommandBean> mList) {
        super(R.layout.item_new_recommand, mList);
    }

    @Override
    protected void convert(BaseViewHolder holder, newRecommandBean bean) {
        // A new transformation object is built for every bound row.
        RequestOptions options = new RequestOptions()
                .transform(new RoundImageLoader(mContext, 10));
        Glide.with(mContext).load(bean.getImage() + "?x-oss-process=style/list")
                .apply(options)
                .into((ImageView) holder.getView(R.id.iv_goods));
        holder.setText(R.id.tv_goods_name, bean.getName());
        // The count is concatenated as text, so a null count would display as "null" before the
        // label.
        holder.setText(R.id.tv_goods_sales, bean.getSalesCount() + "人已抢购");
        holder.setText(R.id.iv_sale_price, "¥" + PriceUtil.getPriceText(bean.getSalesPrice()));
        holder.setText(R.id.tv_goods_real_price, "¥" + PriceUtil.getPriceText(bean.getMarketPrice()));
        holder.getView(R.id.tv_goods_time).setVisibility(View.GONE);
        TextView goodsRealPrice = holder.getView(R.id.tv_goods_real_price);
        // setFlags replaces every existing paint flag with just these two. Any other flag on that
        // paint is cleared, and because this runs on each bind, recycled rows stay consistent.
        goodsRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中间横杠
    }

    @Override
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        super.setOnItemChildClickListener(listener);
    }
}
