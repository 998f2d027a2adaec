package com.zh.networkframe.model;

import java.util.LinkedHashMap;

/**
 * Headers sent with a request, in the order they were put.
 */
public class RequestHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
