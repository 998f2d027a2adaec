// Stand-in for Weex (org.apache.weex), which no registry here serves: the <list> component, hosted
// in a BounceRecyclerView.
package org.apache.weex.ui.component.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXVContainer;
import org.apache.weex.ui.view.refresh.wrapper.BounceRecyclerView;

public class WXListComponent extends WXVContainer<BounceRecyclerView> {
    public WXListComponent(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected BounceRecyclerView initComponentHostView(Context context) {
        return new BounceRecyclerView(context, RecyclerView.VERTICAL);
    }
}
