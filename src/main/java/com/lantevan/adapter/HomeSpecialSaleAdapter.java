/*
 * Lays out home icon entries so that five fit across the screen. Each one shows its name and its
 * icon image, loaded with an OSS style query appended to the URL.
 */
package com.lantevan.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.IconsBean;
import com.lantevan.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeSpecialSaleAdapter extends BaseQuickAdapter<IconsBean, BaseViewHolder> {
    public HomeSpecialSaleAdapter(List<IconsBean> mSpecialSaleBean) {
        super(R.layout.item_home_icon, mSpecialSaleBean);
    }

    @Override
    protected void convert(BaseViewHolder holder, IconsBean bean) {
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.rl_container).getLayoutParams();
        // Width per cell is the screen width minus 30dp, divided by 5 with integer division. For
        // example, 1080px minus 90px gives 990, and 990 / 5 = 198px per cell.
        int width = Utils.screeWidthPx(mContext) - Utils.dpToPx(mContext, 30);
        int span = 5;
        layoutParams.width = width / span;
        holder.getView(R.id.rl_container).setLayoutParams(layoutParams);
        holder.setText(R.id.tv_module, bean.getName());
        // The style query is appended unconditionally, so the icon value must be a URL without its
        // own query string.
        Glide.with(mContext).load(bean.getIcon() + "?x-oss-process=style/list").into((ImageView) holder.getView(R.id.iv_icon));
    }
}
