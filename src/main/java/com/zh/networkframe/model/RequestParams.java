package com.zh.networkframe.model;

import java.util.LinkedHashMap;

/**
 * Parameters sent in the query string of a request.
 */
public class RequestParams {
    public LinkedHashMap<String, Object> urlParamsMap = new LinkedHashMap<>();
}
