/*
 * Binds tab menu entries into item_home_food_menu rows, setting each entry's text and loading its
 * image with Glide into the icon view; the list itself comes from the CommonRecyclerAdapter base.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.TkHomeTab;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.bumptech.glide.Glide;

public class TkTabMenuAdapter extends CommonRecyclerAdapter<TkHomeTab.Menu> {

    public TkTabMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_home_food_menu;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.get(R.id.img_icon);
        TextView textView = (TextView) holder.get(R.id.tv_text);

        textView.setText(getList().get(position).getText());
        // Uses the base class's context, since this adapter stores none of its own.
        Glide.with(mContext).load(getList().get(position).getImg()).into(imageView);
    }
}
