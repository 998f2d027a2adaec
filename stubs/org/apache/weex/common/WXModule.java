// Stand-in for Weex (org.apache.weex), which no registry here serves: base of the native modules
// that the JS side calls; the bridge binds each instance to its page.
package org.apache.weex.common;

import org.apache.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
