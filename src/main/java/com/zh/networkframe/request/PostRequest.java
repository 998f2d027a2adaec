/*
 * Sends the JSON text given to postJson as the request body, typed application/json with UTF-8.
 */
package com.zh.networkframe.request;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST request whose body is a JSON text.
 */
public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private String json = "";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest postJson(String json) {
        // A null text, like no postJson call at all, sends an empty body.
        this.json = json == null ? "" : json;
        return this;
    }

    @Override
    protected void setMethod(Request.Builder builder) {
        builder.post(RequestBody.create(MEDIA_TYPE_JSON, json));
    }
}
