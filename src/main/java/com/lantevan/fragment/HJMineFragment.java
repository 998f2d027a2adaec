/*
 * Builds the account ("mine") screen. It inflates and binds the layout, then fetches profile,
 * superior, personal-center and order-count data over HTTP and writes the results into the bound
 * views. initData runs on every resume, on reload and on pull-to-refresh, and each run starts its
 * requests independently. The callbacks can therefore finish in any order. State shared across
 * methods: memidText is filled by the profile response and read by the copy action. isEmptySup and
 * isShowSuper are set by initSup and decide what a tap on the invite row does. onClick routes each
 * tap to an app route, a web page, a dialog or an activity.
 */
package com.lantevan.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantevan.activities.webviewActivity;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.common.BaseFragment;
import com.lantevan.dialog.InventDialog;
import com.lantevan.dialog.InventNewDialog;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.HJUser;
import com.lantevan.modal.OrderCount;
import com.lantevan.modal.PersonCenter;
import com.lantevan.present.MinePresenter;
import com.lantevan.ui.BindInviteAc;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.CommentHttps;
import com.lantevan.util.DBUtil;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.Utils;
import com.lantevan.util.glide.RoundImageLoader;
import com.lantevan.view.HWLayout;
import com.lantevan.view.RefreshHelper;
import com.lantevan.view.RefreshLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.solmera.app.WXApplication;
import com.zh.custom_view.commonshapeview.CommonShapeButton;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered as the click listener for every interactive view, so a single onClick switch serves
 * the whole screen.
 */
public class HJMineFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.mine_setting)
    ImageView settingImgView;
    @BindView(R.id.text_memid)
    TextView memidTextView;
    @BindView(R.id.text_nick)
    TextView nickTextView;
    @BindView(R.id.text_vip_level)
    TextView vipTextView;
    @BindView(R.id.iv_one_zun)
    ImageView ivOneZun;
    @BindView(R.id.iv_two_zun)
    ImageView ivTwoZun;
    @BindView(R.id.iv_copy)
    ImageView iv_copy;
    @BindView(R.id.mine_vip_income)
    RelativeLayout rlMineVip;
    @BindView(R.id.mine_vip_order)
    RelativeLayout rlMineVipOrder;

    @BindView(R.id.hw_recharge)
    HWLayout hwRecharge;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    /**
     * orders 全部订单  未支付
     */
    @BindView(R.id.item_order_unpay)
    View orderUnpayView;
    @BindView(R.id.item_order_unenvaluate)
    View orderUnevaluate;
    /**
     * orders 全部订单  待收货
     */
    @BindView(R.id.item_order_unreceived)
    View orderUnreceivedView;
    /**
     * orders 全部订单  待发货
     */

    @BindView(R.id.item_order_undelivery)
    View orderUndeliveryView;
    /**
     * orders 全部订单  退款退货
     */

    @BindView(R.id.item_order_refund)
    View orderRefundView;


    @BindView(R.id.mine_income_num)
    TextView mineIncomeTextView;
    /**
     * 是否展开上级人数
     */
    @BindView(R.id.arraw_invite)
    ImageView arraw_ImageView;
    /**
     *   BlackCoin 黑金
     */

    @BindView(R.id.item_btn_hejin)
    TextView heijinTextView;

    @BindView(R.id.value_coin)
    TextView coinTextView;
    @BindView(R.id.value_coupon)
    TextView couponTextView;

    @BindView(R.id.super_member_box)
    View superMemberView;
    @BindView(R.id.iv_super_member_image)
    ImageView ivSuperFaceView;
    @BindView(R.id.super_member_nick)
    TextView superNickView;
    @BindView(R.id.item_face)
    ImageView faceImageView;
    @BindView(R.id.item_quest)
    View item_quest;
    @BindView(R.id.csb_bind)
    CommonShapeButton csbBind;


    @BindView(R.id.mine_fance_num)
    TextView fanceTextView;


    @BindView(R.id.mine_fance_new_num)
    TextView newFanceTextView;
    @BindView(R.id.mine_order_num)
    TextView orderTextView;
    @BindView(R.id.mine_opt_coupon)
    View couponView;

    @BindView(R.id.hw_my_coupon)
    HWLayout hwCoupon;
    @BindView(R.id.hw_oil)
    HWLayout hwOil;
    @BindView(R.id.hw_vip)
    HWLayout hwVip;
    @BindView(R.id.mine_opt_cash)
    View coinView;
    @BindView(R.id.item_invite)
    View inviteView;
    @BindView(R.id.tab_flex_heijin)
    View blockGoldView;
    @BindView(R.id.item_cusom)
    View customView;
    @BindView(R.id.mine_code)
    ImageView ivMineInvite;
    @BindView(R.id.rf_refresh)
    RefreshLayout rfRefresh;
    Unbinder unbinder;

    @BindView(R.id.tv_unpaid_num)
    TextView mTvUnpaidNum;
    @BindView(R.id.tv_unpaid_delivered)
    TextView mTvDeliveredNum;
    @BindView(R.id.tv_unpaid_waitDeliver)
    TextView mTvWaitDeliverNum;
    @BindView(R.id.tv_unenvaluate)
    TextView tv_unenvaluate;
    /**
     * Holds the hosting activity, captured in onCreateView and used to build the presenter.
     */
    private Context context;
    private MinePresenter presenter;
    /**
     * Stays true until initSup receives a superior with a non-empty member id. While true, tapping
     * the invite row opens the bind dialog instead of toggling the superior card.
     */
    boolean isEmptySup=true;
    /**
     * Tracks whether the superior card is expanded. The arrow is rotated 90 degrees when true and
     * 0 when false, and the card is VISIBLE or GONE to match.
     */
    Boolean isShowSuper=true;
    RequestOptions options = new RequestOptions().transform(new RoundImageLoader(getActivity(), 15));
    /**
     * Empty until the profile request succeeds, so the copy button does nothing before then.
     */
    String memidText="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mine_base, container, false);
        rootView.findViewById(R.id.layout_mine).setOnClickListener(this);
        rootView.findViewById(R.id.layout_vip).setOnClickListener(this);
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        presenter = new MinePresenter(context);
        return rootView;
    }

    /**
     * Does nothing unless the app reports a logged-in user. Otherwise it starts several
     * independent requests without waiting between them: recharge-card visibility, profile,
     * superior, personal center, order counts and the recharge switch. Only the profile and
     * personal-center callbacks, plus the superior error path, stop the refresh spinner, so it
     * stops when the first of those finishes.
     */
    public void initData() {
        if (HJAppManager.getInstance().isAppLogin) {
            presenter.getRechargeShow(new MinePresenter.OnVipCardListener() {
                // The presenter decides whether the recharge entry hwRecharge is shown. GONE
                // removes it from the layout rather than leaving a gap.
                @Override
                public void OnVipCallBack(boolean show) {
                    if(show){
                        hwRecharge.setVisibility(View.VISIBLE);
                    }else{
                        hwRecharge.setVisibility(View.GONE);
                    }

                }
            });
            //个人信息
            HttpManager.get("Consumer").execute(new ProgressDialogCallBack<HJUser>(Utils.LoadingProgress(getActivity()), false, false) {
                // The user is saved to the local database before the activity check, so the data
                // is persisted even when the fragment is no longer attached.
                @Override
                public void onSuccess(HJUser user) {
                    DBUtil.saveUserInfo(user);
                    // After onDestroyView the bound fields are null and getActivity may be null,
                    // so this guard stops UI writes on a detached fragment.
                    if (getActivity() == null || faceImageView == null) {
                        return;
                    }
                    Glide.with(getActivity()).load(user.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.ic_face).into(faceImageView);
                    if(rfRefresh!=null){
                        rfRefresh.setRefreshing(false);
                    }
                    // memidText is set alongside the label so the copy action copies the raw id,
                    // without the "我的ID:" prefix.
                    memidTextView.setText("我的ID:" + user.getMemberId());
                    memidText = user.getMemberId();
                    nickTextView.setText(user.getName());
                    // The server level string is shifted down by one for display. For example, "3"
                    // shows "P2" and "1" shows "P0". When the level is null, plevel stays 0 and
                    // "P0" is shown. A non-numeric string would make Integer.parseInt throw.
                    int plevel=0;
                    if (null != user.getpLevel()) {
                        plevel = Integer.parseInt(user.getpLevel()) - 1;
                    }
                    vipTextView.setText("P" + plevel );
                    // Hides the level label only when the shifted value is negative. For example,
                    // a server level of "0" gives -1, so the label is hidden.
                    int visi = plevel>=0?View.VISIBLE:View.GONE;
                    vipTextView.setVisibility(visi);
                    // An mLevel of "2" shows one badge and "3" shows both. Any other value,
                    // including null, hides the whole llZun row, leaving the badge states as they
                    // were.
                    if ("2".equals(user.getmLevel())) {
                        llZun.setVisibility(View.VISIBLE);
                        ivOneZun.setVisibility(View.VISIBLE);
                        ivTwoZun.setVisibility(View.GONE);
                    } else if ("3".equals(user.getmLevel())) {
                        llZun.setVisibility(View.VISIBLE);
                        ivOneZun.setVisibility(View.VISIBLE);
                        ivTwoZun.setVisibility(View.VISIBLE);
                    } else {
                        llZun.setVisibility(View.GONE);
                    }
                }

                // Stops the spinner first, then lets the base callback handle the error.
                @Override
                public void onError(ApiException e) {
                    if(rfRefresh!=null){
                        rfRefresh.setRefreshing(false);
                    }
                    super.onError(e);
                }
            });
            // Logged right after queuing the profile request, not after it completes.
            Log.d(getTag(), "user start");
            //上级
            initSup();
            //个人中心
            HttpManager.get("Consumer/personalcenter").execute(new ProgressDialogCallBack<PersonCenter>(Utils.LoadingProgress(getActivity()), false, false) {
                // Fills the balances, fan counts and the data-center income from one
                // personal-center response.
                @Override
                public void onSuccess(PersonCenter personCenter) {
                    if(rfRefresh!=null){
                        rfRefresh.setRefreshing(false);
                    }
                    // The stamp balance is shown as-is with a unit suffix. AbsoluteSizeSpan sizes
                    // are in pixels here. For example, a balance of 120 gives "120粮票", with [0,3)
                    // at 50px and [3,5) at 24px.
                    String string = personCenter.getInterests().getStampBalance() + "";
                    SpannableString spannableString = new SpannableString(string + "粮票");
                    spannableString.setSpan(new AbsoluteSizeSpan(50), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(24), string.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    couponTextView.setText(spannableString);
                    //绑定上级按钮
                    if (personCenter.isBindSuperiorFlag()) {
                        // The bind-superior button is shown only when the server sets the flag.
                        csbBind.setVisibility(View.VISIBLE);
                    } else {
                        csbBind.setVisibility(View.GONE);
                    }

                    //余额
                    DecimalFormat decimalFormat = new DecimalFormat("00.00");
                    // The coin text is the string form of whatever Utils.getBigDecimal returns for
                    // the balance and 100. The number is then sized like the stamp text.
                    String string1 = Utils.getBigDecimal(personCenter.getInterests().getCoinBalance(), 100) + "";
                    SpannableString spannableString1 = new SpannableString(string1 + "金币");
                    spannableString1.setSpan(new AbsoluteSizeSpan(50), 0, string1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(new AbsoluteSizeSpan(24), string1.length(), spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    coinTextView.setText(spannableString1);

                    //黑金
                    heijinTextView.setText(Utils.BlackCoinFormate(personCenter.getInterests().getBlackGoldBalance()) + "g");
                    //粉丝
                    fanceTextView.setText(personCenter.getSubordinates().getSuboridateCount() + "");
                    //新粉丝
                    newFanceTextView.setText(personCenter.getSubordinates().getLatestIncrement() + "");
                    //新订单
                    orderTextView.setText(personCenter.getSubordinates().getLatestOrderCount()+ "");
                    //数据中心
                    int incCoin = personCenter.getInterests().getLatestIncrementalCoin();
                    // Both increments are read as ints; only incCoin is used in the data-center
                    // text.
                    int incCoupon = personCenter.getInterests().getLatestIncrementalStamp();
                    // Float division by 100. For example, 1234 becomes "12.34" and 1200 becomes
                    // "12.0", because Float.toString always keeps one decimal.
                    String string2 = incCoin / 100f + "";
                    SpannableString spannableString2 = new SpannableString(string2 + "金币");
                    // The data-center figure uses a smaller 36px number span than the balances,
                    // with the same 24px suffix.
                    spannableString2.setSpan(new AbsoluteSizeSpan(36), 0, string2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString2.setSpan(new AbsoluteSizeSpan(24), string2.length(), spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mineIncomeTextView.setText(spannableString2);

                }

                // Same spinner handling as the profile error path.
                @Override
                public void onError(ApiException e) {
                    if(rfRefresh!=null){
                        rfRefresh.setRefreshing(false);
                    }
                    super.onError(e);
                }
            });
            // Order badges are refreshed on every initData run, with no separate trigger.
            onRefreshOrderCount();
            // Toggles llRecharge using the named server switch. This is separate from hwRecharge,
            // which the presenter controls.
            CommentHttps.isShowRecharge("goods:switchcontrol:showRechargeCenter", is -> {
                if(is){
                    llRecharge.setVisibility(View.VISIBLE);
                }else{
                    llRecharge.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Public so it can be called on its own. Each badge is shown only for a count above zero, and
     * the count is capped at 99; for example, 150 shows "99". INVISIBLE keeps the badge's space so
     * the icons do not shift.
     */
    public void onRefreshOrderCount() {
        HttpManager.get("Order/count").execute(new ProgressDialogCallBack<OrderCount>(Utils.LoadingProgress(getActivity()), false, false) {
            @Override
            public void onSuccess(OrderCount orderCount) {
                // A null response hides the unpaid, wait-deliver and delivered badges. The
                // unevaluated badge keeps its previous state.
                if (orderCount == null) {
                    mTvUnpaidNum.setVisibility(View.INVISIBLE);
                    mTvWaitDeliverNum.setVisibility(View.INVISIBLE);
                    mTvDeliveredNum.setVisibility(View.INVISIBLE);
                }else{
                    //未支付
                    if (orderCount.getUnpaid() > 0) {
                        // The cap is applied before String.valueOf, so the text is never longer
                        // than two digits.
                        mTvUnpaidNum.setText(String.valueOf(orderCount.getUnpaid() > 99 ? 99 : orderCount.getUnpaid()));
                        mTvUnpaidNum.setVisibility(View.VISIBLE);
                    } else {
                        mTvUnpaidNum.setVisibility(View.INVISIBLE);
                    }

                    //待发货
                    if (orderCount.getWaitDeliver() > 0) {
                        mTvWaitDeliverNum.setText(String.valueOf(orderCount.getWaitDeliver() > 99 ? 99 : orderCount.getWaitDeliver()));
                        mTvWaitDeliverNum.setVisibility(View.VISIBLE);
                    } else {
                        mTvWaitDeliverNum.setVisibility(View.INVISIBLE);
                    }
                    //已发货
                    if (orderCount.getDelivered() > 0) {
                        mTvDeliveredNum.setText(String.valueOf(orderCount.getDelivered() > 99 ? 99 : orderCount.getDelivered()));
                        mTvDeliveredNum.setVisibility(View.VISIBLE);
                    } else {
                        mTvDeliveredNum.setVisibility(View.INVISIBLE);
                    }
                    // The unevaluated count follows the same show, cap and hide rule as the other
                    // badges.
                    if (orderCount.getUnevaluated() > 0) {
                        tv_unenvaluate.setText(String.valueOf(orderCount.getUnevaluated() > 99 ? 99 : orderCount.getUnevaluated()));
                        tv_unenvaluate.setVisibility(View.VISIBLE);
                    } else {
                        tv_unenvaluate.setVisibility(View.INVISIBLE);
                    }
                }

            }
            @Override
            public void onError(ApiException e) {
                // A response arriving after onDestroyView finds the fields null. The resulting
                // exception is caught here instead of crashing.
                try {
                    mTvUnpaidNum.setVisibility(View.INVISIBLE);
                    mTvWaitDeliverNum.setVisibility(View.INVISIBLE);
                    mTvDeliveredNum.setVisibility(View.INVISIBLE);
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        });
    }

    /**
     * Called from initData and again after a successful bind in the invite dialog, so the card
     * refreshes once a superior is attached.
     */
    public void initSup(){
        //上级
        HttpManager.get("Membership/superior").execute(new ProgressDialogCallBack<HJUser>(Utils.LoadingProgress(getActivity()), false, false) {
            @Override
            public void onSuccess(HJUser user) {
                // Logs the member id, or null when the response has no user.
                Log.d(HJMineFragment.this.getTag(), "user2" + (user != null ? user.getMemberId() : null));
                if (user != null) {
                    // Name, id and avatar are written before checking the id, so a user with an
                    // empty id still updates the hidden card.
                    superNickView.setText(user.getName() + " ID:" + user.getMemberId());
                    Glide.with(getActivity()).load(user.getAvatar()).placeholder(R.mipmap.ic_face).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivSuperFaceView);
                    // The card is expanded only when the superior has a non-empty member id. A
                    // user object with a null or empty id leaves the card collapsed and marks
                    // isEmptySup, so the invite row offers binding.
                    isShowSuper = false;
                    if (user != null && user.getMemberId() != null && user.getMemberId().length() > 0) {
                        isShowSuper = true;
                        isEmptySup = false;
                    } else {
                        isEmptySup = true;

                    }
                    // Visibility follows isShowSuper, so every successful load with a real
                    // superior re-expands the card even if the user had collapsed it.
                    arraw_ImageView.setRotation(isShowSuper ? 90 : 0);

                    superMemberView.setVisibility(isShowSuper ? View.VISIBLE : View.GONE);
                } else {
                    isEmptySup = true;
                    superMemberView.setVisibility(View.GONE);
                }

            }

            // On failure the card collapses. isEmptySup is left unchanged, so it keeps its last
            // value; it is true before any successful load.
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if(rfRefresh!=null){
                    rfRefresh.setRefreshing(false);
                }
                isShowSuper = false;
                arraw_ImageView.setRotation(isShowSuper ? 90 : 0);
                superMemberView.setVisibility(isShowSuper ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Runs after onCreateView, so all bound fields are set before the listeners are attached.
     * Pull-to-refresh reruns initData, and load-more does nothing.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settingImgView.setOnClickListener(this);
        inviteView.setOnClickListener(this);
        orderUnpayView.setOnClickListener(this);
        orderUnevaluate.setOnClickListener(this);
        orderUnreceivedView.setOnClickListener(this);
        orderUndeliveryView.setOnClickListener(this);
        orderRefundView.setOnClickListener(this);
        couponView.setOnClickListener(this);
        coinView.setOnClickListener(this);
        blockGoldView.setOnClickListener(this);
        customView.setOnClickListener(this);
        item_quest.setOnClickListener(this);
        iv_copy.setOnClickListener(this);
        vipTextView.setOnClickListener(this);
        ivMineInvite.setOnClickListener(this);
        faceImageView.setOnClickListener(this);
        hwRecharge.setOnClickListener(this);
        rlMineVipOrder.setOnClickListener(this);
        rlMineVip.setOnClickListener(this);
        hwCoupon.setOnClickListener(this);
        hwOil.setOnClickListener(this);
        hwVip.setOnClickListener(this);
        csbBind.setOnClickListener(this);
        new RefreshHelper(this.getActivity(), rfRefresh, true,
                false).setOnLoadCallBack(new RefreshHelper.onLoadCallBack() {
                    @Override
                    public void onRefresh() {
                        initData();
                    }

                    @Override
                    public void onLoadMore() {
                    }
                });
    }

    /**
     * Dispatches on the tapped view's id. Most branches log an analytics event, then open an app
     * route, an ARouter path or a web page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Copies the member id only once the profile has loaded. The same id is also passed to
            // SPUtils.putNoShow before the toast.
            case R.id.iv_copy:
                MobclickAgentUtil.doAgent(getActivity(), "Button-copy");
                if (!TextUtils.isEmpty(memidText)) {
                    ClipBoardUtil.copy(getActivity(), memidText);
                    SPUtils.getInstance().putNoShow(memidText);
                    ToastUtil.toast("复制成功");
                }
                break;

            // Taps on the avatar only feed the tap counter in showURLAndChannel.
            case R.id.item_face:
                showURLAndChannel();
                break;
            case R.id.csb_bind:
                startActivity(new Intent(getActivity(), BindInviteAc.class));
                break;
            case R.id.item_quest:
                Intent intent = new Intent(WXApplication.getAppContext(), webviewActivity.class);
                intent.putExtra("url", "https://static.shopapp.example/#/usage/faq");
                startActivity(intent);
                break;
            case R.id.mine_code:
                new InventNewDialog(getActivity()).show();
                break;
            case R.id.tab_flex_heijin:
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=blackcoin");
                break;
            // Storage permissions are requested before opening the chat screen. RxPermissions
            // emits true only when every requested permission is granted; otherwise a toast is
            // shown.
            case R.id.item_cusom:
                MobclickAgentUtil.doAgent(getActivity(), "Button-service");
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                startActivity(new MQIntentBuilder(getActivity()).build());
                            } else {
                                ToastUtil.toast("获取存储权限失败");
                            }
                        });
                break;
            // With no superior, opens the bind dialog, and a successful bind reloads the superior
            // through initSup. Otherwise the tap only flips the card's expanded state locally,
            // without a request.
            case R.id.item_invite:
                MobclickAgentUtil.doAgent(getActivity(), "item_invite");
                if (isEmptySup) {
                    // The dialog's callback is set after show(), so it applies only to binds that
                    // complete after this line.
                    final com.lantevan.dialog.InventDialog dialog = new com.lantevan.dialog.InventDialog(getActivity());
                    dialog.show();
                    dialog.setOnSuccessCaaBack(new InventDialog.callback() {
                        @Override
                        public void onBindSuccess() {
                            initSup();
                        }
                    });
                } else {
                    isShowSuper = !isShowSuper;
                    arraw_ImageView.setRotation(isShowSuper ? 90 : 0);
                    superMemberView.setVisibility(isShowSuper ? View.VISIBLE : View.GONE);
                }
                break;
            // The refund list is a weex route with its own nav title, unlike the other order
            // entries, which pass a status to the order route.
            case R.id.item_order_refund:
                MobclickAgentUtil.doAgent(getActivity(), "Button-order");
                HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=refundList&isShowNav=true&navTitle=退款退货");
                break;
            // Each order entry opens the same order route with a different status: unpaid 1,
            // undelivery 2, unreceived 3 and unevaluate 4.
            case R.id.item_order_undelivery:
                MobclickAgentUtil.doAgent(getActivity(), "Button-order");
                HJRouteManager.getInstance().openAppRoute(getActivity(),"order?status=2");
                break;
            case R.id.item_order_unenvaluate:
                MobclickAgentUtil.doAgent(getActivity(), "Button-order");
                HJRouteManager.getInstance().openAppRoute(getActivity(),"order?status=4");
                break;
            case R.id.item_order_unpay:
                MobclickAgentUtil.doAgent(getActivity(), "Button-order");
                HJRouteManager.getInstance().openAppRoute(getActivity(),"order?status=1");
                break;
            case R.id.item_order_unreceived:
                MobclickAgentUtil.doAgent(getActivity(), "Button-order");
                HJRouteManager.getInstance().openAppRoute(getActivity(),"order?status=3");
                break;
            // The coupon and cash entries log the same "Button-assets" event and are told apart by
            // the "type" value in the map.
            case R.id.mine_opt_coupon:
                Map<String, Object> map = new HashMap<>();
                map.put("type", "ticket");
                MobclickAgent.onEventObject(getActivity(), "Button-assets", map);
                HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=coupon");
                break;
            case R.id.mine_opt_cash:
                Map<String, Object> map2 = new HashMap<>();
                map2.put("type", "lantevan");
                MobclickAgent.onEventObject(getActivity(), "Button-assets", map2);
                HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=coin");
                break;
            case R.id.mine_vip_income:
                HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=profitCenter&isShowNav=true&navTitle=数据中心");
                break;
            // This entry opens the FansListAc route.
            case R.id.mine_vip_order:
                ARouter.getInstance().build("/app/FansListAc").navigation();
                break;
            case R.id.text_vip_level:
                Intent intent1 = new Intent(WXApplication.getAppContext(), webviewActivity.class);
                intent1.putExtra("url", "https://static.shopapp.example/#/memberLevel");
                startActivity(intent1);
                break;
            case R.id.hw_recharge:
                HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=card");
                break;
            // The settings event is sent with an empty attribute map.
            case R.id.mine_setting:
                HashMap<String, Object> setMap = new HashMap<>();
                MobclickAgent.onEventObject(getActivity(), "Button-fit", setMap);
                HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=infoSetting&isShowNav=true&navTitle=设置");
                break;
            case R.id.hw_my_coupon:
                ARouter.getInstance().build("/app/CouponListAc").navigation();
                break;
            // The oil and vip entries open the same JSBridge web activity, passing a different url
            // extra.
            case R.id.hw_oil:

                ARouter.getInstance().build("/app/JSBridgeWebActivity").withString("url", "https://testh5.shopapp.example/#/recharge").navigation();
                break;
            case R.id.hw_vip:
                ARouter.getInstance().build("/app/JSBridgeWebActivity").withString("url", "https://testh5.shopapp.example/#/member").navigation();

                break;
        }

    }

    /**
     * Bound like the other views even though it is declared here. The profile callback toggles it
     * by member level.
     */
    @BindView(R.id.ll_zun)
    LinearLayout llZun;

    /**
     * Tap count within the current five-second window of avatar taps.
     */
    private int mClickCount = 0;
    /**
     * Start time of the current tap window. Zero means no tap has been recorded yet.
     */
    private long currentClickTime = 0;

    /**
     * The window is measured from its first tap, not the latest one. For example, taps at 0, 1, 2,
     * 3 and 4 s reach count 5 and show the toast. A tap at 6 s is more than 5000 ms after 0, so
     * the count resets to 1 and a new window starts at 6 s.
     */
    private void showURLAndChannel() {
        if (currentClickTime <= 0) {
            mClickCount++;
            currentClickTime = System.currentTimeMillis();
        } else {
            long curTime = System.currentTimeMillis();
            if (curTime - currentClickTime > 5 * 1000) {
                mClickCount = 1;
                currentClickTime = curTime;
            } else {
                mClickCount++;
            }
        }

        // Fires on every fifth tap inside a window (5, 10, …). The zero check stops a toast before
        // any tap has been counted.
        if (mClickCount != 0 && mClickCount % 5 == 0) {
            ToastUtil.toast("dianle.");
        }
    }

    /**
     * Skipped when detached. Otherwise it reloads all data and sets a light status-bar font for
     * this screen.
     */
    @Override
    public void reload(String device_tag) {
        if (this.getActivity() != null) {
            initData();
            ImmersionBar.with(getActivity())
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    /**
     * After unbind, the bound fields are cleared, so network callbacks that arrive later see null
     * views; the profile callback checks for this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Data is refetched on every resume. The page analytics start here and are paired with
     * onPageEnd in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
        MobclickAgent.onPageStart("Page_my");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Page_my");
    }

    /**
     * Only delegates to the base class and adds no behavior of its own.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
