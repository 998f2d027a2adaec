/*
 * Bridges Weex HTTP requests to EasyHttp: sendRequest picks a path by the request method, GET and
 * POST are sent through EasyHttp, and each JSON reply is reduced to a WXResponse built from its
 * "code" and "data" fields. Failures reach the same listener through finishWithError. PUT is only
 * logged. Two standalone helpers turn OkHttp headers into a case-insensitive multimap and test
 * whether a value is a Java array.
 */
package com.solmera.app.extend;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;

import org.apache.weex.adapter.IWXHttpAdapter;
import org.apache.weex.common.WXRequest;
import org.apache.weex.common.WXResponse;

public class NetworkAdapter implements IWXHttpAdapter {


    @Override
    public void sendRequest(WXRequest request, OnHttpListener listener) {
        // Methods match case-sensitively, and there is no default branch, so any other method
        // sends nothing and never finishes the listener.
        switch (request.method){
            case "GET":
                get_test(request,listener);
                break;
            case "POST":
                post_test(request,listener);
                Log.d("request:post", JSON.toJSONString(request));
                break;

            case "PUT":
                // PUT is not sent, only logged
                Log.d("request:post", JSON.toJSONString(request));
                break;

        }
    }

    private void get_test(WXRequest request, final OnHttpListener listener){
        EasyHttp.get(request.url).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                Log.d("success", JSON.toJSONString(t));
                // The reply must be a JSON object; it is parsed before the listener check, so
                // parsing happens even when nobody receives the result.
                Map map = JSON.parseObject(t, Map.class);
                if (listener == null) {
                    return;
                }
                WXResponse wxResponse = new WXResponse();
                // String.valueOf on a missing "code" gives the text "null", not a Java null.
                wxResponse.statusCode = String.valueOf(map.get("code"));
                // Only the "data" field reaches the listener, as text encoded with the platform
                // default charset; a missing or null "data" field leaves it null.
                wxResponse.originalData = map.get("data") == null ? null : (map.get("data").toString()).getBytes();
                listener.onHttpFinish(wxResponse);

                Log.d("response___post__", JSON.toJSONString(t));
            }

            @Override
            public void onError(ApiException e) {
                finishWithError(listener, e);
            }
        });
    }

    private void post_test(WXRequest request, final OnHttpListener listener){
        HashMap<String, Object> jsonObject = new HashMap<>();
        // The Weex body is read as a JSON object whose entries become request parameters, so a
        // body {"id":1} sends id=1.
        Map map1=JSON.parseObject(request.body,Map.class);

        EasyHttp.post(request.url).params(map1).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                Log.d("success", JSON.toJSONString(t));
                Map<String,Object> map=JSON.parseObject(t,Map.class);
                if (listener == null) {
                    return;
                }
                WXResponse wxResponse = new WXResponse();
                wxResponse.statusCode = String.valueOf(map.get("code"));
                // The same reduction as the GET path applies: only "data" is passed on, as bytes
                // in the platform default charset.
                wxResponse.originalData = map.get("data") == null ? null : (map.get("data").toString()).getBytes();
                listener.onHttpFinish(wxResponse);

                Log.d("response___post__", JSON.toJSONString(t));
            }

            @Override
            public void onError(ApiException e) {
                finishWithError(listener, e);
            }
        });

        Log.d("request:post", JSON.toJSONString(request));

    }

    /**
     * A failed request still finishes the listener, with status "-1" and the error's code and
     * message.
     */
    private void finishWithError(OnHttpListener listener, ApiException e) {
        if (listener == null) {
            return;
        }
        WXResponse wxResponse = new WXResponse();
        wxResponse.statusCode = "-1";
        // The numeric error code is turned into text to fit the string field.
        wxResponse.errorCode = String.valueOf(e.getCode());
        wxResponse.errorMsg = e.getMessage();
        listener.onHttpFinish(wxResponse);
    }

    public Map<String,List<String>> toMultimap(Headers headers){
        // Case-insensitive ordering lets "content-type" and "Content-Type" find the same entry.
        // Repeated headers keep all their values in one list.
        Map<String,List<String>> map=new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        for(String name: headers.names()){
            map.put(name,headers.values(name));
        }
        return  map;
    }

    /**
     * Only true Java arrays such as int[] or String[] count. A List gives false, and so does null.
     */
    public static boolean isArray(Object value){
        if(value==null){
            return false;
        }
        Class <?> cl=value.getClass();
        return cl.isArray();
    }

}
