/*
 * Fetches the coupons a user can still claim for a scene and claims a single coupon, both through
 * the shared RequestUtils instance. The list request parses the returned JSON array into
 * StayCoupons items and hands them straight to the adapter given at construction. The claim
 * request reports back only through the caller's listener and then shows a success toast. Neither
 * request overrides the error callback, so a failed call leaves the adapter untouched and never
 * calls the listener.
 */
package com.lantevan.present;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.adapter.StayCouponAdapter;
import com.lantevan.interfaces.OnSuccessInterface;
import com.lantevan.modal.StayCoupons;
import com.lantevan.util.FollowIosToast;
import com.lantevan.util.RequestUtils;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券
 */
public class StayCouponPresenter {
    private Context context;
    /**
     * Receives each successfully fetched list, so it must be set before getStayCoupon's response
     * arrives.
     */
    private StayCouponAdapter adapter;

    public StayCouponPresenter(Context context, StayCouponAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public void getStayCoupon(String scene_id, int scene_type) {
        Map<String, Object> map = new HashMap();
        map.put("sceneId", scene_id);
        map.put("sceneType", scene_type);
        RequestUtils requestUtils = RequestUtils.getInstance();
        requestUtils.getDataPath("https://api.shop.example/api/v1/android/coupon/waitReceiveList", map, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String url, String data) {
                super.success(url, data);
                // The whole parsed array is passed to the adapter in one call; nothing here
                // filters or merges it with earlier results.
                List<StayCoupons> StayCoupons = JSONObject.parseArray(data, StayCoupons.class);
                adapter.replaceList(StayCoupons);
            }
        });
    }

    /**
     * 领取优惠券
     */
    public void getCoupons(String couponTemplate_id, OnSuccessInterface listener) {
        Map<String, Object> map = new HashMap();
        map.put("couponTemplateId", couponTemplate_id);
        RequestUtils requestUtils = RequestUtils.getInstance();
        requestUtils.getDataPath("https://api.shop.example/api/v1/android/coupon/receive", map, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String url, String data) {
                super.success(url, data);
                // The listener runs before the toast and only on success, so a caller can act on
                // it knowing the claim went through.
                listener.success();
                FollowIosToast.myToastWithImg("领取成功", 3);
            }
        });
    }
}
