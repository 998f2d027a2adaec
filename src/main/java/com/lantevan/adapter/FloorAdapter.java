/*
 * Lays out one promotional floor as one, two or three images, chosen by how many activity entries
 * the floor holds. For each count it loads the images, shows the matching container and hides the
 * other two. Each image's click passes its entry's target type and value to Utils.push. Any other
 * count falls into an empty default, so the row's views are left as they were.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantevan.hjshop.R;
import com.lantevan.modal.FloorDTOSBean;
import com.lantevan.modal.SmsActivityDTOsBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.util.Utils;
import com.bumptech.glide.Glide;

public class FloorAdapter extends CommonRecyclerAdapter<FloorDTOSBean> {

    public FloorAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_floor_img;
    }

    @Override
    public int onDirection() {
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Reads the base class's mList directly rather than through getList.
        FloorDTOSBean bean = mList.get(position);
        ImageView singleImg = holder.get(R.id.iv_single);
        LinearLayout doubleLayout = holder.get(R.id.ll_double);
        LinearLayout thirdLayout = holder.get(R.id.ll_third);
        switch (((FloorDTOSBean) mList.get(position)).getSmsActivityDTOs().size()) {
            case 1: {
                // Same view as singleImg, fetched again for the one-image case.
                ImageView imageView = holder.get(R.id.iv_single);
                singleImg.setVisibility(View.VISIBLE);
                doubleLayout.setVisibility(View.GONE);
                thirdLayout.setVisibility(View.GONE);
                Glide.with(mContext).load(bean.getSmsActivityDTOs().get(0).getImage()).into(imageView);
                // The lambda captures this row's bean, so a click reads the entry at click time,
                // e.g. the single image pushes entry 0's target.
                imageView.setOnClickListener(v -> {
                    SmsActivityDTOsBean bean1 = bean.getSmsActivityDTOs().get(0);
                    push(bean1.getTarget().getType(), bean1.getTarget().getValue());
                });
            }
            break;
            case 2: {
                // Two entries fill the left and right images of the double layout, in list order.
                ImageView imageViewLeft = holder.get(R.id.iv_double_1);
                Glide.with(mContext).load(bean.getSmsActivityDTOs().get(0).getImage())
                        .into(imageViewLeft);
                ImageView imageViewRight = holder.get(R.id.iv_double_2);
                Glide.with(mContext).load(bean.getSmsActivityDTOs().get(1).getImage()).into(imageViewRight);

                singleImg.setVisibility(View.GONE);
                doubleLayout.setVisibility(View.VISIBLE);
                thirdLayout.setVisibility(View.GONE);
                imageViewLeft.setOnClickListener(v ->
                {
                    SmsActivityDTOsBean bean1 = bean.getSmsActivityDTOs().get(0);
                    push(bean1.getTarget().getType(), bean1.getTarget().getValue());
                });
                imageViewRight.setOnClickListener(v ->
                {
                    SmsActivityDTOsBean bean1 = bean.getSmsActivityDTOs().get(1);
                    push(bean1.getTarget().getType(), bean1.getTarget().getValue());
                });
            }
            break;
            case 3: {

                // Three entries map to the left, middle and right images in list order, indices 0
                // to 2.
                ImageView imageViewLeft = holder.get(R.id.iv_third_1);
                Glide.with(mContext).load(bean.getSmsActivityDTOs().get(0).getImage()).into(imageViewLeft);
                ImageView imageViewMiddle = holder.get(R.id.iv_third_2);
                Glide.with(mContext).load(bean.getSmsActivityDTOs().get(1).getImage()).into(imageViewMiddle);
                ImageView imageViewRight = holder.get(R.id.iv_third_3);
                Glide.with(mContext).load(bean.getSmsActivityDTOs().get(2).getImage()).into(imageViewRight);

                singleImg.setVisibility(View.GONE);
                doubleLayout.setVisibility(View.GONE);
                thirdLayout.setVisibility(View.VISIBLE);
                imageViewLeft.setOnClickListener(v ->
                {
                    SmsActivityDTOsBean bean1 = bean.getSmsActivityDTOs().get(0);
                    push(bean1.getTarget().getType(), bean1.getTarget().getValue());
                });
                imageViewMiddle.setOnClickListener(v ->
                {
                    SmsActivityDTOsBean bean1 = bean.getSmsActivityDTOs().get(1);
                    push(bean1.getTarget().getType(), bean1.getTarget().getValue());
                });
                imageViewRight.setOnClickListener(v ->
                {
                    SmsActivityDTOsBean bean1 = bean.getSmsActivityDTOs().get(2);
                    push(bean1.getTarget().getType(), bean1.getTarget().getValue());
                });
            }
            break;
            // Counts of zero or above three change no visibility, images or listeners.
            default: {
            }
        }
    }

    /**
     * Forwards to Utils.push with the adapter's context; linkSign is the target type and linkValue
     * its value.
     */
    public void push(int linkSign, String linkValue) {
        Utils.push(mContext, linkSign, linkValue);
    }
}
