/*
 * Fetches the share interests of one goods SKU, parses them with fastjson into a ShareDataBlack,
 * and hands the result to a listener supplied by the caller.
 */
package com.lantevan.present;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.modal.ShareDataBlack;
import com.lantevan.util.RequestUtils;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;

public class DetailPresenter {

    private Context context;

    public DetailPresenter(Context context) {
        this.context = context;
    }

    public void getShareBalck(String skuId, OnBlackCoinListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("skuId", skuId);
        // Only the success-with-data callback is overridden, so on any failure the listener is
        // never called.
        RequestUtils.getInstance().getDataPath("https://api.shop-service.example/api/v1/android/Interest/shareGoodsInterests", params, 1, true, true, new RequestResultListener() {
            @Override
            public void success(String path, String data) {
                super.success(path, data);
                ShareDataBlack shareDatas = JSONObject.parseObject(data, ShareDataBlack.class);
                listener.onBlackCoin(shareDatas);
            }
        });
    }

    public interface OnBlackCoinListener{
        void onBlackCoin(ShareDataBlack dataBlack);
    }
}
