// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: a PUT request.
package com.zhouyou.http.request;

public class PutRequest extends BaseBodyRequest<PutRequest> {
    public PutRequest(String url) {
        super(url, "PUT");
    }
}
