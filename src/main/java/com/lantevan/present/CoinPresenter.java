/*
 * Wraps five coin and bonus endpoints of the shop API. Each method builds a fresh parameter map,
 * sends it through the RequestUtils singleton's getDataPath and gets the reply in an anonymous
 * RequestResultListener. On success the body is parsed with fastjson or org.json and passed to a
 * one-method listener interface that the caller supplies. The methods share no state, so they can
 * be called in any order. Only the success-with-data callback ever reaches the caller; errors,
 * bodyless successes and caught parse exceptions end without a listener call.
 */
package com.lantevan.present;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.modal.GoldCoinBean;
import com.lantevan.modal.PersonalCenter;
import com.lantevan.modal.TaskBanner;
import com.lantevan.modal.TodayBonus;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.Utils;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class CoinPresenter {

    public Context context;

    public CoinPresenter(Context context) {
        this.context = context;
    }

    /**
     * Takes no parameters and expects the body to be a JSON array, which is parsed into
     * GoldCoinBean items and handed over as one list.
     */
    public void getGoldCoin(OnGetCoinsListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop-service.example/api/v1/android/bonus/listPendingCoin", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String path, String data) {
                super.success(path, data);
                Log.d("dddddd", data);
                List<GoldCoinBean> goldCoins = JSONObject.parseArray(data, GoldCoinBean.class);
                listener.onCoinData(goldCoins);
            }

            // The overrides below only defer to the base listener, so OnGetCoinsListener hears
            // nothing on failure or on a success without a body.
            @Override
            public void success(String path) {
                super.success(path);
            }

            @Override
            public void errorData(String path, String code, String errorMessage) {
                super.errorData(path, code, errorMessage);
            }

            @Override
            public void error(int code) {
                super.error(code);
            }
        });
    }

    /**
     * Claims the coins of one plan identified by userPlanId and reports the new balance taken from
     * the coinBal field of the reply.
     */
    public void grabGoldCoin(String userPlanId, OnGrabCoinsListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userPlanId", userPlanId);
        RequestUtils.getInstance().getDataPath("https://api.shop-service.example/api/v1/android/bonus/getCoin", params, 1, true, true, new RequestResultListener() {
            @Override
            public void success(String path, String data) {
                super.success(path, data);
                try {
                    // A body that is not a JSON object, or that has no coinBal, throws
                    // JSONException here; the catch only prints it, so onCoinBal is not called.
                    org.json.JSONObject object = new org.json.JSONObject(data);
                    String coinBal = object.getString("coinBal");
                    listener.onCoinBal(coinBal);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public interface OnGrabCoinsListener{
        void onCoinBal(String coinBal);
    }

    public interface OnGetCoinsListener{
        void onCoinData(List<GoldCoinBean> goldCoins);
    }

    /**
     * Reads the personal-center record but reports only its latest incremental black-gold value,
     * formatted by Utils.BlackCoinFormate.
     */
    public void getCoinsInterest(OnInterestListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop-service.example/api/v1/android/Consumer/personalcenter", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String path, String data) {
                super.success(path, data);
                PersonalCenter personalCenter = JSONObject.parseObject(data, PersonalCenter.class);
                // A null record, a missing interests object or a failure in the formatter throws
                // inside this block; the catch prints it and the listener gets no call.
                try {
                    listener.onInterest(Utils.BlackCoinFormate(personalCenter.getInterests().getLatestIncrementalBlackGold()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface OnInterestListener{
        void onInterest(String interest);
    }

    /**
     * Fetches the current bonus plan as one TodayBonus object and passes it on without any check.
     */
    public void getToaybonus(OnTodayBonusListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop-service.example/api/v1/android/bonus/bonusPlanCurrent", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String path, String data) {
                super.success(path, data);
                TodayBonus todayBonus = JSONObject.parseObject(data, TodayBonus.class);
                listener.onBouns(todayBonus);
            }
        });
    }

    public interface OnTodayBonusListener{
        void onBouns(TodayBonus bonus);
    }

    /**
     * Fetches the fixed task banner as one TaskBanner object and hands it to the listener without
     * checks.
     */
    public void TaskBanner(OnTaskBannerListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop-service.example/api/v1/android/task/fixed ", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String path, String data) {
                super.success(path, data);
                TaskBanner banner = JSONObject.parseObject(data, TaskBanner.class);
                listener.onBanner(banner);
            }
        });
    }

    public interface OnTaskBannerListener {
        void onBanner(TaskBanner banner);
    }
}
