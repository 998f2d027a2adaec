/*
 * A WXDiv subclass with no added behaviour, so its children render and lay out exactly as in a
 * plain div.
 */
package com.solmera.app.component;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXDiv;
import org.apache.weex.ui.component.WXVContainer;

public class ListWrapperComponent extends WXDiv {
    public ListWrapperComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
}
