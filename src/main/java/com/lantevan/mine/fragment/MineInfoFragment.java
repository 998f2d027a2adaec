/*
 * Shows the signed-in member's account screen and routes taps from it to orders, coupons, fans,
 * settings, web pages and dialogs. init binds every view once and registers this fragment as their
 * click listener. Three server requests then fill the screen: the profile, the personal-center
 * figures and the inviting member. Their callbacks write straight into views and into a few
 * fields. refreshData runs all three on resume and on pull-to-refresh, but only while HJAppManager
 * reports a login. Unhiding the fragment reruns only the personal-center request, and without that
 * login check. The two inviter flags set by initSup decide what a tap on the invite row does.
 */
package com.lantevan.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.HJOrderActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.dialog.CommonDialog;
import com.lantevan.dialog.InventDialog;
import com.lantevan.dialog.InventNewDialog;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.mine.activity.BlackGold2Activity;
import com.lantevan.mine.activity.BlackGoldFragmentActivity;
import com.lantevan.mine.activity.FansOrderActivity;
import com.lantevan.mine.activity.MineFansActivity;
import com.lantevan.modal.HJUser;
import com.lantevan.modal.PersonCenter;
import com.lantevan.modal.SubordinatesBean;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.DBUtil;
import com.lantevan.util.GlideUtil;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.LogUtil;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mob.adsdk.AdSdk;
import com.umeng.analytics.MobclickAgent;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the refresh layout's listener so that a pull-to-refresh reaches onRefresh, which
 * reloads the same data as onResume.
 */
public class MineInfoFragment extends BaseNLazyFragment implements BlackSmartRefreshLayout.RefreshListener {
    private ImageView ivSetting;
    private ImageView ivMineInfoHead;
    private ImageView ivMineIdCopy;
    /**
     * Created the first time the level-tips icon is tapped and reused on later taps. onDestroyView
     * dismisses it and clears it only if it is still showing.
     */
    private CommonDialog levelDialog;
    /**
     * Looked up in init but given no click listener, so a tap on it does nothing.
     */
    private LinearLayout linLeaveInfo;
    private LinearLayout linHeadInfo;

    /**
     * Set from the personal-center response alongside the three income strings below; no view in
     * this fragment reads it.
     */
    private String uctCnyAmt;

    private TextView tvMineId;
    private TextView tvMineNick;
    private TextView tvBlackGoldInfo;
    private TextView tvGoBlackGoldInfo;
    private TextView tvBlackGoldFragment;

    private TextView tvTotalIncome;
    private TextView tvInputWithdrawal;
    private TextView tvTodayIncome;
    private TextView tvMonthIncome;
    private TextView tvAvailableBalance;

    private LinearLayout linBlackGold;
    private LinearLayout linMineEarn;
    private LinearLayout linMineIncome;
    private LinearLayout linMineOrder;
    private LinearLayout linInviteFriend;
    private LinearLayout linFoodStamps;
    private LinearLayout linCoupon;
    private LinearLayout linGiftCard;
    private LinearLayout linFansOrder;

    private ImageView ivMineFans;
    private TextView tvFansTips;
    private LinearLayout linMineFans;

    private ImageView ivMineFansOrder;
    private TextView tvFansOrderTips;
    private LinearLayout linContactService;
    private LinearLayout linMineAddress;
    private LinearLayout linMineInviteNum;
    private TextView tv_check_black_fragment;


    /**
     * Taken from getActivity() in init, then used as the Glide and GlideUtil context inside the
     * profile and inviter callbacks.
     */
    private Context context;
    private BlackSmartRefreshLayout srRefreshMineLayout;

    /**
     * Starts true, so until initSup has found an inviter, a tap on the invite-count row opens the
     * binding dialog instead of toggling the inviter panel.
     */
    private boolean isEmptySup = true;//是否无邀请人

    /**
     * Controls both the inviter panel's visibility and its arrow's rotation (90 when shown, 0 when
     * hidden). initSup resets it and the invite-row tap flips it.
     */
    private boolean isShowSuper = true;//是否显示邀请人
    private LinearLayout lin_show_mine_inviter;
    private ImageView iv_show_mine_inviter;
    private TextView tv_super_member_nick;
    private ImageView iv_super_member_image;
    private LinearLayout lin_history_income;
    private LinearLayout lin_month_income;
    private LinearLayout lin_available_balance;
    private LinearLayout lin_today_income;
    private ImageView iv_invite_friend;
    private LinearLayout lin_mine_refund;
    private TextView tv_mine_wei_chat;
    private LinearLayout lin_wei_chat;
    private TextView tv_mine_copy_wei_chat;
    /**
     * Raw strings from the last personal-center response; they are kept only because the same
     * values are also written into the income views.
     */
    private String monthEstimateCoin;
    private String todayEstimateCoin;
    private String newTotalIncomeCoin;

    /**
     * Shown whenever the inviter request delivers data, and hidden when the one-argument success
     * callback reports no inviter.
     */
    private LinearLayout super_member_box;
    private ImageView iv_new_leading;
    private ImageView iv_hj_school;
    private TextView tv_today_earns;
    private TextView tv_now_bal;
    private TextView tv_level_name;

    private TextView tv_level_num;
    /**
     * The two level icons stack: level 2 shows only iv_level_2_show, while level 3 shows both.
     */
    private ImageView iv_level_3_show;
    private ImageView iv_level_2_show;
    /**
     * Despite the tv prefix this is an ImageView; tapping it opens the level explanation dialog.
     */
    private ImageView tv_level_tips;

    /**
     * Layout inflated by the base lazy fragment; init reads its views from rootView, so every id
     * looked up there must exist in this layout.
     */
    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_info;
    }

    /**
     * Runs after rootView is available. It caches each view in a field and registers this fragment
     * as the click listener, so every id registered here must have a case in the onWidgetClick
     * switch to do anything.
     */
    @Override
    protected void init() {
        this.context = getActivity();
        // The refresh layout is set up with initView before its listener is attached, so the
        // listener belongs to an already set-up layout.
        this.srRefreshMineLayout = (BlackSmartRefreshLayout) rootView.findViewById(R.id.sr_refresh_mine_layout);
        this.srRefreshMineLayout.initView(getContext(), false);
        this.srRefreshMineLayout.setRefreshListener(this);
        this.ivSetting = (ImageView) rootView.findViewById(R.id.iv_setting);
        this.ivMineInfoHead = (ImageView) rootView.findViewById(R.id.iv_mine_info_head);
        this.tvMineId = (TextView) rootView.findViewById(R.id.tv_mine_id);
        this.ivMineIdCopy = (ImageView) rootView.findViewById(R.id.iv_mine_id_copy);
        this.tvMineNick = (TextView) rootView.findViewById(R.id.tv_mine_nick);
        this.linLeaveInfo = (LinearLayout) rootView.findViewById(R.id.lin_leave_info);
        this.linHeadInfo = (LinearLayout) rootView.findViewById(R.id.lin_head_info);
        this.tvBlackGoldInfo = (TextView) rootView.findViewById(R.id.tv_black_gold_info);
        this.tvGoBlackGoldInfo = (TextView) rootView.findViewById(R.id.tv_go_black_gold_info);
        this.tvBlackGoldFragment = (TextView) rootView.findViewById(R.id.tv_black_gold_fragment);
        this.linBlackGold = (LinearLayout) rootView.findViewById(R.id.lin_black_gold);
        this.tvTotalIncome = (TextView) rootView.findViewById(R.id.tv_total_income);
        this.tvInputWithdrawal = (TextView) rootView.findViewById(R.id.tv_input_withdrawal);
        this.tvTodayIncome = (TextView) rootView.findViewById(R.id.tv_today_income);
        this.tvMonthIncome = (TextView) rootView.findViewById(R.id.tv_month_income);
        this.tvAvailableBalance = (TextView) rootView.findViewById(R.id.tv_available_balance);
        this.linMineEarn = (LinearLayout) rootView.findViewById(R.id.lin_mine_earn);
        this.linMineIncome = (LinearLayout) rootView.findViewById(R.id.lin_mine_income);
        this.linMineOrder = (LinearLayout) rootView.findViewById(R.id.lin_mine_order);
        this.linInviteFriend = (LinearLayout) rootView.findViewById(R.id.lin_invite_friend);
        this.linFoodStamps = (LinearLayout) rootView.findViewById(R.id.lin_food_stamps);
        this.linCoupon = (LinearLayout) rootView.findViewById(R.id.lin_coupon);
        this.linGiftCard = (LinearLayout) rootView.findViewById(R.id.lin_gift_card);
        this.ivMineFans = (ImageView) rootView.findViewById(R.id.iv_mine_fans);
        this.tvFansTips = (TextView) rootView.findViewById(R.id.tv_fans_tips);
        this.linMineFans = (LinearLayout) rootView.findViewById(R.id.lin_mine_fans);
        this.ivMineFansOrder = (ImageView) rootView.findViewById(R.id.iv_mine_fans_order);
        this.tvFansOrderTips = (TextView) rootView.findViewById(R.id.tv_fans_order_tips);
        this.linFansOrder = (LinearLayout) rootView.findViewById(R.id.lin_fans_order);
        this.linContactService = (LinearLayout) rootView.findViewById(R.id.lin_contact_service);
        this.linMineAddress = (LinearLayout) rootView.findViewById(R.id.lin_mine_address);
        this.linMineInviteNum = (LinearLayout) rootView.findViewById(R.id.lin_mine_invite_num);
        this.tv_check_black_fragment = (TextView) rootView.findViewById(R.id.tv_check_black_fragment);
        this.lin_show_mine_inviter = (LinearLayout) rootView.findViewById(R.id.lin_show_mine_inviter);
        this.iv_show_mine_inviter = (ImageView) rootView.findViewById(R.id.iv_show_mine_inviter);
        this.tv_super_member_nick = (TextView) rootView.findViewById(R.id.tv_super_member_nick);
        this.iv_super_member_image = (ImageView) rootView.findViewById(R.id.iv_super_member_image);
        this.lin_history_income = (LinearLayout) rootView.findViewById(R.id.lin_history_income);
        this.lin_month_income = (LinearLayout) rootView.findViewById(R.id.lin_month_income);
        this.lin_available_balance = (LinearLayout) rootView.findViewById(R.id.lin_available_balance);
        this.lin_today_income = (LinearLayout) rootView.findViewById(R.id.lin_today_income);
        this.iv_invite_friend = (ImageView) rootView.findViewById(R.id.iv_invite_friend);
        this.lin_mine_refund = (LinearLayout) rootView.findViewById(R.id.lin_mine_refund);
        this.tv_mine_wei_chat = (TextView) rootView.findViewById(R.id.tv_mine_wei_chat);
        this.lin_wei_chat = (LinearLayout) rootView.findViewById(R.id.lin_wei_chat);
        this.tv_mine_copy_wei_chat = (TextView) rootView.findViewById(R.id.tv_mine_copy_wei_chat);
        this.super_member_box = (LinearLayout) rootView.findViewById(R.id.super_member_box);
        this.iv_new_leading = (ImageView) rootView.findViewById(R.id.iv_new_leading);
        // From here on the casts are dropped, relying on the generic findViewById to infer the
        // field type.
        this.iv_hj_school = rootView.findViewById(R.id.iv_hj_school);
        this.tv_today_earns = rootView.findViewById(R.id.tv_today_earns);
        this.tv_now_bal = rootView.findViewById(R.id.tv_now_bal);
        this.tv_level_name = rootView.findViewById(R.id.tv_level_name);
        this.tv_level_num = rootView.findViewById(R.id.tv_level_num);
        this.iv_level_3_show = rootView.findViewById(R.id.iv_level_3_show);
        this.iv_level_2_show = rootView.findViewById(R.id.iv_level_2_show);
        this.tv_level_tips = rootView.findViewById(R.id.tv_level_tips);
        // Only the views registered below reach onWidgetClick. The inviter's WeChat copy button is
        // left out here and gets its own listener inside initSup once an id is known.
        this.linInviteFriend.setOnClickListener(this);
        this.tvGoBlackGoldInfo.setOnClickListener(this);
        this.tv_check_black_fragment.setOnClickListener(this);
        this.ivSetting.setOnClickListener(this);
        this.linCoupon.setOnClickListener(this);
        this.linMineIncome.setOnClickListener(this);
        this.linMineEarn.setOnClickListener(this);
        this.tvInputWithdrawal.setOnClickListener(this);
        this.linGiftCard.setOnClickListener(this);
        this.linMineOrder.setOnClickListener(this);
        this.ivMineIdCopy.setOnClickListener(this);
        this.linFoodStamps.setOnClickListener(this);
        this.linContactService.setOnClickListener(this);
        this.linFansOrder.setOnClickListener(this);
        this.linMineFans.setOnClickListener(this);
        this.linMineAddress.setOnClickListener(this);
        this.lin_show_mine_inviter.setOnClickListener(this);
        this.linMineInviteNum.setOnClickListener(this);
        this.lin_history_income.setOnClickListener(this);
        this.lin_month_income.setOnClickListener(this);
        this.lin_available_balance.setOnClickListener(this);
        this.lin_today_income.setOnClickListener(this);
        this.iv_invite_friend.setOnClickListener(this);
        this.lin_mine_refund.setOnClickListener(this);
        this.iv_hj_school.setOnClickListener(this);
        this.tv_level_tips.setOnClickListener(this);
    }

    /**
     * Left empty: loading is driven by onResume, onHiddenChanged and pull-to-refresh instead of
     * the lazy first-visible hook.
     */
    @Override
    protected void lazyLoad() {

    }


    /**
     * When a hidden fragment is shown again, only the personal-center figures are reloaded. The
     * profile and inviter are not refetched, and the login check in refreshData is bypassed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogUtil.e("onHiddenChanged..显示");
            getUserCenter();
        }
    }

    /**
     * Every resume, including coming back from any screen this fragment opened, reloads all three
     * requests through refreshData.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Dispatches on the tapped view's id. Several ids share a case: the six earnings and income
     * rows all open the black-gold fragment screen with mode 2, while the fragment text opens it
     * with mode 1. The coupon row and the withdrawal text both navigate to the same coupon-list
     * route.
     */
    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_hj_school:
                String url = "http://static.shopapp.example/#/taoCourse";
                Intent intent = new Intent(getActivity(), webviewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.lin_invite_friend:
            case R.id.iv_invite_friend:
                // Reads the profile that getUserInfo saved locally and appends its member id to
                // the invite share link, so the link carries whoever was last stored.
                HJUser hjUser = DBUtil.getUserInfo();
                InventNewDialog inventNewDialog = new InventNewDialog(getActivity());
                inventNewDialog.setShareUrl("http://h5.shopapp.example/#/inviteOpen?fromMid=" + hjUser.getMemberId());
                inventNewDialog.show();
                break;
            case R.id.tv_level_tips:
                levelDialog();
                break;
            case R.id.tv_input_withdrawal:
                ARouter.getInstance().build("/app/CouponListAc").navigation();
                break;
            case R.id.lin_gift_card:
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=card");
                break;
            case R.id.lin_fans_order:
                FansOrderActivity.jumpToFansOrderActivity(getActivity());
                break;
            case R.id.tv_go_black_gold_info:
                BlackGold2Activity.jumpToBlackGoldActivity(getActivity());
                break;
            case R.id.tv_check_black_fragment:
                BlackGoldFragmentActivity.jumpToBlackGoldFragmentActivity(getActivity(), 1);
                break;
            case R.id.lin_mine_earn:
            case R.id.lin_mine_income:
            case R.id.lin_history_income:
            case R.id.lin_month_income:
            case R.id.lin_today_income:
            case R.id.lin_available_balance:
                BlackGoldFragmentActivity.jumpToBlackGoldFragmentActivity(getActivity(), 2);
                break;
            case R.id.lin_food_stamps:
                // Sends an analytics event with a "type" attribute before opening the route. The
                // fans case below does the same with its own event name.
                Map<String, Object> maps = new HashMap<>();
                maps.put("type", "ticket");
                MobclickAgent.onEventObject(getActivity(), "Button-assets", maps);
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=coupon");
                break;
            case R.id.lin_coupon:
                ARouter.getInstance().build("/app/CouponListAc").navigation();
                break;
            case R.id.lin_mine_fans:
                Map<String, Object> mapsMember = new HashMap<>();
                mapsMember.put("type", "my");
                MobclickAgent.onEventObject(getActivity(), "Button-member", mapsMember);
                MineFansActivity.jumpToMineFansActivity(getActivity());
                break;
            case R.id.lin_contact_service:
                MobclickAgentUtil.doAgent(getActivity(), "Button-service");
                // The serialized string is discarded; only the dialog below depends on stored
                // data, through DBUtil.getServiceWeChatId().
                HJUser info = DBUtil.getUserInfo();
                FastJsonUtil.toJSONString(info);
                CommonDialog cd = new CommonDialog(getActivity());
                cd.setDialogTitle("联系客服");
                cd.hideTitle(true);
                cd.setDialogContent("加黑金助理微信号（微信号：" + DBUtil.getServiceWeChatId() + "），助力您快速升级黑金合伙人！");
                cd.setOnSetCancelClickButton("取消", new CommonDialog.OnSetCancelClickButton() {
                    @Override
                    public void onCancel(CommonDialog dialog) {
                        dialog.dismiss();
                    }
                });
                // The confirm button copies the service WeChat id, passes the same id to
                // SPUtils.putNoShow, and then toasts and dismisses. The member-id copy and the
                // inviter's WeChat copy follow the same copy, putNoShow and toast steps.
                cd.setOnSetSureClickButton("复制微信号", new CommonDialog.OnSetSureClickButton() {
                    @Override
                    public void onSure(CommonDialog dialog) {
                        ClipBoardUtil.copy(getActivity(), DBUtil.getServiceWeChatId());
                        SPUtils.getInstance().putNoShow(DBUtil.getServiceWeChatId());
                        ToastUtil.toast("复制微信号成功");
                        dialog.dismiss();
                    }
                });
                cd.show();
                break;
            case R.id.lin_mine_order:
                MobclickAgentUtil.doAgent(getActivity(), "Button-order");
                Intent intentOrder = new Intent(getActivity(), HJOrderActivity.class);
                startActivity(intentOrder);
                break;
            case R.id.lin_mine_address:
                MobclickAgentUtil.doAgent(getActivity(), "Button-address");
                HJRouteManager.getInstance().openAppRoute(getContext(), "weex?js=editAddress&isNeedLogin&isShowNav=true&navTitle=收货地址");
                break;
            case R.id.iv_setting:
                // The map is left empty, so the settings event is sent with no attributes, unlike
                // the other events here.
                Map<String, Object> map = new HashMap<>();
                MobclickAgent.onEventObject(getActivity(), "Button-fit", map);
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=infoSetting&isShowNav=true&navTitle=设置");
                break;
            case R.id.lin_mine_invite_num:
                MobclickAgentUtil.doAgent(getActivity(), "item_invite");
                // With no inviter known, the tap opens the binding dialog, and a successful bind
                // reruns initSup so the flags and inviter panel update. With an inviter, the tap
                // only toggles the panel. For example, if the panel was shown (rotation 90), one
                // tap hides it and sets rotation 0.
                if (isEmptySup) {
                    InventDialog mdialog = new InventDialog(getActivity());
                    mdialog.show();
                    mdialog.setOnSuccessCaaBack(new InventDialog.callback() {
                        @Override
                        public void onBindSuccess() {
                            initSup();
                        }
                    });
                } else {
                    isShowSuper = !isShowSuper;
                    iv_show_mine_inviter.setRotation(isShowSuper ? 90 : 0);
                    lin_show_mine_inviter.setVisibility(isShowSuper ? View.VISIBLE : View.GONE);
                }
                break;

            case R.id.lin_mine_refund:
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=refundList&isShowNav=true&navTitle=退款退货");
                break;

            case R.id.iv_mine_id_copy:
                // Copies the member id of the locally saved profile, not the text shown in
                // tvMineId, which also carries an "ID:" prefix.
                String sid = DBUtil.getUserInfo().getMemberId();
                ClipBoardUtil.copy(getActivity(), sid);
                SPUtils.getInstance().putNoShow(sid);
                ToastUtil.toast("复制成功");
                break;
        }
    }

    /**
     * Issues the three requests one after another. Each callback updates only its own views and
     * fields, and none reads another's result, so their responses can be handled in any order.
     * When not logged in, nothing is requested and the views keep whatever they last showed.
     */
    private void refreshData() {
        if (HJAppManager.getInstance().isAppLogin) {
            getUserInfo();
            initSup();
            getUserCenter();
        }
    }

    /**
     * Loads the member profile, saves it locally for later taps (invite link, ID copy), and passes
     * its member id to the ad SDK before filling the header.
     */
    public void getUserInfo() {
        RequestUtils.getInstance().getDataPath("https://api-prod.shopapp.example/api/v1/android/Consumer", new HashMap<String, Object>(), 1, false, true, new RequestResultListener() {
            @Override
            public void success(String result, String message) {
                super.success(result, message);
                // Parsed with Gson from the message argument, while the other two requests parse
                // with fastjson helpers.
                HJUser userInfo = JsonUtil.gson.fromJson(message, HJUser.class);
                DBUtil.saveUserInfo(userInfo);
                AdSdk.getInstance().setUserId(userInfo.getMemberId());
                // Loads the avatar into the header through a circle-crop transform, with the
                // default face image shown as a placeholder while it loads.
                Glide.with(context).load(userInfo.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.ic_face).into(ivMineInfoHead);
                tvMineId.setText(String.format("ID:%s", userInfo.getMemberId()));
                tvMineNick.setText(userInfo.getName());
                // Both level views are made visible first, and the final branch hides them again.
                // Any level other than 2 or 3, such as 0 or 1, ends with the name, count and both
                // icons hidden.
                tv_level_name.setVisibility(View.VISIBLE);
                tv_level_num.setVisibility(View.VISIBLE);
                // Worked case: level 3 sets the name text, shows both icons and writes "x3" into
                // the count. Level 2 shows only the second icon and writes "x2".
                if (userInfo.getmLevel() == 2) {
                    tv_level_name.setText("黑金合伙人");
                    iv_level_3_show.setVisibility(View.GONE);
                    iv_level_2_show.setVisibility(View.VISIBLE);
                    tv_level_num.setText("x" + 2);
                } else if (userInfo.getmLevel() == 3) {
                    tv_level_name.setText("超级合伙人");
                    iv_level_3_show.setVisibility(View.VISIBLE);
                    iv_level_2_show.setVisibility(View.VISIBLE);
                    tv_level_num.setText("x" + 3);
                } else {
                    tv_level_name.setVisibility(View.GONE);
                    iv_level_3_show.setVisibility(View.GONE);
                    iv_level_2_show.setVisibility(View.GONE);
                    tv_level_num.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads the assets and fans figures. It is called from refreshData and, by itself, whenever
     * the fragment is unhidden.
     */
    public void getUserCenter() {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api-prod.shopapp.example/api/v1/android/Consumer/personalcenter", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String result, String message) {
                super.success(result, message);
                // A null result, for example from an empty message, leaves every view as it was.
                // Only the outer object is checked; the interests and subordinates parts are used
                // without a null check.
                PersonCenter userCenter = JSONObject.parseObject(message, PersonCenter.class);
                if (userCenter == null) {
                    return;
                }
                // The balance string is inserted as is, with a g unit appended, so a balance of
                // 12.5 displays as the label followed by 12.5g.
                tvBlackGoldInfo.setText(String.format("黑金（UCT）：%sg", userCenter.getInterests().getNewBlackGoldBalance()));
                tvBlackGoldFragment.setText(String.format("黑金碎片：%s", userCenter.getInterests().getBlackGoldDebris()));
                // Cached in fields as well as shown. Note that the today figure also drives the
                // badge visibility just below.
                newTotalIncomeCoin = userCenter.getInterests().getNewTotalIncomeCoin();
                todayEstimateCoin = userCenter.getInterests().getTodayEstimateCoin();
                monthEstimateCoin = userCenter.getInterests().getMonthEstimateCoin();
                uctCnyAmt = userCenter.getInterests().getUctCnyAmt();
                tvTotalIncome.setText(newTotalIncomeCoin);
                tvTodayIncome.setText(todayEstimateCoin);
                tvMonthIncome.setText(monthEstimateCoin);

                String newCoinBalance = userCenter.getInterests().getNewCoinBalance();
                // Only the exact text "0" or an empty or null value hides the balance badge. A
                // value like "0.00" is not equal to "0", so it is still shown.
                if ("0".equals(newCoinBalance) || TextUtils.isEmpty(newCoinBalance)) {
                    tv_now_bal.setVisibility(View.GONE);
                } else {
                    tv_now_bal.setVisibility(View.VISIBLE);
                    tv_now_bal.setText(newCoinBalance);
                }

                if ("0".equals(todayEstimateCoin) || TextUtils.isEmpty(todayEstimateCoin)) {
                    tv_today_earns.setVisibility(View.GONE);
                } else {
                    tv_today_earns.setVisibility(View.VISIBLE);
                    tv_today_earns.setText(todayEstimateCoin);
                }
                //可用余额
                tvAvailableBalance.setText(userCenter.getInterests().getNewCoinBalance());

                SubordinatesBean bean = userCenter.getSubordinates();
                int increasedFansCount = bean.getIncreasedFansCount();
                int increasedFansOrderCount = bean.getIncreasedFansOrderCount();
                // Each fans badge shows its count capped at two digits: 0 hides it, 5 shows "5",
                // and 150 shows "99+". Counts are compared as ints, so a negative count would be
                // displayed as is.
                if (increasedFansCount == 0) {
                    tvFansTips.setVisibility(View.GONE);
                } else {
                    tvFansTips.setVisibility(View.VISIBLE);
                    if (increasedFansCount > 99) {
                        tvFansTips.setText("99+");
                    } else {
                        tvFansTips.setText(increasedFansCount + "");
                    }
                }

                if (increasedFansOrderCount == 0) {
                    tvFansOrderTips.setVisibility(View.GONE);
                } else {
                    tvFansOrderTips.setVisibility(View.VISIBLE);
                    if (increasedFansOrderCount > 99) {
                        tvFansOrderTips.setText("99+");
                    } else {
                        tvFansOrderTips.setText(increasedFansOrderCount + "");
                    }
                }

                // The course banner image is replaced only when a URL is present, loaded with 10
                // as GlideUtil's corner argument. An empty URL keeps whatever the image view
                // already shows.
                if (!TextUtils.isEmpty(userCenter.getBlackGoldSchoolUrl())) {
                    GlideUtil.loadImageCorners(getActivity(), userCenter.getBlackGoldSchoolUrl(), 10, iv_hj_school);
                }
            }
        });
    }

    /**
     * Fetches the member who invited the current user. Both success variants update the inviter
     * box, the two flags and the stored invited flag that other code can read through SPUtils.
     */
    public void initSup() {

        RequestUtils.getInstance().getDataPath("https://api-prod.shopapp.example/api/v1/android/Membership/superior", new HashMap<String, Object>(), 1, false, true, new RequestResultListener() {
            @Override
            public void success(String result, String message) {
                super.success(result, message);
                HJUser Superior = FastJsonUtil.toBean(message, HJUser.class);
                // Any two-argument success marks the user as invited and shows the box before the
                // parsed object is checked, so a null parse still leaves the box visible while
                // hiding the inviter panel.
                super_member_box.setVisibility(View.VISIBLE);
                SPUtils.getInstance().putInvited(true);
                if (Superior != null) {
                    tv_super_member_nick.setText(String.format("%s ID:%s", Superior.getName(), Superior.getMemberId()));
                    GlideUtil.loadImageCircle(context, Superior.getAvatar(), R.mipmap.ic_face, iv_super_member_image);
                    // A non-empty member id counts as having an inviter: the panel opens, arrow at
                    // 90, and later taps toggle it. A null or empty id keeps the panel closed and
                    // sets isEmptySup, so the next tap on the invite row opens the binding dialog.
                    isShowSuper = false;
                    // The repeated null check on Superior is redundant inside this branch; only
                    // the member-id part decides the outcome.
                    if (Superior != null && Superior.getMemberId() != null && Superior.getMemberId().length() > 0) {
                        isShowSuper = true;
                        isEmptySup = false;
                    } else {
                        isEmptySup = true;
                    }
                    iv_show_mine_inviter.setRotation(isShowSuper ? 90 : 0);
                    lin_show_mine_inviter.setVisibility(isShowSuper ? View.VISIBLE : View.GONE);
                    // The copy button gets a fresh listener on each response that carries a WeChat
                    // id, capturing that id. Without an id, the row is hidden, so the earlier
                    // listener can no longer be reached.
                    String wechatId = Superior.getWechatId();
                    if (TextUtils.isEmpty(wechatId)) {
                        lin_wei_chat.setVisibility(View.GONE);
                    } else {
                        lin_wei_chat.setVisibility(View.VISIBLE);
                        tv_mine_wei_chat.setText("微信号：" + wechatId);
                        tv_mine_copy_wei_chat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipBoardUtil.copy(getActivity(), wechatId);
                                SPUtils.getInstance().putNoShow(wechatId);
                                ToastUtil.toast("复制微信号成功");
                            }
                        });
                    }
                } else {
                    isEmptySup = true;
                    lin_show_mine_inviter.setVisibility(View.GONE);
                }

            }

            // This one-argument variant is treated as having no inviter: the box is hidden, the
            // stored invited flag is cleared, and the next invite-row tap opens the binding
            // dialog.
            @Override
            public void success(String message) {
                super.success(message);
                isEmptySup = true;
                super_member_box.setVisibility(View.GONE);
                SPUtils.getInstance().putInvited(false);
            }
        });
    }


    /**
     * The loading indicator is closed right away, before the requests are issued, so it does not
     * wait for any response. The reload then goes through refreshData and keeps its login check.
     */
    @Override
    public void onRefresh(BlackSmartRefreshLayout smartRefreshLayout) {
        srRefreshMineLayout.closeLoadingView();
        refreshData();
    }

    /**
     * Reuses a single dialog across taps. Its content, title, cancel visibility and confirm
     * listener are set again on every open, so each show starts from the same state.
     */
    private void levelDialog() {
        if (levelDialog == null)
            levelDialog = new CommonDialog(getActivity());
        levelDialog.hideTitle(false);
        levelDialog.setDialogContent("黑金公社用户在自购/推广时，享受基础奖励；\n 升级黑金合伙人，自购/推广时基础奖励翻倍！ \n升级超级合伙人，自购/推广时基础奖励再增加一倍！");
        levelDialog.hideCancel(false);
        levelDialog.setOnSetSureClickButton("我知道了", new CommonDialog.OnSetSureClickButton() {
            @Override
            public void onSure(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        levelDialog.show();
    }

    /**
     * Dismisses the level dialog when the view is torn down while the dialog is still visible, so
     * it is not left showing after its view is gone. A dialog already closed is kept and reused if
     * the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (levelDialog != null && levelDialog.isShowing()) {
            levelDialog.dismiss();
            levelDialog = null;
        }
    }
}
