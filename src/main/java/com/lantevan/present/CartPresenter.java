/*
 * Sends the checked state of a list of cart SKUs to the cart checked endpoint, so that all goods
 * are selected or cleared at once. The response gets only the listener's default handling.
 */
package com.lantevan.present;

import android.content.Context;

import com.lantevan.util.RequestUtils;
import com.zh.androidtweak.utils.VLogUtils;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

/**
 * 此类来完成购物车的操作
 */
public class CartPresenter {

    public Context context;

    public CartPresenter(Context context) {
        this.context = context;
    }

    /**
     * 全选或取消全选商品
     *
     * @param checked false是取消选中,true是选中
     */
    public void changeCheck(boolean checked, List<Long> skuIds) {
        VLogUtils.d("changeStatus", "请求了改变状态");
        HashMap<String, Object> map = new HashMap<>();
        map.put("checked", checked);
        // skuIds must not be null; it is sent as an array under the skuIdList key.
        map.put("skuIdList", skuIds.toArray());
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Cart/checked", map, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String requestStr) {
                super.success(requestStr);
            }
        });
    }

}
