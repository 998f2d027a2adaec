package com.zh.networkframe.callback;

import com.alibaba.fastjson.JSON;
import com.zh.networkframe.request.BaseRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of a request, called on the main thread: onBefore, then onResponse or onError, then
 * onAfter. T is the type the body is turned into: the text itself for String, else a bean
 * parsed from JSON.
 */
public abstract class MyBeanCallBack<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract void onResponse(T t);

    /**
     * response is null when no response arrived; e tells why.
     */
    public void onError(Request request, Response response, Exception e) {
    }

    public void onAfter(T t, Request request, Response response, Exception e) {
    }

    /**
     * Called off the main thread with the body text of a successful response.
     */
    @SuppressWarnings("unchecked")
    public T convertResponse(String body) throws Exception {
        Type type = String.class;
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        if (type == String.class) {
            return (T) body;
        }
        return JSON.parseObject(body, type);
    }
}
