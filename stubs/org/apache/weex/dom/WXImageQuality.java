// Stand-in for Weex (org.apache.weex), which no registry here serves.
package org.apache.weex.dom;

public enum WXImageQuality {
    ORIGINAL, LOW, NORMAL, HIGH, AUTO
}
