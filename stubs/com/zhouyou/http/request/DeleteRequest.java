// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: a DELETE request.
package com.zhouyou.http.request;

public class DeleteRequest extends BaseBodyRequest<DeleteRequest> {
    public DeleteRequest(String url) {
        super(url, "DELETE");
    }
}
