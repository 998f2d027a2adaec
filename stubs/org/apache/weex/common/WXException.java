// Stand-in for Weex (org.apache.weex), which no registry here serves.
package org.apache.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
