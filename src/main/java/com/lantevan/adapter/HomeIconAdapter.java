/*
 * Binds each IconsBean into an item_home_icon cell. The cell shows the icon's name and an image
 * Glide loads straight from the icon URL, and its width is worked out from the screen width on
 * each bind.
 */
package com.lantevan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.IconsBean;
import com.lantevan.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeIconAdapter extends BaseQuickAdapter<IconsBean, BaseViewHolder> {
    RecyclerView.ViewHolder holder;

    public HomeIconAdapter(List<IconsBean> data) {
        super(R.layout.item_home_icon, data);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);

    }

    @Override
    protected void convert(BaseViewHolder helper, IconsBean item) {
        // five icons per row across the screen width
        View rlContainer = helper.getView(R.id.rl_container);
        ViewGroup.LayoutParams layoutParams = rlContainer.getLayoutParams();
        // Screen width minus 30 dp, split five ways. On a 1080 px screen where 30 dp is 90 px,
        // each cell is (1080 - 90) / 5 = 198 px. Integer division drops any remainder.
        layoutParams.width = (Utils.screeWidthPx(mContext)-Utils.dpToPx(mContext,30))/5;
        rlContainer.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_module, item.getName());
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_icon));

    }
}
