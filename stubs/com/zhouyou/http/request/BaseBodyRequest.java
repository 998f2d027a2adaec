// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: a request with a
// body: the JSON text given to upJson, else a multipart form when files are added, else a form
// of the params. With a JSON body the params go into the query.
package com.zhouyou.http.request;

import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest> extends BaseRequest<R> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String method;
    private String json;
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    protected BaseBodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    /** Adds files under key to a multipart body; progress is not reported. */
    public R addFileParams(String key, List<File> files, ProgressResponseCallBack responseCallBack) {
        if (key != null && files != null) {
            for (File file : files) {
                fileKeys.add(key);
                this.files.add(file);
            }
        }
        return (R) this;
    }

    @Override
    protected Request.Builder newRequest(HttpUrl url) {
        RequestBody body;
        if (json != null) {
            HttpUrl.Builder withQuery = url.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                withQuery.addQueryParameter(e.getKey(), e.getValue());
            }
            url = withQuery.build();
            body = RequestBody.create(JSON, json);
        } else if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(fileKeys.get(i), file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return new Request.Builder().url(url).method(method, body);
    }
}
