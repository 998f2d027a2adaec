/*
 * BaseQuickAdapter that loads each image URL into the item_goods_detail layout, asking the image
 * server for a list style.
 */
package com.lantevan.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.lantevan.hjshop.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    RecyclerView.ViewHolder holder;

    public GoodsDetailImageAdapter(List<String> list) {
        super(R.layout.item_goods_detail, list);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_detail);
        // Appends a processing-style query to the URL, e.g. ".../a.jpg" becomes
        // ".../a.jpg?x-oss-process=style/list".
        Glide.with(mContext).load(item + "?x-oss-process=style/list")
                .into(imageView);
    }
}
