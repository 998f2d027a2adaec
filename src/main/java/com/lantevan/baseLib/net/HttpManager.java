/*
 * Static entry point that builds authenticated HTTP requests on the EasyHttp client. Each factory
 * reads the stored token through DBUtil and puts it in an Authorization: Bearer header. It picks
 * the custom request class for the verb, so responses are unwrapped from ReponseBaseBean, and sets
 * either the fixed API base URL or one passed in. initHttpManager must run once with the
 * Application before any request is built, because it sets up the EasyHttp instance with its
 * timeouts and retries.
 */
package com.lantevan.baseLib.net;

import android.app.Application;

import com.lantevan.util.DBUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import java.util.Map;

public class HttpManager {

    //post请求
    public static PostRequest post(String api)
    {
        HttpHeaders head = new HttpHeaders();
        // The token is read afresh on every call, so a token stored after login applies to the
        // next request built.
        head.put("Authorization","Bearer "+DBUtil.getItem("token",""));
        return new CustomPostRequest(api).baseUrl("https://api-prod.example/api/v1/android/").headers(head);
    }
    //get请求
    public static GetRequest get(String api){
        HttpHeaders head = new HttpHeaders();
        String token = DBUtil.getItem("token", "");
        head.put("Authorization",
                "Bearer " + token);
          return new CustomGetRequest(api).baseUrl("https://api-prod.example/api/v1/android/").headers(head);
    }
    /**
     * Same as get(api) but against a caller-chosen base URL, still sending the token.
     */
    public static GetRequest get(String baseApi ,String api){
        HttpHeaders head = new HttpHeaders();
        String token = DBUtil.getItem("token", "");
        head.put("Authorization",
                "Bearer " + token);
        return new CustomGetRequest(api).baseUrl(baseApi).headers(head);
    }
    /**
     * Adds no headers at all; only the base URL is set.
     */
    public static GetRequest getWithOutToken(String baseApi ,String api){
        return new CustomGetRequest(api).baseUrl(baseApi);
    }

    //post 请求json
    public static  PostRequest post(String api, Map<String,Object> map){
        HttpHeaders head = new HttpHeaders();
        String token = DBUtil.getItem("token", "");
        head.put("Authorization",
                "Bearer " + token);
        // setParams returns the PostRequest, so baseUrl and headers chain on after the body is
        // set.
        return new CustomPostRequest(api).setParams(map).baseUrl("https://api-prod.example/api/v1/android/").headers(head);
    }
    //string 请求json
    public static  PostRequest postString(String api, String json){
        HttpHeaders head = new HttpHeaders();
        String token = DBUtil.getItem("token", "");
        head.put("Authorization",
                "Bearer " + token);
        return new CustomPostRequest(api).setParams(json).baseUrl("https://api-prod.example/api/v1/android/").headers(head);
    }
     //put请求
    public static PutRequest put(String api, Map<String,Object> map){
        HttpHeaders head = new HttpHeaders();
        String token = DBUtil.getItem("token", "");
        head.put("Authorization",
                "Bearer " + token);
        return new CustomPutRequest(api).setParams(map).baseUrl("https://api-prod.example/api/v1/android/").headers(head);
    }
    //delete 请求
    public static  DeleteRequest delete(String api, Map<String,Object> map){
        HttpHeaders head = new HttpHeaders();
        String token = DBUtil.getItem("token", "");
        head.put("Authorization",
                "Bearer " + token);
        return new CustomDeleteRequest(api).setParams(map).baseUrl("https://api-prod.example/api/v1/android/").headers(head);
    }

    /**
     * Posts a JSON body built from the map to a caller-chosen base URL, with the token header.
     */
    public  static  PostRequest post(String baseApi,String api, Map<String,Object> map){
        HttpHeaders head = new HttpHeaders();
        head.put("Authorization",
                "Bearer "+DBUtil.getItem("token",""));
        return new CustomPostRequest(api).setParams(map).baseUrl(baseApi).headers(head);
    }

    /**
     * Read timeout is 60000 ms, and write and connect timeouts are 6000 ms each. A failed call is
     * retried up to 3 times, 500 ms apart, and debug logging is off.
     */
    public static void  initHttpManager(Application application){
        EasyHttp.init(application);

        //默认参数设置
        EasyHttp.getInstance() .setBaseUrl("https://api-prod.example/api/v1/android/")
                .debug("network:>>>>>",false)
                .setReadTimeOut(60 * 1000)
                //写入的超时时间
                .setWriteTimeOut(6 * 1000)
                //连接超时时间
                .setConnectTimeout(6 * 1000)
                //失败重连次数
                .setRetryCount(3)
                //失败重连间隔时间
                .setRetryDelay(500);

    }

}
