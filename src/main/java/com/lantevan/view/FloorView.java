/*
 * Builds a strip of campaign images from a home-page data bean. For each floor in the campaign
 * area it makes a vertical child layout, fills it with one ImageView per activity image, and
 * appends the child to this layout. The attribute-set constructor only calls the superclass, so
 * content exists only when the bean constructor is used.
 */
package com.lantevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.lantevan.modal.HomeBean;
import com.bumptech.glide.Glide;

public class FloorView extends LinearLayout {

    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloorView(Context context, HomeBean data) {
        super(context);
        Log.d("flooor__", JSON.toJSONString(data));
        for (int i = 0; i < data.getCompaignAreaV1().getFloorDTOS().size(); i++) {
            LinearLayout ll = new LinearLayout(context);
            // Each floor child fills the width, wraps its height and takes weight 1.
            ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
            ll.setGravity(Gravity.CENTER);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setWeightSum(3f);
            for (int j = 0; j < data.getCompaignAreaV1().getFloorDTOS().get(i).getSmsActivityDTOs().size(); j++) {
                ImageView iv = new ImageView(context);
                // Glide loads the image asynchronously, so the empty ImageView is added at once
                // and shows the image only after loading.
                Glide.with(context).load(data.getCompaignAreaV1().getFloorDTOS().get(i).getSmsActivityDTOs().get(j).getImage()).into(iv);
                ll.addView(iv);
            }
            addView(ll);
        }
    }
}
