/*
 * Hosts five bottom tabs, each backed by the fragment at the same index in fragments, and shows
 * one at a time in fl_main. A switch hides every fragment the manager holds, then shows the chosen
 * one or adds it. onCreate must keep its order: managers and layout, bus and WeChat registration,
 * token refresh, ad popup and permission request, the tab bar, and only then initFragment, which
 * creates the fragment manager that showFragment, receiveEvent and onResume depend on. Tabs 2, 3
 * and 4 need a stored token and the logged-in flag; otherwise the selection reverts and the login
 * route opens. Tab changes also come from onNewIntent's type extra and the event_casher bus
 * message.
 */
package com.lantevan.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.MPermissionUtil;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.dialog.HomeAdDialog;
import com.lantevan.eventBus.MessageEvent;
import com.lantevan.fragment.HWFragment;
import com.lantevan.hjshop.R;
import com.lantevan.home.fragment.Home2Fragment;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.manager.HJWXManger;
import com.lantevan.material.fragment.MaterialCircleFragment;
import com.lantevan.mine.fragment.MineInfoFragment;
import com.lantevan.modal.HomeAdBean;
import com.lantevan.modal.SpecialTab;
import com.lantevan.modal.SpecialTabRound;
import com.lantevan.modal.UpdateBean;
import com.lantevan.ui.fragment.CashBonusFragment;
import com.lantevan.util.DBUtil;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.LogUtil;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.UpdateHttpUtil;
import com.lantevan.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.solmera.app.WXApplication;
import com.zhouyou.http.callback.ProgressDialogCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseNActivity {
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always falls outside the 2000 ms window in exit.
     */
    private long exitTime = 0;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";// 微信appid

    /**
     * Indexed like the tab bar: 0 Home2Fragment, 1 MaterialCircleFragment, 2 CashBonusFragment, 3
     * HWFragment, 4 MineInfoFragment. showFragment, receiveEvent and onResume all pick by this
     * index.
     */
    List<Fragment> fragments = new ArrayList<>();// 主界面fragment
    /**
     * Re-read from the fragment manager before every switch so that every fragment it currently
     * holds can be hidden.
     */
    List<Fragment> childFragments; // 存储已加载的fragment

    private int type = -1;

    NavigationController navigationController;

    private HomeAdDialog homeAdDialog;
    private Context context;

    private IWXAPI api;

    /**
     * Index of the tab last chosen; set by initFragment and the tab listener, read by onResume.
     */
    int currentSelect;
    FragmentTransaction fragmentTransaction;
    FragmentManager mFragmentManager;
    FrameLayout flMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HJAppManager.getInstance().setUp(this);
        HJWXManger.getInstance().regToWx(this);
        setContentViewNoHead(R.layout.activity_main);
        context = this;
        // Registration lets onEventBus receive MessageEvent posts on the main thread; onDestroy
        // unregisters.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        regToWx();

        // 刷新Token
        if (HJAppManager.getInstance().isAppLogin
                && !"".equals((String) DBUtil.getItem("token", ""))) {
            doRefreshToken();
            HJAppManager.getInstance().generatePosition();
        }
        getHomeAdDialog();
        HJAppManager.getInstance().getWithJob();

        // The update check in doUpdate starts only after these permissions are granted, and a
        // denial only shows a toast. The outcome reaches this listener through
        // onRequestPermissionsResult.
        MPermissionUtil.requestPermissionsResult(this, 108, new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        }, new MPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                doUpdate();
            }

            @Override
            public void onPermissionDenied() {
                ToastUtil.toast("获取权限失败");
            }
        });

        PageNavigationView pageBottomTabLayout = (PageNavigationView) findViewById(R.id.pv_bottom_tab);
        flMain = (FrameLayout) findViewById(R.id.fl_main);
        // Items are added in the same order as the fragments in initFragment, so a tab index is
        // also a fragment index.
        navigationController = pageBottomTabLayout.custom()
                .addItem(newItem(R.mipmap.icon_tab_home, R.mipmap.icon_tab_home_hl, "首页"))
                .addItem(newItem(R.mipmap.icon_tab_college, R.mipmap.icon_tab_college_hl, "素材圈"))
                .addItem(newItem(R.mipmap.icon_tab_coin, R.mipmap.icon_tab_coin_hl, "领奖励"))
                .addItem(newItem(R.mipmap.icon_tab_right, R.mipmap.icon_tab_right_h1, "权益"))
                .addItem(newItem(R.mipmap.icon_tab_mine, R.mipmap.icon_tab_mine_hl, "我的"))
                .build();

        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Dark status bar text is used on tabs 1 and 3 only.
                ImmersionBar.with(MainActivity.this).statusBarDarkFont(index == 1 || index == 3).init();
                currentSelect = index;
                // A missing token reads as "empty" here, unlike onCreate's "" check. Tabs 0 and 1
                // are always allowed, while 2, 3 and 4 need a stored token and the logged-in flag.
                // Example: a logged-out user tapping tab 4 from tab 0 gets setSelect(0) and the
                // login route. currentSelect has already been set to the tapped index even when
                // the tap is refused.
                if ((!"empty".equals((String) DBUtil.getItem("token", "empty")) && HJAppManager.getInstance().isAppLogin) || (index != 2 && index != 3 && index != 4)) {
                    showFragment(index);
                } else {
                    navigationController.setSelect(old);
                    HJRouteManager.getInstance().presentAppRoute(MainActivity.this, "weex?js=login?");
                }
            }
        });
        // Runs last because showFragment calls setSelect on navigationController, which must
        // already be built.
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // currentSelect is the tab opened from the "type" extra or selected since. The bound check
        // keeps fragments.get from throwing.
        if (currentSelect < fragments.size()) {
            Fragment fragmentVisible = fragments.get(currentSelect);
            fragmentVisible.onResume();
        }
    }

    /**
     * Hides every fragment the manager holds and, in the same transaction, shows the fragment at
     * the given index if it is already present, also syncing the tab bar. Any failure, such as an
     * index outside 0..4, is printed and swallowed, leaving the view unchanged. The parameter
     * shadows the currentSelect field.
     */
    public void showFragment(int currentSelect) {
        try {
            Fragment showFragment = fragments.get(currentSelect);
            fragmentTransaction = mFragmentManager.beginTransaction();
            childFragments = mFragmentManager.getFragments();
            for (Fragment fragment : childFragments) {
                fragmentTransaction.hide(fragment);
            }
            // A fragment not yet added takes the else branch: a separate remove transaction is
            // committed first, then the hide-and-add one. So the first visit to a tab adds its
            // fragment, and later visits only show it. The tab bar is not re-selected on the
            // adding path.
            if (childFragments.contains(showFragment) || showFragment.isAdded()) {
                fragmentTransaction.show(showFragment).commit();
                navigationController.setSelect(currentSelect);
            } else {
                mFragmentManager.beginTransaction().remove(showFragment).commit();
                fragmentTransaction.add(R.id.fl_main, showFragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //替换fragment
    public void initFragment() {
        // Order must match the tab items built in onCreate.
        fragments.add(new Home2Fragment());
        fragments.add(new MaterialCircleFragment());
        fragments.add(new CashBonusFragment());
        fragments.add(new HWFragment());
        fragments.add(new MineInfoFragment());
        // Assigned here rather than earlier in onCreate, so showFragment, receiveEvent and
        // onResume only work once this has run.
        mFragmentManager = getSupportFragmentManager();
        // The start tab comes from the "type" extra, default 0; 17 is the cash tab, as in
        // onNewIntent. This call skips the login check applied to tab clicks.
        int defaultFragmentIndex = getIntent().getIntExtra("type", 0);
        // Example: type 4 opens MineInfoFragment. Type 9 makes showFragment's get throw, which is
        // caught and ignored; onResume's bound check then skips that index.
        currentSelect = defaultFragmentIndex == 17 ? 2 : defaultFragmentIndex;
        showFragment(currentSelect);
    }

    /**
     * Creates the WeChat API client for APP_ID and registers the app now. A receiver bound to this
     * activity registers it again, through the same api field, whenever the WeChat refresh
     * broadcast arrives.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        // 将应用的appId注册到微信
        api.registerApp(APP_ID);

        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * 刷新Token
     */
    public void doRefreshToken() {
        // Passes a loading dialog from Utils.LoadingProgress to the callback. On success the
        // response's string form replaces the stored token that onCreate and the tab listener
        // read; failures are left to the callback's own handling.
        HttpManager.get("token/refresh")
                .execute(new ProgressDialogCallBack<Object>(Utils.LoadingProgress(MainActivity.this),
                        false, true) {
                    @Override
                    public void onSuccess(Object response) {
                        DBUtil.saveItem("token", response.toString());
                    }
                });
    }

    /**
     * Shows the popup only when the bean is non-null, its status is non-zero and the
     * application-wide isHomeAdADialogShowed flag is false. The flag is read here, not set.
     */
    public void getHomeAdDialog() {
        HttpManager.get("home/popWindowInfo")
                .execute(new ProgressDialogCallBack<HomeAdBean>(Utils.LoadingProgress(MainActivity.this),
                        false, true) {
                    @Override
                    public void onSuccess(final HomeAdBean homeAdBean) {
                        if (homeAdBean != null && homeAdBean.getStatus() != 0) {
                            if (!WXApplication.isHomeAdADialogShowed) {
                                // Kept in a field so onDestroy can dismiss the dialog if it is
                                // still showing.
                                homeAdDialog = new HomeAdDialog(MainActivity.this);
                                homeAdDialog.setData(MainActivity.this, homeAdBean);
                                ImageView ivImg = (ImageView) homeAdDialog.getWindow().findViewById(R.id.iv_ad_center);
                                // Corners are rounded by 10 dp, converted to pixels for this
                                // screen before Glide applies them.
                                Glide.with(MainActivity.this).load(homeAdBean.getPicUrl())
                                        .transform(new RoundedCorners(DensityUtils.dip2px(context, 10)))//圆角
                                        .into(ivImg);
                                homeAdDialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * Checks for a new version with a POST through UpdateHttpUtil. The library hands the response
     * to parseJson, and when that reports an update, hasNewApp shows the library's dialog.
     * Exceptions during the check are only printed.
     */
    public void doUpdate() {
        new UpdateAppManager
                .Builder()
                .setActivity(this)
                .setPost(true)
                .setHttpManager(new UpdateHttpUtil())
                .setUpdateUrl("https://api-prod.shop.example/api/v1/android/Client/checkVersion")
                .setTopPic(R.mipmap.update_bg)
                .setThemeColor(0xffd2b490)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        UpdateBean update = JSONObject.parseObject(json, UpdateBean.class);
                        // needShowUpdate maps to the "Yes"/"No" strings the library expects,
                        // latest feeds both the version and the dialog title, explain becomes the
                        // update log, and needForceUpate makes the update forced.
                        return updateAppBean
                                //（必须）是否更新Yes,No
                                .setUpdate(update.getData().isNeedShowUpdate() ? "Yes" : "No")
                                //（必须）新版本号，
                                .setNewVersion(update.getData().getLatest())
                                //（必须）下载地址
                                .setApkFileUrl(update.getData().getUrl())
                                .setUpdateDefDialogTitle(String.format("发现新版本V%s", update.getData().getLatest()))
                                .setUpdateLog("")
                                //（必须）更新内容
                                .setUpdateLog(update.getData().getExplain())
                                //是否强制更新
                                .setConstraint(update.getData().isNeedForceUpate());
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        updateAppManager.showDialogFragment();
                    }
                });
    }

    /**
     * Delivered on the main thread because receiveEvent changes fragments and the tab bar; null
     * events are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 通知 子类接受 event 消息
     */
    protected void receiveEvent(MessageEvent event) {
        // Handles only the event_casher code: repeats showFragment's switch for the cash bonus
        // fragment at index 2, logging the code first. Unlike the tab listener, it applies no
        // login check and leaves currentSelect unchanged.
        if (TextUtils.equals("event_casher", event.getRecode())) {
            //领现金
            Fragment showFragment = fragments.get(2);
            fragmentTransaction = mFragmentManager.beginTransaction();
            childFragments = mFragmentManager.getFragments();
            LogUtil.e("event==" + event.getRecode());
            for (Fragment fragment : childFragments) {
                fragmentTransaction.hide(fragment);
            }
            if (childFragments.contains(showFragment) || showFragment.isAdded()) {
                fragmentTransaction.show(showFragment).commit();
                navigationController.setSelect(2);
            } else {
                mFragmentManager.beginTransaction().remove(showFragment).commit();
                fragmentTransaction.add(R.id.fl_main, showFragment).commit();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The type extra defaults to -1 when absent.
        int intentType = intent.getIntExtra("type", -1);
        LogUtil.e("首页"+"  收到的=="+intentType);
        receiverIntent(intentType);
    }

    /**
     * Maps the type to a tab: 17 goes to cash bonus at index 2, -1 to home at index 0, and any
     * other value is passed to setSelect as is. Example: type 3 selects tab 3.
     */
    private void receiverIntent(int intentType){
        if(intentType==17){
            jump2CashBonusFragment();
        }else if (intentType != -1) {
            navigationController.setSelect(intentType);
        } else {
            navigationController.setSelect(0);
        }
    }
    /**
     * 跳转到领现金
     */
    public void jump2CashBonusFragment(){
        navigationController.setSelect(2);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 按钮事件
     */
    public void onItemClick(View view) {
        // Dispatches clicks by view id to app routes through HJRouteManager. The order, address
        // and question buttons log an analytics event first, and both fan buttons log
        // Button-member with type my or add. Unlisted ids do nothing.
        switch (view.getId()) {
            case R.id.item_order:
                // 我的订单
                MobclickAgentUtil.doAgent(MainActivity.this, "Button-order");
                HJRouteManager.getInstance().openAppRoute(MainActivity.this, "order?status=0");
                break;
            case R.id.item_address:
                // 收货地址
                MobclickAgentUtil.doAgent(MainActivity.this, "Button-address");
                HJRouteManager.getInstance().openAppRoute(MainActivity.this, "weex?js=editAddress&isNeedLogin" +
                        "&isShowNav=true&navTitle=收货地址");
                break;
            case R.id.item_invite:
                // 我的邀请人
                HJRouteManager.getInstance().openAppRoute(MainActivity.this, "weex?js=editAddress&isNeedLogin" +
                        "&isShowNav=true&navTitle=我的邀请人");
                break;
            case R.id.item_quest:
                // 常见问题
                MobclickAgentUtil.doAgent(MainActivity.this, "Button-question");
                HJRouteManager.getInstance().openAppRoute(MainActivity.this, "weex?js=editAddress&isNeedLogin" +
                        "&isShowNav=true&navTitle=常见问题");
                break;
            case R.id.mine_opt_cash:
                //**************************现金接口**************************
                HJRouteManager.getInstance().openAppRoute(MainActivity.this, "weex?js=coin");
                break;
            case R.id.mine_opt_coupon:
                //**************************优惠券接口**************************
                HJRouteManager.getInstance().openAppRoute(MainActivity.this, "weex?js=categoryList");
                break;
            case R.id.mine_vip_friend:
                //**************************我的粉丝接口**************************
                //友盟统计
                Map<String, Object> maps = new HashMap<>();
                maps.put("type", "my");
                MobclickAgent.onEventObject(MainActivity.this, "Button-member", maps);
                HJRouteManager.getInstance()
                        .openAppRoute(MainActivity.this, "weex?js=friendListCategory&isShowNav=true&navTitle=我的粉丝");
                break;
            case R.id.mine_vip_new_friend:
                //**************************今日新增粉丝接口**************************
                //友盟统计
                Map<String, Object> mapz = new HashMap<>();
                mapz.put("type", "add");
                MobclickAgent.onEventObject(MainActivity.this, "Button-member", mapz);
                HJRouteManager.getInstance()
                        .openAppRoute(MainActivity.this, "weex?js=friendListCategory&isShowNav=true&navTitle=今日新增粉丝&type=new");
                break;
            case R.id.tab_flex_heijin:
                //**************************黑金兼职**************************
                HJRouteManager.getInstance().openAppRoute(MainActivity.this, "weex?js=blackcoin");
                break;
            default:
                break;
        }
    }

    /**
     * Back is consumed and routed to exit; super.onKeyDown is skipped for it, so the base class's
     * back handling does not start from this key-down.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two back presses within 2000 ms close the app. The first press shows a toast and stores its
     * time; a second press inside the window finishes and ends the process with System.exit(0).
     * Example: presses at t and t+1500 exit, while presses at t and t+2500 only show the toast
     * again.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出键退出黑金公社", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }


    /**
     * Builds one bottom tab from a normal icon, a checked icon and a label, with fixed ARGB
     * colours for unchecked and checked text.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(0xff020216);
        mainTab.setTextCheckedColor(0xff9b721e);
        return mainTab;
    }

    /**
     * Same as newItem but builds a SpecialTabRound.
     */
    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(0xff020216);
        mainTab.setTextCheckedColor(0xff9b721e);
        return mainTab;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. The ad dialog is dismissed so that it is not
        // left attached to a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (homeAdDialog != null && homeAdDialog.isShowing()) {
            homeAdDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so that the listener passed to MPermissionUtil in onCreate can receive the
        // outcome.
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWidgetClick(View view) {

    }

}
