package com.lantevan.util;

import com.google.gson.Gson;

/**
 * One shared Gson for parsing response data. Gson is thread-safe, so every caller may use it.
 */
public class JsonUtil {
    public static final Gson gson = new Gson();
}
