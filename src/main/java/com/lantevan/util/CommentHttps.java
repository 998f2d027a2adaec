/*
 * Thin request wrappers around RequestUtils.getDataPath. Each one builds a parameter map, calls
 * one endpoint and parses the success body into a model with fastjson, or with org.json for the
 * switch query. The parsed value is handed to the caller's listener from inside the network
 * callback. The error overrides in isShowRecharge only call super, so on failure no listener in
 * this file is ever told.
 */
package com.lantevan.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.interfaces.OnDialogListener;
import com.lantevan.interfaces.OnUserCenterListener;
import com.lantevan.interfaces.OnUserInfoListener;
import com.lantevan.interfaces.OnViewIsShowListener;
import com.lantevan.modal.AdBean;
import com.lantevan.modal.HJUser;
import com.lantevan.modal.PersonCenter;
import com.solmera.app.WXApplication;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;

import org.json.JSONException;

public class CommentHttps {

    /**
     * "type" is always sent; "orderId" is added only when it is non-empty, e.g. an empty orderId
     * sends just the type.
     */
    public static void getDialogForType(OnDialogListener listener,String orderId,String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        if (!TextUtils.isEmpty(orderId)){
            params.put("orderId", orderId);
        }
        RequestUtils.getInstance().getDataPath("https://api.mall.example/api/v1/android/common/jumpRoute", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String body) {
                super.success(code, body);
                // The parsed AdBean goes straight to the listener, which has to be non-null.
                AdBean adBean = JSONObject.parseObject(body, AdBean.class);
                listener.dialogData(adBean);
            }
        });
    }

    /**
     * 此方法只获取用户个人信息
     *
     * @param l
     */
    public static void getPersonalInfo(final OnUserInfoListener l) {
        HashMap<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.mall.example/api/v1/android/Consumer", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String body) {
                super.success(code, body);
                // The parsed user is only handed on; storing it is left to DBUtil.saveUserInfo.
                HJUser user = JSONObject.parseObject(body, HJUser.class);
                l.onUserInfo(user);
            }
        });
    }

    /**
     * 获取个人中心
     */
    public static void getUserPersonal(final OnUserCenterListener l) {
        HashMap<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.mall.example/api/v1/android/Consumer/personalcenter", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String body) {
                super.success(code, body);
                PersonCenter user = JSONObject.parseObject(body, PersonCenter.class);
                // Only this wrapper catches exceptions thrown by the listener, and it prints them
                // and carries on.
                try {
                    l.UserCenter(user);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 查询开关配置
     * version 版本号
     *
     * @param l
     */

    public static void isShowRecharge(String type, final OnViewIsShowListener l) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The app version is sent with the switch type so the server can answer per version.
        map.put("version", UIUtil.getVersion(WXApplication.getInstance()));
        RequestUtils.getInstance().getDataPath("https://api.mall.example/api/v1/android/config/getSwitchControl", map, 0, false, true, new RequestResultListener() {
            @Override
            public void transferSuccess(String code, String body) {
                super.transferSuccess(code, body);
                org.json.JSONObject jsonObject = null;
                try {
                    // The result is read in transferSuccess from the body's boolean "data" field;
                    // if that field is missing or not a boolean, a JSONException is printed and
                    // the listener is never called.
                    jsonObject = new org.json.JSONObject(body);
                    boolean isshow = jsonObject.getBoolean("data");
                    l.isShow(isshow);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void success(String body) {
                super.success(body);

            }

            // Only delegates to super, so the listener gets no answer on error responses.
            @Override
            public void errorData(String code, String msg, String body) {
                super.errorData(code, msg, body);
            }

            @Override
            public void error(int code) {
                super.error(code);
            }
        });
    }
}
