/*
 * Builds the personal center page. initView wires each entry to its destination, often after
 * logging an analytics event. A destination is an activity, an ARouter path, or an in-app route
 * string handed to HJRouteManager. initView then loads the user's profile. loadUserInfo saves the
 * fetched user locally, fills in the avatar, ID, nickname and level badge, and ends the refresh
 * layout's refresh.
 */
package com.lantevan.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantevan.activities.HJOrderActivity;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentMine2Binding;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.HJUser;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.util.CommentHttps;
import com.lantevan.util.DBUtil;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class Mine2Fragment extends BaseLazyFragment {

    private FragmentMine2Binding binds;

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine2;
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        binds = (FragmentMine2Binding)binding;

        binds.tvMyOrder.setOnClickListener(v->{
            startActivity(new Intent(getContext(), HJOrderActivity.class));
        });

        binds.tvLp.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("type", "ticket");
            // The event carries its category in the params map, here type=ticket; the fans entry
            // sends type=my under a different event name.
            MobclickAgent.onEventObject(getActivity(), "Button-assets", params);
            HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=coupon");
        });
        binds.tvDiscountCoupon.setOnClickListener(v->{
            // Coupons and fan orders open through ARouter paths rather than in-app route strings.
            ARouter.getInstance().build("/app/CouponListAc").navigation();
        });

        binds.tvMyFans.setOnClickListener(v->{
            //我的粉丝
            Map<String, Object> params = new HashMap<>();
            params.put("type","my");
            MobclickAgent.onEventObject(getActivity(), "Button-member", params);
            // A route string is a page name followed by query flags, and the title goes into
            // navTitle exactly as written.
            HJRouteManager.getInstance().openAppRoute(getContext(),"weex?js=friendListCategory&isShowNav=true&navTitle=我的粉丝");
        });

        binds.tvMyFansOrder.setOnClickListener(v->{
            //粉丝订单
            ARouter.getInstance().build("/app/FansListAc").navigation();
        });

        binds.tvCustomService.setOnClickListener(v -> {
            MobclickAgentUtil.doAgent(getActivity(),"Button-service");
            //客服
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // Both storage permissions must be granted before the support chat page opens; if
            // either is refused, a toast is shown instead.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            // 用以开启咨询服务页面（需传入当前页面上下文） MQIntentBuilder(getActivity())
                            startActivity(new MQIntentBuilder(getActivity()).build());
                        } else {
                            // Oups permission denied
                            ToastUtil.toast("获取存储权限失败");
                        }
                    });
        });

        binds.tvAddress.setOnClickListener(v->{
            //收货地址
            MobclickAgentUtil.doAgent(getActivity(),"Button-address");
            HJRouteManager.getInstance().openAppRoute(getContext(),"weex?js=editAddress&isNeedLogin&isShowNav=true&navTitle=收货地址");
        });

        binds.tvMyInviter.setOnClickListener(v->{ });

        binds.mineSetting.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            // The settings event is logged with an empty params map.
            MobclickAgent.onEventObject(getActivity(), "Button-fit", params);
            HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=infoSetting&isShowNav=true&navTitle=设置");
        });

        loadUserInfo();
    }

    private void loadUserInfo() {
        CommentHttps.getPersonalInfo((HJUser user) -> {
            // The fetched user is saved locally before it is shown.
            DBUtil.saveUserInfo(user);
            Glide.with(getContext())
                    .load(user.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.ic_face)
                    .into(binds.itemFace);
            binds.textMemid.setText("我的ID:" + user.getMemberId());
            binds.textNick.setText(user.getName());
            int pLevel = 0;
            if (user.getpLevel() != null) {
                // The stored level is shifted down by one for display: "3" shows P2 and "1" shows
                // P0. "0" gives -1, which hides the badge, and a null level shows P0.
                pLevel = Integer.parseInt(user.getpLevel()) - 1;
            }
            binds.textVipLevel.setText("P" + pLevel);
            binds.textVipLevel.setVisibility(pLevel < 0 ? View.GONE : View.VISIBLE);
            // The refresh indicator ends only after a profile arrives.
            binds.smartRefreshLayout.finishRefresh();
        });
    }
}
