/*
 * Binds recommended goods into a horizontal list. Each card shows an image, a name, a price, a
 * sales count and a share-reward label built from the item's value. Prices are formatted through
 * PriceUtil.getPriceText, and only the first card shows the left spacer view.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.OtherGoodsBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.GlideUtil;
import com.lantevan.util.PriceUtil;
import com.zh.custom_view.commonshapeview.CommonShapeButton;

public class RecomendAdapter extends CommonRecyclerAdapter<OtherGoodsBean> {

    private Context context;
    public RecomendAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.view_detail_recomend;
    }

    @Override
    public int onDirection() {
        return LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each item is taken from the base class list at the bound position.
        OtherGoodsBean mData = getList().get(position);
        View mVwLeft = holder.get(R.id.vw_left);
        ImageView mIvPic = holder.get(R.id.iv_pic);
        TextView mTvDesc = holder.get(R.id.tv_desc);
        TextView mTvPrice = holder.get(R.id.tv_price);
        TextView mTvSalesCount = holder.get(R.id.tv_sales_count);
        CommonShapeButton mCsbShare = holder.get(R.id.csb_share);

        GlideUtil.loadImageTop(context, mData.getImage(), mIvPic);
        mTvDesc.setText(mData.getName());
        mTvPrice.setText("¥" + PriceUtil.getPriceText(mData.getSalesPrice()));
        mTvSalesCount.setText("已售" + mData.getSalesCount() + "件");
        // The reward label converts the item's value to an Integer and formats it the same way as
        // the sales price.
        String text = "分享赚" + PriceUtil.getPriceText(Integer.valueOf(mData.getValue()));
        mCsbShare.setText(text);
        // Both branches set visibility because holders are recycled. Without the else, a holder
        // first used for position 0 would keep showing its spacer at later positions.
        if (position == 0) {
            mVwLeft.setVisibility(View.VISIBLE);
        } else {
            mVwLeft.setVisibility(View.GONE);
        }
    }

}
