/*
 * Fills the profile screen's views from server responses. Each public method sends one request and
 * writes the result into the held MineFragmentBinding inside its callback, passing parsed models
 * to a caller listener where one is given. The methods share only the binding, the context and the
 * superior flag, and need no call order. getUserInfo and a successful initSup both end the
 * pull-to-refresh animation, so whichever answers last stops it.
 */
package com.lantevan.present;

import android.content.Context;
import android.view.View;

import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.MineFragmentBinding;
import com.lantevan.interfaces.OnSetUpListener;
import com.lantevan.interfaces.OnUserInfoListener;
import com.lantevan.modal.HJUser;
import com.lantevan.modal.OrderCount;
import com.lantevan.util.CommentHttps;
import com.lantevan.util.DBUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class MinePresenterTwo {
    private Context context;
    /**
     * Every callback in this class writes into this binding, so it has to stay attached to the
     * screen for as long as any request can still answer.
     */
    private MineFragmentBinding binds;

    /**
     * Starts true and is only ever set to false, in the superior request's error path. There it
     * turns the arrow to 0 degrees instead of 90 and hides the superior box.
     */
    Boolean isShowSuper = true;
    boolean isEmptySup = true;

    public MinePresenterTwo(Context context, MineFragmentBinding binds) {
        this.context = context;
        this.binds = binds;
    }

    /**
     * 更多充值
     */
    public void getRechargeShow() {
        // No parameters are sent. The boolean show field of the response alone decides whether the
        // gift item is visible. If the field is missing or not a boolean, JSONException is printed
        // and the item's visibility stays as it was.
        Map<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/config/vipCard", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String msgno, String string) {
                super.success(msgno, string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    boolean show = jsonObject.getBoolean("show");
                    if (show) {
                        binds.itemGift.setVisibility(View.VISIBLE);
                    } else {
                        binds.itemGift.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取是否有上级
     */
    public void initSup(OnSetUpListener listener) {
        Map<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Membership/superior", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String msgno, String string) {
                super.success(msgno, string);
                // The response body is mapped straight onto HJUser and handed to the caller's
                // listener unchanged, after the refresh indicator has been finished.
                HJUser obj = com.alibaba.fastjson.JSONObject.parseObject(string, HJUser.class);
                binds.smartRefreshLayout.finishRefresh();
                listener.onInfo(obj);
            }

            @Override
            public void errorData(String status, String info, String jsonData) {
                super.errorData(status, info, jsonData);
                // A failed request is taken to mean there is no superior to show. Nothing in this
                // class sets the flag back to true, so a later successful call does not reopen the
                // box.
                isShowSuper = false;
                binds.arrawInvite.setRotation(isShowSuper ? 90 : 0);
                binds.superMemberBox.setVisibility(isShowSuper ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo(OnUserInfoListener listener1) {
        CommentHttps.getPersonalInfo(user -> {
            // The user is stored locally first, then the views are filled, then the listener gets
            // the same object, and refresh ends last.
            DBUtil.saveUserInfo(user);
            // The avatar is cropped to a circle, and the placeholder image shows until it loads.
            Glide.with(context).load(user.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.ic_face).into(binds.itemFace);
            binds.textMemid.setText("我的ID:" + user.getMemberId());
            binds.textNick.setText(user.getName());
            // The shown level is one below the server's value. For example pLevel "3" shows P2,
            // and "0" gives -1, which hides the label. A null pLevel shows P0. Integer.parseInt
            // needs a numeric string.
            int level = 0;
            if (user.getpLevel() != null)
                level = Integer.parseInt(user.getpLevel()) - 1;
            binds.textVipLevel.setText("P" + level);
            binds.textVipLevel.setVisibility(level >= 0 ? View.VISIBLE : View.GONE);
            // mLevel "2" shows the container with only the first icon, "3" shows both icons, and
            // any other value, null included, hides the whole container.
            if ("2".equals(user.getmLevel())) {
                binds.llZun.setVisibility(View.VISIBLE);
                binds.ivOneZun.setVisibility(View.VISIBLE);
                binds.ivTwoZun.setVisibility(View.GONE);
            } else if ("3".equals(user.getmLevel())) {
                binds.llZun.setVisibility(View.VISIBLE);
                binds.ivOneZun.setVisibility(View.VISIBLE);
                binds.ivTwoZun.setVisibility(View.VISIBLE);
            } else {
                binds.llZun.setVisibility(View.GONE);
            }
            listener1.onUserInfo(user);
            binds.smartRefreshLayout.finishRefresh();
        });
    }

    /**
     * 获取可兑换资产
     */
    public void getUserCenter(QBadgeView ysz, QBadgeView qbadeManager) {
        CommentHttps.getUserPersonal(center -> {
            // The balance is formatted by Utils and given a "g" suffix. The bind marker is visible
            // only while the bind-superior flag is true.
            binds.csbHj.setText(Utils.BlackCoinFormate(center.getInterests().getBlackGoldBalance()) + "g");
            if (center.isBindSuperiorFlag())
                binds.csbBind.setVisibility(View.VISIBLE);
            else
                binds.csbBind.setVisibility(View.GONE);
        });
    }

    /**
     * 获取我的订单数量统计
     */
    public void getOrderCount(QBadgeView menuIco0, QBadgeView menuIco1, QBadgeView menuIco2) {
        Map<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Order/count", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String msgno, String string) {
                super.success(msgno, string);
                menuIco0.setBadgeNumber(3);
                menuIco1.setBadgeNumber(77);
                menuIco2.setBadgeNumber(55);
                OrderCount orderCount = com.alibaba.fastjson.JSONObject.parseObject(string, OrderCount.class);
            }

            @Override
            public void errorData(String status, String info, String jsonData) {
                super.errorData(status, info, jsonData);
            }
        });
    }
}
