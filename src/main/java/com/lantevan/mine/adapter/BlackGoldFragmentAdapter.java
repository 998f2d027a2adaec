/*
 * Shows statistics item rows through CommonRecyclerAdapter, which takes the row layout from
 * onCreateViewLayoutID and the data from getList(). Binding fetches child views by id through
 * BaseViewHolder.get. It loads the item's icon URL with Glide, cropped to a circle, with ic_face
 * as the placeholder. It then sets the title and a signed, coloured amount.
 */
package com.lantevan.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.mine.bean.BlackGoldStatisticsBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class BlackGoldFragmentAdapter extends CommonRecyclerAdapter<BlackGoldStatisticsBean.ItemListBean> {


    public BlackGoldFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_black_gold_fragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BlackGoldStatisticsBean.ItemListBean itemListBean = getList().get(position);
        ImageView imgIcon = holder.get(R.id.iv_black_fragment);
        TextView tvTitle = holder.get(R.id.tv_black_fragment_title);
        TextView tvInfo = holder.get(R.id.tv_black_fragment_info);
        TextView tvDate = holder.get(R.id.tv_black_fragment_date);
        TextView tvAmount = holder.get(R.id.tv_black_fragment_price);
        // into() replaces any earlier Glide request on the same ImageView, so a recycled row does
        // not end up showing the previous item's icon.
        Glide.with(mContext).load(itemListBean.getIconUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.ic_face).into(imgIcon);
        tvTitle.setText(itemListBean.getTitle());
        // An empty or null amount clears the amount view. Zero counts as a gain here, so
        // "0" shows as "+0" in the first colour, unlike BlackGoldFragmentInfoAdapter. A non-empty
        // amount must parse as a number.
        if(!TextUtils.isEmpty(itemListBean.getAmt())){
            if(Double.parseDouble(itemListBean.getAmt()) >= 0){
                // The plus sign is added here because the amount text carries none when it is not
                // negative; for example "12.5" is shown as "+12.5".
                tvAmount.setText("+"+itemListBean.getAmt());
                tvAmount.setTextColor(mContext.getResources().getColor(R.color.color_red_d63f3f));
            }else{
                tvAmount.setText(itemListBean.getAmt());
                tvAmount.setTextColor(mContext.getResources().getColor(R.color.color_green_46812e));
            }
        }else{
            // The text is cleared rather than skipped, so a recycled row does not keep the
            // previous item's amount.
            tvAmount.setText("");
        }
    }
}
