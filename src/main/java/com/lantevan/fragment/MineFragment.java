/*
 * Runs the "mine" screen, a lazily loaded fragment whose views come from a data binding.
 * MineNewPresenter loads the user's data into that binding. initView must run first because it
 * creates the binding field and the presenter that the listeners and refreshData rely on.
 * Pull-to-refresh calls refreshData, which asks the presenter for each block of data, but only
 * while the app is logged in. onClick dispatches each registered view by id to a route, a web
 * page, a dialog, the customer chat or a local toggle. Repeated taps on one item are counted in a
 * five-second window.
 */
package com.lantevan.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantevan.activities.webviewActivity;
import com.lantevan.dialog.InventDialog;
import com.lantevan.dialog.InventNewDialog;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentMineBinding;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.present.MineNewPresenter;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.UIUtil;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.solmera.app.WXApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * des:我的页面
 */
public class MineFragment extends BaseLazyFragment {

    private FragmentMineBinding binds;
    private Context context;
    private MineNewPresenter presenter;
    /**
     * Takes the presenter's value only at the moment the copy button is clicked.
     */
    String memidText = "";
    /**
     * mClickCount and currentClickTime hold the tap-count window used by showURLAndChannel.
     * currentClickTime is the start of the window, not the last tap, and 0 means no window has
     * started.
     */
    private int mClickCount = 0;
    private long currentClickTime = 0;
    /**
     * True until InventDialog reports a successful bind. It decides whether tapping the invite row
     * opens the dialog or toggles the superior box.
     */
    private boolean isEmptySup = true;
    /**
     * Starts true, so the first toggle hides the superior box.
     */
    private Boolean isShowSuper = true;


    @Override
    protected int setContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        // The binding is cast to this screen's generated type and shared with the presenter, which
        // fills its views.
        binds = (FragmentMineBinding) binding;
        context = getActivity();
        presenter = new MineNewPresenter(context, binds);
        UIUtil.initRefreshLoad(binds.smartRefreshLayout, false);
    }

    private void refreshData() {
        // When the app is not logged in a refresh loads nothing.
        if (HJAppManager.getInstance().isAppLogin) {
            presenter.getRechargeShow();
            presenter.initSup();
            presenter.getUserInfo();
            presenter.getUserCenter();
            presenter.getOrderCount();
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Each view is registered with this fragment and dispatched by id in onClick.
        binds.mineSetting.setOnClickListener(this);
        //我的订单
        binds.itemInvite.setOnClickListener(this);
        binds.itemOrderUnpay.setOnClickListener(this);
        binds.itemOrderCompleted.setOnClickListener(this);
        binds.itemOrderUnreceived.setOnClickListener(this);
        binds.itemOrderUndelivery.setOnClickListener(this);
        binds.itemOrderRefund.setOnClickListener(this);

        //优惠券
        binds.mineOptCoupon.setOnClickListener(this);

        //我的收入
        binds.mineOptCash.setOnClickListener(this);

        //bp
        binds.tabFlexHeijin.setOnClickListener(this);

        //客服
        binds.itemCusom.setOnClickListener(this);

        //常见问题
        binds.itemQuest.setOnClickListener(this);
        //复制
        binds.ivCopy.setOnClickListener(this);
        //会员等级
        binds.textVipLevel.setOnClickListener(this);
        //点击邀请码
        binds.mineCode.setOnClickListener(this);
        //点击代言
        binds.itemFace.setOnClickListener(this);

        //点击优惠券充值
        binds.hwRecharge.setOnClickListener(this);

        //点击查看粉丝
        binds.mineVipOrder.setOnClickListener(this);

        //点击查看预估收入
        binds.mineVipIncome.setOnClickListener(this);
        //点击下个价格的优惠券
        binds.hwMyCoupon.setOnClickListener(this);
        // Only refresh does work. The load-more callback is empty.
        binds.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.hw_my_coupon:
                // Opens the target screen through ARouter by its route path.
                ARouter.getInstance().build("/app/CouponListAc").navigation();
                break;
            case R.id.hw_recharge:
                // HJRouteManager opens the route string, which carries its page and options as
                // query parameters.
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=card");
                break;
            case R.id.mine_vip_order:
                ARouter.getInstance().build("/app/FansListAc").navigation();
                break;
            case R.id.mine_vip_income:
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=profitCenter&isShowNav=true&navTitle=数据中心");
                break;
            case R.id.mine_setting:
                HashMap<String, Object> maps = new HashMap<>();
                // Logs the settings event with an empty parameter map.
                MobclickAgent.onEventObject(getActivity(), "Button-fit", maps);
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=infoSetting&isShowNav=true&navTitle=设置");
                break;
            case R.id.item_order_unpay:
                // All five order entries log the same event and differ only in the route opened.
                MobclickAgentUtil.doAgent(getActivity(), "Button-order");
                HJRouteManager.getInstance().openAppRoute(getActivity(), "order?status=1");
                break;
            case R.id.item_order_completed:
                MobclickAgentUtil.doAgent(getActivity(), "Button-order");
                HJRouteManager.getInstance().openAppRoute(getActivity(), "order?status=4");
                break;
            case R.id.item_order_unreceived:
                MobclickAgentUtil.doAgent(getActivity(), "Button-order");
                HJRouteManager.getInstance().openAppRoute(getActivity(), "order?status=3");
                break;
            case R.id.item_order_undelivery:
                MobclickAgentUtil.doAgent(getActivity(), "Button-order");
                HJRouteManager.getInstance().openAppRoute(getActivity(), "order?status=2");
                break;
            case R.id.item_order_refund:
                MobclickAgentUtil.doAgent(getActivity(), "Button-order");
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=refundList&isShowNav=true&navTitle=退款退货");
                break;
            case R.id.mine_opt_coupon:
                HashMap<String, Object> map = new HashMap<>();
                // The type parameter tells the coupon entry apart from the cash entry below, which
                // logs the same event name.
                map.put("type", "ticket");
                MobclickAgent.onEventObject(getActivity(), "Button-assets", map);
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=coupon");
                break;
            case R.id.mine_opt_cash:
                Map<String, Object> maps1 = new HashMap<>();
                maps1.put("type", "lantevan");
                MobclickAgent.onEventObject(getActivity(), "Button-assets", maps1);
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=coin");
                break;
            case R.id.tab_flex_heijin:
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=blackcoin");
                break;
            case R.id.item_cusom:
                MobclickAgentUtil.doAgent(getActivity(), "Button-service");
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // The chat activity starts only if both storage permissions are granted. Otherwise
                // a toast is shown.
                rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe(granted -> {
                    if (granted) {
                        startActivity(new MQIntentBuilder(getActivity()).build());
                    } else {
                        ToastUtil.toast("获取存储权限失败");
                    }
                });

                break;
            case R.id.item_quest:
                Intent quest = new Intent(WXApplication.getAppContext(), webviewActivity.class);
                quest.putExtra("url", "https://static.shop.example/#/usage/faq");
                // The activity is started from the application context, which is not an activity,
                // so FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed.
                quest.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WXApplication.getAppContext().startActivity(quest);
                break;
            case R.id.text_vip_level:
                Intent intent = new Intent(WXApplication.getAppContext(), webviewActivity.class);
                intent.putExtra("url", "https://static.shop.example/#/memberLevel");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WXApplication.getAppContext().startActivity(intent);
                break;
            case R.id.iv_copy:
                MobclickAgentUtil.doAgent(getActivity(), "Button-copy");
                // Copies the id and also records it through putNoShow. Nothing is copied while the
                // id is empty. The id is the one that the presenter took from the last user info.
                memidText = presenter.memidText;
                if (!TextUtils.isEmpty(memidText)) {
                    ClipBoardUtil.copy(getActivity(), memidText);
                    SPUtils.getInstance().putNoShow(memidText);
                }
                break;
            case R.id.mine_code:
                new InventNewDialog(getActivity()).show();
                break;
            case R.id.item_invite:
                MobclickAgentUtil.doAgent(getActivity(), "item_invite");
                // Before a bind succeeds, every tap opens the invite dialog. After it, taps toggle
                // the superior box.
                if (isEmptySup) {
                    InventDialog inventDialog = new InventDialog(getActivity());
                    inventDialog.show();
                    inventDialog.setOnSuccessCaaBack(new InventDialog.callback() {
                        @Override
                        public void onBindSuccess() {
                            // After a successful bind, a superior is set and its info is
                            // reloaded.
                            isEmptySup = false;
                            presenter.initSup();
                        }
                    });
                } else {
                    // Flips visibility and the arrow together: a shown box has the arrow rotated
                    // 90 degrees, a hidden box has 0.
                    isShowSuper = !isShowSuper;
                    binds.arrawInvite.setRotation(isShowSuper ? 90 : 0);
                    binds.superMemberBox.setVisibility(isShowSuper ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.item_face://连续点击到达指定次数
                showURLAndChannel();
                break;
            default:
                break;
        }
    }

    /**
     * Counts taps in a five-second window that starts at the first tap. For example, taps at 0, 1,
     * 2, 3 and 4 seconds bring the count to 5 and show the toast. A tap at 6 seconds is more than
     * 5 seconds after the start, so the count drops to 1 and a new window starts at 6 seconds.
     */
    private void showURLAndChannel() {
        // 首次点击，记录点击时间
        if (currentClickTime <= 0) {
            mClickCount++;
            currentClickTime = System.currentTimeMillis();
        } else {
            long currentTime = System.currentTimeMillis();
            long t = currentTime - currentClickTime;
            // 大于五秒就重新开始计算
            if (t > 5 * 1000) {
                mClickCount = 1;
                currentClickTime = currentTime;
                // 五秒内点击次数加一
            } else {
                mClickCount++;
            }
        }
        // Fires on every multiple of five within one window, so the toast shows on the 5th tap,
        // the 10th tap and so on.
        if (mClickCount != 0 && (mClickCount % 5) == 0) {
            ToastUtil.toast("dianle.");
        }

    }

}
