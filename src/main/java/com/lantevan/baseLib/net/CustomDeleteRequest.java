package com.lantevan.baseLib.net;

import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.request.DeleteRequest;

import java.util.Map;

public class CustomDeleteRequest extends DeleteRequest {

    public CustomDeleteRequest(String url) {
        super(url);
    }
    /**
     * Serializes the map to a JSON string and sends it as the DELETE body through upJson.
     */
    public DeleteRequest setParams(Map<String, Object> map){
        JSONObject object = new JSONObject(map);
        String paStr = object.toJSONString();
        return super.upJson(paStr);
    }
    public DeleteRequest setParams(String pramas){
        return super.upJson(pramas);
    }
}
