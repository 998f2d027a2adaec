/*
 * Asks the server whether the VIP card entry should be shown and passes the answer to a
 * caller-supplied OnVipCardListener, leaving the view change to the caller. The listener hears
 * only a successfully parsed show field. Error answers, the single-argument success path and a
 * missing field never call it.
 */
package com.lantevan.present;

import android.content.Context;

import com.lantevan.util.RequestUtils;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePresenter {

    private Context context;

    public MinePresenter(Context context) {
        this.context = context;
    }

    public void getRechargeShow(OnVipCardListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/config/vipCard", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String mssage) {
                super.success(code, mssage);
                try {
                    JSONObject json = new JSONObject(mssage);
                    boolean isShow = json.getBoolean("show");
                    // The listener is called only after the show field parses as a boolean.
                    listener.OnVipCallBack(isShow);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void success(String message) {
                super.success(message);
            }

            @Override
            public void errorData(String code, String message, String action) {
                super.errorData(code, message, action);
            }

            @Override
            public void error(int code) {
                super.error(code);
            }
        });
    }

    /**
     * Receives the show flag from the vipCard config response.
     */
    public interface OnVipCardListener {
        void OnVipCallBack(boolean isShow);
    }
}
