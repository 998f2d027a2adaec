/*
 * Requests red-packet status, home data and special-offer data, and reports each result through
 * one of the three nested listener interfaces, which HomeNewPresenter also takes. Each call is a
 * separate request that keeps no state between calls. The error and errorData paths never reach
 * the listeners.
 */
package com.lantevan.present;

import android.content.Context;

import com.lantevan.hjshop.databinding.FragmentHomeBinding;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.HomeBean;
import com.lantevan.modal.HomeSpecialSaleBean;
import com.lantevan.util.RequestUtils;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter {
    public Context context;
    private FragmentHomeBinding binds;

    public HomePresenter(Context context, FragmentHomeBinding binds) {
        this.context = context;
        this.binds = binds;
    }

    /**
     * Only logged-in users trigger a request. Otherwise false is delivered synchronously, before
     * this method returns.
     */
    public void redPacket(OnRedPacketListener listener) {
        if (HJAppManager.getInstance().isAppLogin) {
            HashMap<String, Object> params = new HashMap<>();
            RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/openRedEnvelope/recordInfo", params, 1, false, true, new RequestResultListener() {
                @Override
                public void success(String code, String mssage) {
                    super.success(code, mssage);
                    try {
                        JSONObject dataObj = new JSONObject(mssage);
                        // The result is true only when status is exactly 1, so status 2 gives
                        // false.
                        listener.onRedPacketCallBack(dataObj.getInt("status") == 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void success(String message) {
                    listener.onRedPacketCallBack(false);
                    super.success(message);
                }
            });
        } else {
            listener.onRedPacketCallBack(false);
        }
    }


    public void getHomeData(onHomeDataListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Home", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String mssage) {
                super.success(code, mssage);
                // The response is mapped onto HomeBean, and error answers leave the listener
                // uncalled.
                HomeBean homeData = com.alibaba.fastjson.JSONObject.parseObject(mssage, HomeBean.class);
                listener.onHome(homeData);
            }
        });
    }

    public void getHotGoods(onHomeHotListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Home/SpecialOffer", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String mssage) {
                super.success(code, mssage);
                HomeSpecialSaleBean homeData = com.alibaba.fastjson.JSONObject.parseObject(mssage, HomeSpecialSaleBean.class);
                listener.onHotCallBack(homeData);
            }
        });
    }


    /**
     * Implemented by callers of getHomeData, both here and in HomeNewPresenter.
     */
    public interface onHomeDataListener {
        void onHome(HomeBean homeBean);
    }

    /**
     * isShow is true only for a logged-in user whose status is 1.
     */
    public interface OnRedPacketListener {
        void onRedPacketCallBack(boolean isShow);
    }

    public interface onHomeHotListener {
        void onHotCallBack(HomeSpecialSaleBean saleBean);
    }

}
