// Stand-in for Weex (org.apache.weex), which no registry here serves: the HTTP adapter's answer.
package org.apache.weex.common;

public class WXResponse {
    public String statusCode;
    public byte[] originalData;
    public String errorCode;
    public String errorMsg;
}
