// Stand-in for Weex (org.apache.weex), which no registry here serves: a request that a page asks
// the HTTP adapter to send.
package org.apache.weex.common;

import java.util.Map;

public class WXRequest {
    public Map<String, String> paramMap;
    public String url;
    public String method;
    public String body;
    public int timeoutMs;
}
