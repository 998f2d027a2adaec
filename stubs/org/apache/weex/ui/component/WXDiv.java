// Stand-in for Weex (org.apache.weex), which no registry here serves: the plain <div> container.
package org.apache.weex.ui.component;

import android.content.Context;
import android.widget.FrameLayout;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;

public class WXDiv extends WXVContainer<FrameLayout> {
    public WXDiv(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected FrameLayout initComponentHostView(Context context) {
        return new FrameLayout(context);
    }
}
