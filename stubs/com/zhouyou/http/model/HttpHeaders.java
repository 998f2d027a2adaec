// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: request headers.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }
}
