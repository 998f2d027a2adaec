package com.zh.networkframe.request;

import okhttp3.Request;

/**
 * A GET request; its parameters go in the query string.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected void setMethod(Request.Builder builder) {
        builder.get();
    }
}
