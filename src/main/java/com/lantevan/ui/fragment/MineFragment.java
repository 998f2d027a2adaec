/*
 * Builds the account page. initView creates a MinePresenterTwo over the data binding and attaches
 * count badges to five entries. Each resume or pull-to-refresh calls refreshData, which loads data
 * only while HJAppManager reports a logged-in user. The presenter answers through onUserInfo,
 * which keeps the member id for the copy button, and onInfo, which fills the member box and sets
 * isEmptySup and isShowSuper. onClick reads those flags for the invite row, and most other rows
 * log an analytics event and then open a page by route string or ARouter path.
 */
package com.lantevan.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantevan.activities.webviewActivity;
import com.lantevan.dialog.InventDialog;
import com.lantevan.dialog.InventNewDialog;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.MineFragmentBinding;
import com.lantevan.interfaces.OnSetUpListener;
import com.lantevan.interfaces.OnUserInfoListener;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.HJUser;
import com.lantevan.present.MinePresenterTwo;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.CommentHttps;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.solmera.app.WXApplication;

import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseLazyFragment implements OnUserInfoListener,OnSetUpListener{


	/**
	 * Member id from the last onUserInfo callback. It starts empty, and the copy button does
	 * nothing until it is set.
	 */
	String memidText="";

	private Context context;
	/**
	 * Stays true until onInfo receives a user with a non-empty member id. While it is true,
	 * tapping the invite row opens InventDialog instead of toggling the member box.
	 */
	boolean isEmptySup=true;
	private MinePresenterTwo presenter;
	/**
	 * Whether superMemberBox is expanded. The invite arrow is rotated to 90 when this is true and
	 * to 0 when it is false.
	 */
	Boolean isShowSuper=true;
	/**
	 * These badges are created in redPoint and passed to presenter calls on every refreshData, so
	 * they must exist before the first refresh.
	 */
	private QBadgeView QBFansOrder;
	private QBadgeView QBMyFans;
	private QBadgeView QBUnpaidDelivered;
	private QBadgeView QBUnpaidWaitDeliver;
	private QBadgeView tvUnpaidNum;
	private MineFragmentBinding binds;

	/**
	 * Creates the presenter and the badges that refreshData dereferences, so this must run before
	 * onResume or a pull-to-refresh reaches refreshData.
	 */
	@Override
	protected void initView(ViewDataBinding binding) {

		context=getActivity();
		binds=(MineFragmentBinding)binding;
		UIUtil.initRefreshLoad(binds.smartRefreshLayout,false);
		presenter=new MinePresenterTwo(context,binds);

		redPoint();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so coming back from an order, address or settings page shows
		// current data.
		refreshData();

	}
	private void refreshData(){
		// A logged-out user triggers no request, and the page keeps whatever it last displayed.
		if (HJAppManager.getInstance().isAppLogin) {
			presenter.getRechargeShow();
			// Passing this as the OnUserInfoListener is what fills memidText.
			presenter.getUserInfo(this);
			// Asks for the member shown in superMemberBox; the answer arrives through onInfo.
			initSet();

			presenter.getUserCenter(QBMyFans, QBFansOrder);

			presenter.getOrderCount(tvUnpaidNum, QBUnpaidWaitDeliver, QBUnpaidDelivered);
			// A server-side switch under this key decides the recharge row. The lambda receives a
			// boolean: true makes the row VISIBLE and false removes it from layout with GONE.
			CommentHttps.isShowRecharge("goods:switchcontrol:showRechargeCenter",isShow->{
						if (isShow){
							binds.itemRechargeIol.setVisibility(View.VISIBLE);
						}else{
							binds.itemRechargeIol.setVisibility(View.GONE);
						}
					});
		}
	}
	/**
	 * Each badge is bound to the view given to bindTarget. tvUnpaidNum goes on
	 * itemOrderUndelivery, QBUnpaidWaitDeliver on itemOrderUnreceived and QBUnpaidDelivered on
	 * itemOrderRefund. Text size is 11 dp converted to pixels.
	 */
	private void redPoint() {
		tvUnpaidNum = (QBadgeView) new QBadgeView(context).bindTarget(binds.itemOrderUndelivery).setBadgeTextSize(DensityUtils.dip2px(context, 11), false);
		QBUnpaidWaitDeliver = (QBadgeView) new QBadgeView(context).bindTarget(binds.itemOrderUnreceived).setBadgeTextSize(DensityUtils.dip2px(context, 11), false);
		QBUnpaidDelivered= (QBadgeView) new QBadgeView(context).bindTarget(binds.itemOrderRefund).setBadgeTextSize(DensityUtils.dip2px(context, 11), false);
		QBMyFans= (QBadgeView) new QBadgeView(context).bindTarget(binds.llMyFans).setBadgeTextSize(DensityUtils.dip2px(context, 11), false);
		QBFansOrder= (QBadgeView) new QBadgeView(context).bindTarget(binds.llFansOrder).setBadgeTextSize(DensityUtils.dip2px(context, 11), false);
		// The two fan badges are given the starting numbers 33 and 11.
		QBMyFans.setBadgeNumber(33);
		QBFansOrder.setBadgeNumber(11);
		// Fan badges sit at top-end with offset (33, -2). The three order badges below use (15,
		// 6).
		QBMyFans.setBadgeGravity(Gravity.END | Gravity.TOP);
		QBMyFans.setGravityOffset(33, -2, true);
		QBFansOrder.setBadgeGravity(Gravity.END | Gravity.TOP);
		QBFansOrder.setGravityOffset(33, -2, true);
		tvUnpaidNum.setBadgeGravity(Gravity.END | Gravity.TOP);
		tvUnpaidNum.setGravityOffset(15, 6, true);
		QBUnpaidWaitDeliver.setBadgeGravity(Gravity.END | Gravity.TOP);
		QBUnpaidWaitDeliver.setGravityOffset(15, 6, true);
		QBUnpaidDelivered.setBadgeGravity(Gravity.END | Gravity.TOP);
		QBUnpaidDelivered.setGravityOffset(15, 6, true);
	}

	@Override
	protected int setContentView() {
		return R.layout.mine_fragment;
	}

	@Override
	protected void initListener() {
		super.initListener();
		binds.itemOrder.setOnClickListener(this);
		binds.mineSetting.setOnClickListener(this);
		binds.itemOrderUnpay.setOnClickListener(this);
		binds.itemOrderUnreceived.setOnClickListener(this);
		binds.itemOrderUndelivery.setOnClickListener(this);
		binds.itemOrderRefund.setOnClickListener(this);
		binds.ivCopy.setOnClickListener(this);
		binds.textVipLevel.setOnClickListener(this);
		binds.mineCode.setOnClickListener(this);
		binds.itemFace.setOnClickListener(this);
		binds.itemLp.setOnClickListener(this);
		binds.rlDiscountCoupon.setOnClickListener(this);
		binds.itemGift.setOnClickListener(this);
		binds.itemRechargeIol.setOnClickListener(this);
		binds.itemOrderUnenvaluate.setOnClickListener(this);
		binds.itemCusom.setOnClickListener(this);
		binds.llMyFans.setOnClickListener(this);
		binds.llFansOrder.setOnClickListener(this);
		binds.itemAddress.setOnClickListener(this);
		binds.itemInvite.setOnClickListener(this);
		// Pull-to-refresh reruns refreshData. Load-more has an empty handler.
		binds.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
			}

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				refreshData();
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Dispatches on the view id. Ids that initListener did not register can only arrive if
		// something else routes clicks to this method.
		switch (v.getId()) {
			case R.id.item_invite:
				MobclickAgentUtil.doAgent(getActivity(),"item_invite");
				// With no member bound, the row opens the binding dialog and returns, so the box
				// toggle below is skipped.
				if(isEmptySup){

					InventDialog dialog=new InventDialog(getActivity());
					dialog.show();
					dialog.setOnSuccessCaaBack(new InventDialog.callback() {
						@Override
						public void onBindSuccess() {
							// After a successful bind, the member is fetched again so onInfo can
							// clear isEmptySup.
							initSet();
						}
					});

					return;
				}
				// With a member known, each tap flips the box between expanded (arrow at 90) and
				// collapsed (arrow at 0).
				isShowSuper=!isShowSuper;
				binds.arrawInvite.setRotation(isShowSuper?90:0);
				binds.superMemberBox.setVisibility(isShowSuper?View.VISIBLE:View.GONE);
				break;
			case R.id.item_address:
				MobclickAgentUtil.doAgent(getActivity(),"Button-address");
				HJRouteManager.getInstance().openAppRoute(context,"weex?js=editAddress&isNeedLogin&isShowNav=true&navTitle=收货地址");
				break;
			case R.id.item_gift:
				HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=card");
				break;
			case R.id.item_cusom:
				MobclickAgentUtil.doAgent(getActivity(),"Button-service");
				// The chat screen opens only if both storage permissions are granted. If either is
				// refused, a failure toast is shown instead.
				new RxPermissions(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
						.subscribe(aBoolean -> {
							if (aBoolean) {
								startActivity(new MQIntentBuilder(getActivity()).build());
							} else {
								ToastUtil.toast("获取存储权限失败");
							}
						});
				break;
			case R.id.item_recharge_iol:
				ARouter.getInstance().build("/app/JSBridgeWebActivity").withString("url","https://testh5.shop.example/#/member").navigation();
				break;
			case R.id.item_face:
				break;
			case R.id.item_order:
				MobclickAgentUtil.doAgent(getActivity(),"Button-order");
				// These five order branches differ only in the status number: 0 for item_order, 1
				// for unpay, 2 for undelivery, 3 for unreceived and 4 for unenvaluate. Refunds go
				// to a separate page.
				HJRouteManager.getInstance().openAppRoute(getActivity(), "order?status=" + 0);
				break;
			case R.id.item_order_unpay:
				MobclickAgentUtil.doAgent(getActivity(),"Button-order");
				HJRouteManager.getInstance().openAppRoute(getActivity(), "order?status=" + 1);
				break;
			case R.id.item_order_undelivery:
				MobclickAgentUtil.doAgent(getActivity(),"Button-order");
				HJRouteManager.getInstance().openAppRoute(getActivity(), "order?status=" + 2);
				break;
			case R.id.item_order_unreceived:
				MobclickAgentUtil.doAgent(getActivity(),"Button-order");
				HJRouteManager.getInstance().openAppRoute(getActivity(), "order?status=" + 3);
				break;
			case R.id.item_order_unenvaluate:
				MobclickAgentUtil.doAgent(getActivity(),"Button-order");
				HJRouteManager.getInstance().openAppRoute(getActivity(), "order?status=" + 4);
				break;
			case R.id.item_order_refund:
				MobclickAgentUtil.doAgent(getActivity(),"Button-order");
				HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=refundList&isShowNav=true&navTitle=退款退货" );
				break;

			case R.id.mine_setting:
				HashMap<String, Object> stringObjectHashMap = new HashMap<>();
				// Logs the event with an empty attribute map.
				MobclickAgent.onEventObject(getActivity(), "Button-fit", stringObjectHashMap);
				HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=infoSetting&isShowNav=true&navTitle=设置");
				break;
			case R.id.item_lp:
				Map<String, Object> stringObjectMap = new HashMap<>();
				// Two rows share the Button-assets event and are told apart by the type attribute,
				// ticket or lantevan.
				stringObjectMap.put("type", "ticket");
				MobclickAgent.onEventObject(getActivity(), "Button-assets", stringObjectMap);
				HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=coupon");
				break;
			case R.id.mine_opt_cash:
				Map<String, Object> stringObjectTicket = new HashMap<>();
				stringObjectTicket.put("type", "lantevan");
				MobclickAgent.onEventObject(getActivity(), "Button-assets", stringObjectTicket);
				HJRouteManager.getInstance().openAppRoute(getActivity(),"weex?js=coin");
				break;
			case R.id.mine_vip_income:
				HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=profitCenter&isShowNav=true&navTitle=数据中心");
				break;
			// Both ids fall through to the same fans list screen.
			case R.id.mine_vip_order:
			case R.id.ll_fans_order:
				ARouter.getInstance().build("/app/FansListAc").navigation();
				break;
			case R.id.tab_flex_heijin:
				HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=blackcoin");
				break;
			case R.id.ll_my_fans:
				Map<String, Object> stringObjectFans = new HashMap<>();
				stringObjectFans.put("type", "my");
				MobclickAgent.onEventObject(getActivity(), "Button-member", stringObjectFans);
				HJRouteManager.getInstance().openAppRoute(context,"weex?js=friendListCategory&isShowNav=true&navTitle=我的粉丝");
				break;
			case R.id.item_quest:
				// The activity is started from the application context, not an Activity, which
				// Android only allows when FLAG_ACTIVITY_NEW_TASK is set.
				Intent weixIntent = new Intent(WXApplication.getAppContext(), webviewActivity.class);
				weixIntent.putExtra("url", "https://static.shop.example/#/usage/faq");
				weixIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				WXApplication.getAppContext().startActivity(weixIntent);
				break;
			case R.id.iv_copy:
				MobclickAgentUtil.doAgent(getActivity(),"Button-copy");
				// Copies only after onUserInfo has supplied an id, then passes the same id to
				// SPUtils.putNoShow before showing the toast.
				if (!TextUtils.isEmpty(memidText)){
					ClipBoardUtil.copy(getActivity(), memidText);
					SPUtils.getInstance().putNoShow(memidText);
					ToastUtil.toast("复制成功");
				}
				break;
			case R.id.text_vip_level:
				Intent weixIntent2 = new Intent(WXApplication.getAppContext(), webviewActivity.class);
				weixIntent2.putExtra("url", "https://static.shop.example/#/memberLevel");
				weixIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				WXApplication.getAppContext().startActivity(weixIntent2);
				break;
			case R.id.mine_code:
				InventNewDialog inventNewDialog = new InventNewDialog(getActivity());
				inventNewDialog.show();
				break;
			case R.id.rl_discount_coupon:
				ARouter.getInstance().build("/app/CouponListAc").navigation();
				break;
		}
	}

	@Override
	public void onUserInfo(HJUser user) {
		// Called back from presenter.getUserInfo. The stored id is what the copy button puts on
		// the clipboard.
		memidText=user.getMemberId();
	}

	public void initSet() {
		presenter.initSup(this);
	}

	@Override
	public void onInfo(HJUser user) {
		// A null user marks no member as bound and hides the box.
		if(user!=null) {
			// The nick line reads the name, then " ID:", then the member id. The avatar loads
			// through Glide, cropped to a circle, with ic_face as the placeholder.
			binds.superMemberNick.setText(user.getName() + " ID:" + user.getMemberId());
			Glide.with(context).load(user.getAvatar()).placeholder(R.mipmap.ic_face)
					.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binds.ivSuperMemberImage);
			isShowSuper=false;
			// The box opens only for a non-empty member id. For example, memberId "" leaves
			// isShowSuper false and sets isEmptySup true, so the arrow goes to 0, the box becomes
			// GONE, and the next invite tap opens the dialog.
			if(user!=null&&user.getMemberId()!=null&&user.getMemberId().length()>0) {
				isShowSuper=true;
				isEmptySup=false;
			}else{
				isEmptySup=true;
			}
			binds.arrawInvite.setRotation(isShowSuper?90:0);
			binds.superMemberBox.setVisibility(isShowSuper?View.VISIBLE:View.GONE);
		}else{
			isEmptySup=true;
			binds.superMemberBox.setVisibility(View.GONE);
		}
	}
}
