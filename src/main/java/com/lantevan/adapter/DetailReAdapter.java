/*
 * Shows recommended goods from OtherGoodsBean items. The last list entry is drawn as a fixed
 * "more" image with blank texts, and every other entry shows its own image, name, price and sales
 * count. The first row also shows a left spacer view.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.OtherGoodsBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.PriceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class DetailReAdapter extends CommonRecyclerAdapter<OtherGoodsBean> {
    private Context context;

    public DetailReAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int onDirection() {
        return 0;
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.ll_detail_rm;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        OtherGoodsBean itemBean = getList().get(position);
        View vw_left = holder.get(R.id.vw_left);
        ImageView iv_pic = holder.get(R.id.iv_pic);
        TextView tv_desc = holder.get(R.id.tv_desc);
        TextView tv_price = holder.get(R.id.tv_price);
        TextView tv_sales_count = holder.get(R.id.tv_sales_count);
        // the last item is the "more" placeholder
        if (position == getList().size()-1){
            Glide.with(context).load(R.mipmap.bg_like_more).into(iv_pic);
            // Texts are cleared rather than hidden, so a recycled row shows nothing left over from
            // its old item.
            tv_desc.setText("");
            tv_price.setText("");
            tv_sales_count.setText("");
        }else {
            // The placeholder shows until the image loads, and corners are rounded by 4dp
            // converted to pixels.
            Glide.with(context).load(itemBean.getImage()).placeholder(R.mipmap.ic_goods_recommend).transform(new RoundedCorners(DensityUtils.dip2px(context,4))).into(iv_pic);
            tv_desc.setText(itemBean.getName());
            tv_price.setText("¥"+ PriceUtil.getPriceText(itemBean.getSalesPrice()));
            // Sales count is wrapped as 已售N件, for example 已售35件 for a count of 35.
            tv_sales_count.setText("已售"+itemBean.getSalesCount()+"件");
        }
        // Only index 0 shows the spacer. With a single entry, that row is both first and last, so
        // it shows the "more" image and the spacer together.
        if (position==0){
            vw_left.setVisibility(View.VISIBLE);
        }else {
            vw_left.setVisibility(View.GONE);
        }
    }
}
