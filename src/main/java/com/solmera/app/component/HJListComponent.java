/*
 * A Weex list component whose host-view override returns the superclass's BounceRecyclerView
 * unchanged, so it lays out and scrolls exactly like WXListComponent.
 */
package com.solmera.app.component;

import android.content.Context;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXVContainer;
import org.apache.weex.ui.component.list.WXListComponent;
import org.apache.weex.ui.view.refresh.wrapper.BounceRecyclerView;

public class HJListComponent extends WXListComponent {
    public HJListComponent(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, lazy, basicComponentData);
    }
    @Override
    protected BounceRecyclerView initComponentHostView(Context context) {
        BounceRecyclerView  rv=super.initComponentHostView(context);
        return rv;
    }
}
