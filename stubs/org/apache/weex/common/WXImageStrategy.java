// Stand-in for Weex (org.apache.weex), which no registry here serves: how an image is to be
// loaded, passed to the image adapter.
package org.apache.weex.common;

public class WXImageStrategy {
    public boolean isClipping;
    public boolean isSharpen;
    public int blurRadius;
    public String placeHolder;
}
