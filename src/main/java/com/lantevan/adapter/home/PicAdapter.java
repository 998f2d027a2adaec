/*
 * Binds each String in the adapter's list, taken as an image URL, to the iv_pic ImageView of
 * item_pic_image through Glide; the list, getList and mContext come from CommonRecyclerAdapter.
 */
package com.lantevan.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.lantevan.hjshop.R;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.bumptech.glide.Glide;

public class PicAdapter extends CommonRecyclerAdapter<String> {
    public PicAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_pic_image;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
       ImageView imageView= (ImageView) holder.get(R.id.iv_pic);
       // No load is started for null entries; other entries get the fixed query suffix appended
       // before loading.
       if (getList().get(position)!=null){
           Glide.with(mContext).load(getList().get(position) + "?x-oss-process=style/list").into(imageView);
       }

    }
}
