/*
 * Renders a fixed separator image as a Weex component.
 */
package com.solmera.app.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantevan.hjshop.R;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXVContainer;

public class HJDeviderComponent extends WXComponent<View> {
    public HJDeviderComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);

    }
    Context mContext;
    @Override
    protected ImageView initComponentHostView(Context context) {
        ImageView iv=new ImageView(context);
        iv.setImageResource(R.mipmap.sep_img);
        // -1 is MATCH_PARENT, so the image spans the parent's width at a fixed height of 10
        // pixels.
        iv.setLayoutParams(new ViewGroup.LayoutParams(-1,10));
        mContext=context;
        return iv;
    }
}
