// Stand-in for Weex (org.apache.weex), which no registry here serves: base of the native
// components a page is built from. With no renderer here, a component only makes its host view
// when createView is called; events it fires have no JS side to reach.
package org.apache.weex.ui.component;

import android.content.Context;
import android.view.View;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;

import java.util.Map;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance mInstance;
    private final WXVContainer mParent;
    private final BasicComponentData mBasicComponentData;
    private T mHost;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this.mInstance = instance;
        this.mParent = parent;
        this.mBasicComponentData = basicComponentData;
    }

    /** Makes the native view; components without a view of their own return null. */
    protected T initComponentHostView(Context context) {
        return null;
    }

    protected void onHostViewInitialized(T host) {
    }

    public void createView() {
        if (mHost == null) {
            mHost = initComponentHostView(getContext());
            if (mHost != null) {
                onHostViewInitialized(mHost);
            }
        }
    }

    public T getHostView() {
        return mHost;
    }

    public Context getContext() {
        return mInstance.getContext();
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }

    public WXVContainer getParent() {
        return mParent;
    }

    public String getRef() {
        return mBasicComponentData == null ? null : mBasicComponentData.mRef;
    }

    /** Width of the page's viewport in Weex units. */
    public int getViewPortWidth() {
        return mInstance.getInstanceViewPortWidth();
    }

    /** Styles are applied by the layout engine, which this stand-in does not have. */
    public void updateStyles(Map<String, Object> styles) {
    }

    public void fireEvent(String type, Map<String, Object> params) {
        mInstance.fireEvent(getRef(), type, params);
    }
}
