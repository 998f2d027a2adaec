/*
 * Shows a horizontal row of poster share actions, each one an icon and a label. onBindViewHolder
 * takes the icon and label from two parallel static arrays by position. Index i in icons and in
 * texts describes the same entry, so the arrays must keep the same length and order. A position of
 * four or more throws ArrayIndexOutOfBoundsException.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;

public class PosterMenuAdapter extends CommonRecyclerAdapter<Integer> {

    private static final int[] icons = {R.mipmap.icon_wechat, R.mipmap.icon_wechat_circle, R.mipmap.icon_save, R.mipmap.icon_copy_link};
    private static final String[] texts = {"微信", "朋友圈", "保存海报", "复制链接"};
    private int channel;

    public PosterMenuAdapter(Context context, int channel) {
        super(context);
        this.channel = channel;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_poster_menu;
    }

    @Override
    public int onDirection() {
        return LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView imgIcon = holder.get(R.id.img_icon);
        TextView tvText = holder.get(R.id.tv_text);
        // Binds by position only; the list's Integer items are not read here.
        imgIcon.setImageResource(icons[position]);
        tvText.setText(texts[position]);
    }

}
