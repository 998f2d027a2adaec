/*
 * Works the same way as the POST wrapper but for PUT. setParams fills a JSON body from a map or a
 * string, and each execute variant reads the response as ReponseBaseBean<T> and passes on T.
 */
package com.lantevan.baseLib.net;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.modal.ReponseBaseBean;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.request.PutRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.Map;

public class CustomPutRequest extends PutRequest {

    public CustomPutRequest(String url) {
        super(url);
    }

    /**
     * fastjson serializes the map into one JSON object, so nested maps or lists become nested
     * JSON.
     */
    public PutRequest setParams(Map<String, Object> map){
        JSONObject object = new JSONObject(map);
        String paStr = object.toJSONString();
        return super.upJson(paStr);
    }
    public PutRequest setParams(String pramas){
        return super.upJson(pramas);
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

    /**
     * Callers get a Disposable they can dispose to cancel the call; the callback sees T.
     */
    @Override
    public <T> Disposable execute(CallBack<T> callback) {
        return super.execute(new CallBackProxy<ReponseBaseBean<T>, T>(callback) {
        });
    }
}
