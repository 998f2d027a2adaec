/*
 * Binds each IconsBean into a view_home_menu item showing its name and OSS-styled icon. A tap on
 * an item logs an analytics event with the item's position. It then hands the icon's target type
 * and value to Utils.pushBase, along with a map holding the icon's name under "title".
 */
package com.lantevan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.IconsBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.Utils;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class HomeMenuAdapter extends CommonRecyclerAdapter<IconsBean> {


    public HomeMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.view_home_menu;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final IconsBean iconsBean = mList.get(position);
        TextView tvName = (TextView) holder.get(R.id.tv_name);
        ImageView ivPic = (ImageView) holder.get(R.id.iv_icon);
        LinearLayout llItem = (LinearLayout) holder.get(R.id.ll_item);
        tvName.setText(iconsBean.getName());
        // Appends an OSS image-processing style query to the icon URL before Glide loads it.
        Glide.with(mContext).load(iconsBean.getIcon()+"?x-oss-process=style/list").into(ivPic);
        // The listener captures this bind's position and bean. Each bind sets a fresh listener, so
        // a recycled view always acts on the item it currently shows.
        llItem.setOnClickListener((View v)->{
            Map<String, Object> map = new HashMap<>();
            map.put("1", String.valueOf(position));
            MobclickAgent.onEventObject(mContext, "Button-icon", map);

                    Map<String,String> mapStr = new HashMap<>();
                    mapStr.put("title",iconsBean.getName());

            Utils.pushBase(mContext,iconsBean.getTarget().getType(),iconsBean.getTarget().getValue(),mapStr);

        });
        

    }

    @Override
    public int onDirection() {
        return 0;
    }
}
