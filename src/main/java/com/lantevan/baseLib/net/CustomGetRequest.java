/*
 * Makes GET requests unwrap a ReponseBaseBean envelope. Each execute variant wraps the requested
 * type or callback in a proxy typed as ReponseBaseBean<T>, so the parsed result or the callback
 * sees T rather than the envelope.
 */
package com.lantevan.baseLib.net;

import com.lantevan.modal.ReponseBaseBean;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

public class CustomGetRequest extends GetRequest {

    public CustomGetRequest(String api) {
        super(api);
    }

    @Override
    public <T> Observable<T> execute(Type type) {
        return super.execute(new CallClazzProxy<ReponseBaseBean<T>, T>(type) {
        });
    }

    @Override
    public <T> Observable<T> execute(Class<T> cls) {
        return super.execute(new CallClazzProxy<ReponseBaseBean<T>, T>(cls) {
        });
    }

    @Override
    public <T> Disposable execute(CallBack<T> callback) {
        // The callback is wrapped, so its success handler is given T, not the envelope.
        return super.execute(new CallBackProxy<ReponseBaseBean<T>, T>(callback) {
        });
    }
}
