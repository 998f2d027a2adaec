/*
 * Shows a floor of one to three activity posters in one of three layouts: a single image, a
 * two-image row or a three-image row, chosen by how many activities the floor holds. init wires
 * each image so that a click reports the image view, its slot within its layout, the holder
 * position and the bound data to onFloorItemChildClickListener. setData shows the matching layout,
 * hides the other two and loads each activity image with Glide in list order.
 */
package com.lantevan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantevan.hjshop.R;
import com.lantevan.modal.FloorDTOSBean;
import com.lantevan.modal.SmsActivityDTOsBean;
import com.bumptech.glide.Glide;

public class PosterFloorViewHolder extends VBaseHolder<FloorDTOSBean> {

    String text = "马上抢";

    public PosterFloorViewHolder(View itemView) {
        super(itemView);
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void init() {
        // The second argument is the image's slot within its own layout, so the first image of
        // every layout reports 0. The listener can use that slot to pick the activity at the same
        // list index.
        setClickListener(R.id.iv_single, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and mData are read when the click happens, not when the listener is
                // set, so they reflect the latest binding.
                onFloorItemChildClickListener.onItemChildClick(get(R.id.iv_single), 0, position, mData);
            }
        });

        setClickListener(R.id.iv_double_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFloorItemChildClickListener.onItemChildClick(get(R.id.iv_double_1), 0, position, mData);
            }
        });

        setClickListener(R.id.iv_double_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFloorItemChildClickListener.onItemChildClick(get(R.id.iv_double_2), 1, position, mData);
            }
        });

        setClickListener(R.id.iv_third_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFloorItemChildClickListener.onItemChildClick(get(R.id.iv_third_1), 0, position, mData);
            }
        });

        setClickListener(R.id.iv_third_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFloorItemChildClickListener.onItemChildClick(get(R.id.iv_third_2), 1, position, mData);
            }
        });

        setClickListener(R.id.iv_third_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFloorItemChildClickListener.onItemChildClick(get(R.id.iv_third_3), 2, position, mData);
            }
        });
    }

    @Override
    public void setData(int position, FloorDTOSBean data) {
        super.setData(position, mData);
        // 按活动数量显示单图、双图或三图
        ImageView iv_single = get(R.id.iv_single);
        LinearLayout ll_double = get(R.id.ll_double);
        LinearLayout ll_third = get(R.id.ll_third);
        // Sizes other than 1, 2 or 3 match no case, so the three layouts keep the visibility and
        // images left by the previous binding.
        switch (data.getSmsActivityDTOs().size()){
            case 1:
                // Same view as iv_single, since both lookups use R.id.iv_single.
                ImageView imageView = get(R.id.iv_single);
                iv_single.setVisibility(View.VISIBLE);
                ll_double.setVisibility(View.GONE);
                ll_third.setVisibility(View.GONE);

                Glide.with(mContext)
                        .load(data.getSmsActivityDTOs().get(0).getImage())
                        .into(imageView);

                break;
            case 2:
                ImageView iv_double_1 = get(R.id.iv_double_1);
                Glide.with(mContext)
                        .load(data.getSmsActivityDTOs().get(0).getImage())
                        .into(iv_double_1);

                ImageView iv_double_2 = get(R.id.iv_double_2);
                Glide.with(mContext)
                        .load(data.getSmsActivityDTOs().get(1).getImage())
                        .into(iv_double_2);

                iv_single.setVisibility(View.GONE);
                ll_double.setVisibility(View.VISIBLE);
                ll_third.setVisibility(View.GONE);
                break;
            case 3:
                ImageView iv_third_1 = get(R.id.iv_third_1);
                Glide.with(mContext)
                        .load(data.getSmsActivityDTOs().get(0).getImage())
                        .into(iv_third_1);

                ImageView iv_third_2 = get(R.id.iv_third_2);
                Glide.with(mContext)
                        .load(data.getSmsActivityDTOs().get(1).getImage())
                        .into(iv_third_2);

                ImageView iv_third_3 = get(R.id.iv_third_3);
                Glide.with(mContext)
                        .load(data.getSmsActivityDTOs().get(2).getImage())
                        .into(iv_third_3);

                iv_single.setVisibility(View.GONE);
                ll_double.setVisibility(View.GONE);
                ll_third.setVisibility(View.VISIBLE);
                break;
        }
    }
}
