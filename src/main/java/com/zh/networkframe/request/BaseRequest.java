/*
 * Holds a request's settings, turns them into an OkHttp Request and runs it. Setters return the
 * subclass type R so calls chain; generateRequest builds the url with its query, adds the headers,
 * then lets the subclass set method and body. execute hands each callback step to the main thread
 * through OkHttpUtils, in the order onBefore, then onError or onResponse, then onAfter.
 */
package com.zh.networkframe.request;

import com.zh.networkframe.callback.MyBeanCallBack;
import com.zh.networkframe.model.RequestHeaders;
import com.zh.networkframe.model.RequestParams;
import com.zh.networkframe.utils.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request being set up: url, tag, query parameters and headers. execute sends it through the
 * shared OkHttp client and reports to the callback on the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    protected String url;
    protected Object tag;
    protected RequestParams params = new RequestParams();
    protected RequestHeaders headers = new RequestHeaders();

    public BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(RequestParams params) {
        if (params != null) {
            // Merges into the existing map; a key given again takes the new value and keeps its
            // first position.
            this.params.urlParamsMap.putAll(params.urlParamsMap);
        }
        return (R) this;
    }

    public R headers(RequestHeaders headers) {
        if (headers != null) {
            this.headers.headersMap.putAll(headers.headersMap);
        }
        return (R) this;
    }

    /**
     * Sets the method and body of the request.
     */
    protected abstract void setMethod(Request.Builder builder);

    /**
     * The url with the query parameters appended; throws for an url OkHttp cannot parse.
     */
    protected HttpUrl buildUrl() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : params.urlParamsMap.entrySet()) {
            Object value = entry.getValue();
            // Values become text through String.valueOf and are encoded by OkHttp; a null value
            // adds the name with no value.
            builder.addQueryParameter(entry.getKey(), value == null ? null : String.valueOf(value));
        }
        return builder.build();
    }

    public Request generateRequest() {
        Request.Builder builder = new Request.Builder().url(buildUrl()).tag(tag);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            // header replaces any earlier value of the same name.
            builder.header(entry.getKey(), entry.getValue());
        }
        setMethod(builder);
        return builder.build();
    }

    /**
     * Builds the request here (so a bad url throws to the caller), then sends it asynchronously.
     */
    public <T> void execute(final MyBeanCallBack<T> callback) {
        final Request request = generateRequest();
        final OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // On the main thread onBefore runs at once, before the call is enqueued; from another
        // thread it is posted, ahead of any result posted later through the same handler.
        okHttpUtils.runOnMain(() -> callback.onBefore(BaseRequest.this));
        okHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                okHttpUtils.runOnMain(() -> {
                    callback.onError(request, null, e);
                    callback.onAfter(null, request, null, e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful means a code from 200 to 299; any other, e.g. 404 Not Found,
                // becomes the exception "HTTP 404 Not Found" and the body is closed unread.
                if (!response.isSuccessful()) {
                    response.close();
                    Exception e = new IOException("HTTP " + response.code() + " " + response.message());
                    okHttpUtils.runOnMain(() -> {
                        callback.onError(request, response, e);
                        callback.onAfter(null, request, response, e);
                    });
                    return;
                }
                T result;
                try {
                    // Runs on OkHttp's background thread; string() reads the whole body and closes
                    // it, and a parse failure goes to onError like a bad status.
                    result = callback.convertResponse(response.body().string());
                } catch (Exception e) {
                    response.close();
                    okHttpUtils.runOnMain(() -> {
                        callback.onError(request, response, e);
                        callback.onAfter(null, request, response, e);
                    });
                    return;
                }
                okHttpUtils.runOnMain(() -> {
                    try {
                        callback.onResponse(result);
                    } finally {
                        // In finally, so onAfter still runs when onResponse throws; the exception
                        // passed here is null.
                        callback.onAfter(result, request, response, null);
                    }
                });
            }
        });
    }
}
