package com.lantevan.base.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson conversions between JSON text and beans.
 */
public class FastJsonUtil {

    /** JSON object text to a bean of the class; null for null or empty text. */
    public static <T> T toBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /** JSON array text to a list of beans of the class; null for null or empty text. */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
