/*
 * Shows a list of image strings as a column of detail pictures: TkBaseAdapter hands each string to
 * onBindView, which loads it with Glide into the row's image view.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lantevan.hjshop.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class TkGoodsDetailImageAdapter extends TkBaseAdapter<String> {

    private Context context;

    public TkGoodsDetailImageAdapter(List<String> list, Context context) {
        super(list);
        this.context = context;
    }

    @Override
    protected void onBindView(TkBaseItemHolder holder, int position, String str) {

        ImageView imageView = (ImageView) holder.findViewById(R.id.img_detail);

        Glide.with(context).load(str).into(imageView);
    }

    @Override
    protected int getLayoutRes(int position) {
        // Every position uses the same layout, so the position argument is ignored and all rows
        // share one view type.
        return R.layout.item_goods_detail_img;
    }
}
