/*
 * Builds DELETE requests whose body is JSON, taken either from a map or from a ready string. Each
 * execute variant unwraps the server's ReponseBaseBean envelope, so callers receive T itself.
 */
package com.lantevan.baseLib.net;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.modal.ReponseBaseBean;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.request.DeleteRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.Map;

public class CustomDeleteRequest extends DeleteRequest {

    public CustomDeleteRequest(String url) {
        super(url);
    }
    /**
     * fastjson turns the map into one JSON object string, e.g. a map holding id→5 becomes
     * {"id":5}, which is then sent as the request body.
     */
    public DeleteRequest setParams(Map<String, Object> map){
        JSONObject object = new JSONObject(map);
        String paStr = object.toJSONString();
        return super.upJson(paStr);
    }
    /**
     * The string goes into the body unchanged; no JSON check is made here.
     */
    public DeleteRequest setParams(String pramas){
        return super.upJson(pramas);
    }

    @Override
    public <T> Observable<T> execute(Type type) {
        // Parsed as ReponseBaseBean<T>, as CustomGetRequest, CustomPostRequest and CustomPutRequest do.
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
        return super.execute(new CallBackProxy<ReponseBaseBean<T>, T>(callback) {
        });
    }
}
