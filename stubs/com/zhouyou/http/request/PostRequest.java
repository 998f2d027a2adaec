// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: a POST request.
package com.zhouyou.http.request;

public class PostRequest extends BaseBodyRequest<PostRequest> {
    public PostRequest(String url) {
        super(url, "POST");
    }
}
