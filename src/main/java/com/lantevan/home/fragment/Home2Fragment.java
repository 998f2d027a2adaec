/*
 * Home screen fragment with a tab strip loaded from the server, a header that reacts to login,
 * sign-in and banner-colour changes, and a content area that swaps child fragments. Tab 0 shows a
 * HomeHotFragment added up front; other positions lazily build a HomeDynamicFragment from the
 * tab's TkHomeTab tag and cache it by position in a SparseArray, switching by hide/show in
 * fl_content. Pull-to-refresh and load-more go to the shown child when it implements
 * IRefreshFragment, and the child ends the spinner through onRefreshDone/onLoadMoreDone. initView
 * must run first because it sets binds, adds the first child and registers with EventBus;
 * onDestroy unregisters.
 */
package com.lantevan.home.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.lantevan.activities.MainActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.eventBus.MessageEvent;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentHome4Binding;
import com.lantevan.home.activity.CartActivity;
import com.lantevan.home.activity.LeadingTaskActivity;
import com.lantevan.home.activity.SearchGoodsPreActivity;
import com.lantevan.home.activity.SignInActivity;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.AuthUrlBean;
import com.lantevan.modal.PersonCenter;
import com.lantevan.modal.TkHomeTab;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.ui.fragment.HomeDynamicFragment;
import com.lantevan.ui.fragment.IRefreshFragment;
import com.lantevan.util.HjScreenUtil;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.taobao.weex.devtools.common.LogUtil;
import com.zh.networkframe.impl.RequestResultListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Home2Fragment extends BaseLazyFragment implements IRefreshFragment.Callback {
    /**
     * Child fragments keyed by tab position: index 0 is filled by addFirstFragment, other indexes
     * on their first selection, and cached instances are reused so their state survives tab
     * switches.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * The child fragment currently shown; it is hidden on the next tab switch and receives the
     * refresh and load-more calls.
     */
    private Fragment lastFragment;
    private FragmentHome4Binding binds;
    /**
     * True while tab 0 is selected; receiveMessage checks it so a banner colour event only
     * repaints the header while the hot tab is visible.
     */
    public boolean isFirstTab = true;
    /**
     * Starts as a colour resource ID, but initView replaces it with a resolved colour int before
     * any use; later banner events overwrite it, so returning to tab 0 restores the latest banner
     * colour.
     */
    private int receiverColor = R.color.color_black_2b2727;

    @Override
    protected void initView(ViewDataBinding binding) {
        // Resolve the ID to an actual colour value, because changeTabColor hands it to
        // setBackgroundColor, which expects a colour, not a resource ID.
        receiverColor = getResources().getColor(R.color.color_black_2b2727);
        EventBus.getDefault().register(this);
        binds = (FragmentHome4Binding) binding;
        // Done before the listeners are attached so lastFragment is already non-null when the
        // first tab selection or refresh arrives.
        addFirstFragment();
        ImmersionBar.with(getActivity()).statusBarDarkFont(false).init();
        binds.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (lastFragment instanceof IRefreshFragment) {
                    ((IRefreshFragment) lastFragment).loadMore(Home2Fragment.this);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh also re-queries the sign-in status so the sign icon matches the
                // server, then delegates the list refresh to the visible child.
                signInfo();
                if (lastFragment instanceof IRefreshFragment) {
                    ((IRefreshFragment) lastFragment).refresh(Home2Fragment.this);
                }
            }
        });
        binds.tab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Fragment fragment;
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // Position 0 always maps to the hot fragment from addFirstFragment and repaints
                // the header with the last banner colour received.
                if (tab.getPosition() == 0) {
                    fragment = fragments.get(0);
                    isFirstTab = true;
                    changeTabColor(receiverColor);
                } else {
                    // First visit to another position builds a HomeDynamicFragment whose "tabBean"
                    // argument is the TkHomeTab that loadTab stored as the tab's tag; later visits
                    // take the cached instance.
                    fragment = fragments.get(tab.getPosition());
                    if (fragment == null) {
                        fragment = new HomeDynamicFragment();
                        fragment.setArguments(new Bundle());
                        Bundle bundle = fragment.getArguments();
                        bundle.putSerializable("tabBean", (TkHomeTab) tab.getTag());
                        fragments.put(tab.getPosition(), fragment);
                    }
                    isFirstTab = false;
                    changeTabColor(getResources().getColor(R.color.color_black_2b2727));
                }

                // A new fragment is added into fl_content after hiding the previous one; an
                // already added one is just shown while the previous is hidden.
                // commitAllowingStateLoss lets the switch go through even after state is saved,
                // though such a transaction can be lost on restore.
                if (!fragment.isAdded()) {
                    if (lastFragment != null) {
                        transaction.hide(lastFragment);
                    }
                    transaction.add(R.id.fl_content, fragment).commitAllowingStateLoss();
                } else {
                    transaction.hide(lastFragment).show(fragment).commitAllowingStateLoss();
                }
                // Recorded as current so the next switch hides it and refresh/load-more reach it.
                lastFragment = fragment;
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        binds.tvSearch.setOnClickListener((view) -> {
            startActivity(new Intent(getActivity(), SearchGoodsPreActivity.class));
        });
        // Make the spacer view exactly as tall as the status bar, reserving that strip at the top
        // of the header.
        ViewGroup.LayoutParams layoutParams = binds.viewBarTitle.getLayoutParams();
        layoutParams.height = HjScreenUtil.getStatusBarHeight();
        binds.viewBarTitle.setLayoutParams(layoutParams);
        // Logged-in users open the sign-in screen; others are routed to login.
        binds.ivSign.setOnClickListener((view) -> {
            if (HJAppManager.getInstance().isAppLogin) {
                SignInActivity.jumpToSignInActivity(getActivity());
            } else {
                HJRouteManager.getInstance().presentAppRoute(getActivity(), "weex?js=login?");
            }
        });
        loadTab();
        showUnLoginOrTaoBao();
        //购物车图标点击事件
        binds.ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HJAppManager.getInstance().isAppLogin) {
                    Intent intent = new Intent(getActivity(), CartActivity.class);
                    startActivity(intent);
                } else {
                    HJRouteManager.getInstance().presentAppRoute(getActivity(), "weex?js=login?");
                }
            }
        });
    }


    /**
     * Runs on the main thread, so views can be updated directly. Both login events re-evaluate the
     * login/authorisation banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(MessageEvent event) {
        switch (event.getRecode()) {
            case "event_home_banner_coder":
                // The event result must be an Integer colour value; any other type makes this cast
                // throw ClassCastException.
                receiverColor = (Integer) event.getResult();
                if (isFirstTab) {
                    changeTabColor(receiverColor);
                }
                break;
            case "event_login":
                showUnLoginOrTaoBao();
                break;
            case "event_login_ali":
                showUnLoginOrTaoBao();
                break;
        }
    }

    /**
     * Search bar and tab strip get the same colour so the header reads as one block.
     */
    private void changeTabColor(int colorInt) {
        binds.bgTopSearch.setBackgroundColor(colorInt);
        binds.tab.setBackgroundColor(colorInt);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home4;
    }

    /**
     * 登录成功,请求淘宝授权
     * 登录成功,已授权 , 当前布局GONE
     * 未登录时候的label
     */
    private void showUnLoginOrTaoBao() {
        // Not logged in shows the login prompt; logged in asks the server whether the Taobao
        // account is bound, caches that flag in SPUtils, then shows the authorisation prompt when
        // unbound or hides the banner when bound.
        if (!HJAppManager.getInstance().isAppLogin) {
            binds.linUnLoginAuthTaobao.setVisibility(View.VISIBLE);
            binds.ivAuthLogin.setImageResource(R.mipmap.app_logo);
            binds.tvAuthTips.setText("欢迎进入黑金公社\n登录开启买赚新生活");
            binds.tvAuthLogin.setText("马上登录");
            binds.tvAuthLogin.setBackground(getResources().getDrawable(R.drawable.shape_round_auth_login));
            binds.tvAuthLogin.setTextColor(getResources().getColor(R.color.color_black_2b2727));
            binds.tvAuthLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HJRouteManager.getInstance().presentAppRoute(getActivity(), "weex?js=login?");
                }
            });
        } else {
            RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/getOauthUrlByUserId", new HashMap<String, Object>(), 0, false, false, new RequestResultListener() {
                @Override
                public void success(String dataSource, String content) {
                    super.success(dataSource, content);
                    AuthUrlBean entity = new Gson().fromJson(content, AuthUrlBean.class);
                    // The flag is stored and then read back, so the banner follows the stored
                    // value rather than the response object directly.
                    SPUtils.getInstance().putTaoBaoAuth(entity.isBindRid());

                    if (!SPUtils.getInstance().getTaoBaoAuth()) {
                        binds.linUnLoginAuthTaobao.setVisibility(View.VISIBLE);
                        binds.ivAuthLogin.setImageResource(R.mipmap.ic_tb_auth_icon);
                        binds.tvAuthTips.setText("淘宝授权\n领取淘宝大额优惠券");
                        binds.tvAuthLogin.setText("去授权");
                        binds.tvAuthLogin.setBackground(getResources().getDrawable(R.drawable.shape_round_auth_taobao));
                        binds.tvAuthLogin.setTextColor(getResources().getColor(R.color.white));
                        binds.tvAuthLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TaoBaoNewAuthActivity.jumpToWebViewActivity(getActivity());
                            }
                        });
                    } else {
                        binds.linUnLoginAuthTaobao.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Fetches the classification list and appends one tab per entry, with the bean as its tag for
     * onTabSelected to read back. The TypeToken keeps the List<TkHomeTab> element type that
     * erasure would drop. Whatever tab lands at position 0 shows HomeHotFragment rather than a
     * dynamic fragment built from its bean.
     */
    private void loadTab() {
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/TK/getClassificationList", new HashMap<String, Object>(), 0, false, true, new RequestResultListener() {
            @Override
            public void success(String dataSource, String content) {
                super.success(dataSource, content);
                Type type = new TypeToken<List<TkHomeTab>>() {
                }.getType();
                List<TkHomeTab> tabList = JsonUtil.gson.fromJson(content, type);

                for (TkHomeTab tab : tabList) {
                    XTabLayout.Tab tab1 = binds.tab.newTab().setText(tab.getName()).setTag(tab);
                    binds.tab.addTab(tab1);
                }

            }
        });
    }

    /**
     * Re-checked on every return to the screen: logged in refreshes balance, sign status and
     * invite state; logged out resets the title text and sign icon.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (HJAppManager.getInstance().isAppLogin) {
            getUserCenter();
            signInfo();
            HJAppManager.getInstance().getInvite(); //登录成功查询邀请状态
        } else {
            binds.tvCoinAmount.setText("黑金公社");
            binds.ivSign.setImageResource(R.mipmap.ic_un_sign);
        }
    }

    //获取新人任务
    public void getWithJob() {
        // Only a response of exactly "true" shows the new-user badge and stores the flag; any
        // other content hides it. Request code 102 is matched with result 103 in onActivityResult.
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/task/withNewJob", new HashMap<String, Object>(), 1, false, false, new RequestResultListener() {
            @Override
            public void success(String dataSource, String content) {
                super.success(dataSource, content);
                if (content.equals("true")) {
                    SPUtils.getInstance().setshowLeadingTask(true);
                    binds.ivShowNewExclusive.setVisibility(View.VISIBLE);
                } else {
                    SPUtils.getInstance().setshowLeadingTask(false);
                    binds.ivShowNewExclusive.setVisibility(View.GONE);
                }
            }
        });
        // Each call replaces the badge's click listener, since a view keeps only one.
        binds.ivShowNewExclusive.setOnClickListener((view) -> {
            if (HJAppManager.getInstance().isAppLogin) {
                startActivityForResult(new Intent(getActivity(), LeadingTaskActivity.class), 102);
            } else {
                HJRouteManager.getInstance().presentAppRoute(getActivity(), "weex?js=login?");
            }
        });
    }

    public void getUserCenter() {
        HashMap<String, Object> params = new HashMap<>();
        // Shows the balance as the header title: empty or "0" falls back to the brand text.
        // Fractions longer than five digits are cut, not rounded: "12.3456789" becomes "12.34567",
        // and "0.000001" becomes "0.00000", which parses to 0 and shows the brand text. "12.5" and
        // "12" are shown as they are.
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Consumer/personalcenter", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String dataSource, String content) {
                super.success(dataSource, content);
                PersonCenter userInfo = JSONObject.parseObject(content, PersonCenter.class);
                // A null parse result leaves the header unchanged.
                if (userInfo == null) {
                    return;
                }
                String temp = userInfo.getInterests().getNewBlackGoldBalance();
                if (TextUtils.isEmpty(temp) || "0".equals(temp)) {
                    binds.tvCoinAmount.setText("黑金公社");
                    binds.tvCoinAmount.setVisibility(View.VISIBLE);
                } else {
                    //不相等,2种情况 一: 小数点 二 整型
                    if (temp.contains(".")) {
                        // split takes a regex, so the dot is escaped; a bare "." would match every
                        // character.
                        String[] arrays = temp.split("\\.");
                        if (arrays[1].length() > 5) { //保留五位小数
                            String temp1 = arrays[0]
                                    + "."
                                    + arrays[1].substring(0, 5);
                            LogUtil.e("temp1==" + temp1);
                            if (Double.parseDouble(temp1) == 0) {
                                binds.tvCoinAmount.setText("黑金公社");
                            } else {
                                binds.tvCoinAmount.setText(temp1);
                            }
                        } else {
                            binds.tvCoinAmount.setText(temp);
                        }
                    } else {
                        binds.tvCoinAmount.setText(temp);
                    }
                }
            }

        });
    }

    /**
     * Puts the hot fragment at index 0 and makes it lastFragment, so the first tab switch has
     * something to hide.
     */
    private void addFirstFragment() {
        HomeHotFragment fragment = new HomeHotFragment();
        fragments.put(0, fragment);
        lastFragment = fragment;
        getChildFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    /**
     * 签到信息查询
     */
    private void signInfo() {
        // Reads the integer "status" field; 1 shows the signed icon, any other value the unsigned
        // one.
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/signIn/homeInfo", new HashMap<String, Object>(),
                0, false, false, new RequestResultListener() {

                    @Override
                    public void success(String dataSource,
                                        String content) {
                        super.success(dataSource, content);
                        JSONObject obj = JSONObject.parseObject(content);
                        int isSign = obj.getInteger("status");
                        signStatus(isSign);
                    }
                });
    }

    private void signStatus(int signStatus) {
        if (signStatus == 1) {
            binds.ivSign.setImageResource(R.mipmap.ic_sign);
        } else {
            binds.ivSign.setImageResource(R.mipmap.ic_un_sign);
        }

    }

    /**
     * Results 106/107 re-check the authorisation banner; 102/103 come from the LeadingTaskActivity
     * started in getWithJob and switch the host to the cash bonus page, which assumes the host is
     * MainActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 106 && resultCode == 107) {
            showUnLoginOrTaoBao();
        }
        if (requestCode == 102 && resultCode == 103) {
            ((MainActivity) getActivity()).jump2CashBonusFragment();
        }
    }

    /**
     * Called back by the visible IRefreshFragment after refresh(this), ending the pull-to-refresh
     * animation.
     */
    @Override
    public void onRefreshDone() {
        binds.smartRefreshLayout.finishRefresh();
    }

    /**
     * Same for load-more: ends the footer loading animation once the child has appended its data.
     */
    @Override
    public void onLoadMoreDone() {
        binds.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so the fragment is only unregistered when initView actually registered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
