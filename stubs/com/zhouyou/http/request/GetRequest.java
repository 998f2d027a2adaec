// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: a GET request; its
// params go into the query.
package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequest(HttpUrl url) {
        HttpUrl.Builder withQuery = url.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            withQuery.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(withQuery.build()).get();
    }
}
