// Stand-in for Weex (org.apache.weex), which no registry here serves: a callback handed to a
// module method by the JS side.
package org.apache.weex.bridge;

public interface JSCallback {
    /** Delivers data once; the JS side drops the callback afterwards. */
    void invoke(Object data);

    /** Delivers data and keeps the callback for later calls. */
    void invokeAndKeepAlive(Object data);
}
