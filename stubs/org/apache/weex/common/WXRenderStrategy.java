// Stand-in for Weex (org.apache.weex), which no registry here serves.
package org.apache.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC,
    APPEND_ONCE
}
