/*
 * Shows a local image file. The "keyimg" prop is taken as a file path, wrapped in a file Uri and
 * loaded by Glide into the host ImageView.
 */
package com.solmera.app.component;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class UploaderImageComponent extends WXComponent<ImageView> {
    public UploaderImageComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
    Context mContext;
    @Override
    protected ImageView initComponentHostView(final Context context) {
        ImageView iv=new ImageView(context);
        // setKeyimg passes this context to Glide, so the prop must arrive after the host view has
        // been created.
        mContext=context;
        return iv;
    }

    @WXComponentProp(name = "keyimg")
    public void setKeyimg(String keyimg){
        Glide.with(mContext).load(Uri.fromFile(new File(keyimg))).into(getHostView());
    }

}
