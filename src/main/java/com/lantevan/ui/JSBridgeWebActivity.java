/*
 * Shows a web page or a raw HTML snippet from the launching intent in a bridged WebView, and lets
 * the page call native code by handler name. initView sets the layout, title and chrome client and
 * reads the "title" and "url" extras, or shows the offline layout instead. initData decides how to
 * load webUrl and applies any "head" headers, and initListener wires the action bar and the
 * JavaScript handlers. Back navigation walks the WebView history before closing, and onDestroy
 * blanks, detaches and destroys the WebView.
 */
package com.lantevan.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.GoodDetailAcTwo;
import com.lantevan.dialog.InvtentViewDialog;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.ActivityWebJsBinding;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.JumpToAppBean;
import com.lantevan.ui.base.BaseAc;
import com.lantevan.util.FollowIosToast;
import com.lantevan.util.NetworkUtil;
import com.lantevan.util.UIUtil;
import com.lantevan.view.JSBridgeWebChromeClient;
import com.solmera.app.WXApplication;
import com.zh.androidtweak.utils.StringUtils;
import com.zh.androidtweak.utils.VLogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class JSBridgeWebActivity extends BaseAc {
	private ActivityWebJsBinding binding;
	private Uri cameraUri;
	private String title;
	private String webUrl;
	private Map<String,String> headMap;
	private boolean isWelcome=false;//默认不是准备呢广告页
	private boolean isContent=false;//默认不是准备显示图文概况的
	public static final int FILECHOOSER_RESULTCODE = 1;// 表单的结果回调
	/**
	 * 拍照
	 */
	public static final int REQ_CAMERA = 2;
	/**
	 * 本地相册选择图片
	 */
	public static final int REQ_CHOOSE = 3;
	private String compressPath = "";


	@Override
	public void initView() {
		// Any failure while binding or configuring the WebView is logged and shown as a toast
		// instead of crashing the screen.
		try {
			binding= DataBindingUtil.setContentView(this, R.layout.activity_web_js);

			// The extras are read only when a network is connected. Offline, title and webUrl stay
			// unassigned and the WebView is hidden behind the no-network layout, whose close
			// button finishes the activity.
			if (NetworkUtil.isNetworkConnected(this)){
				title=this.getIntent().getStringExtra("title");
				webUrl=this.getIntent().getStringExtra("url");
				if (!StringUtils.isEmpty(title)){
					binding.actionbar.center.setText(title);
					// With a title from the intent, the chrome client is built without the action
					// bar's center view; otherwise the else branch hands that view to it.
					binding.bridgeWebView.setWebChromeClient(new JSBridgeWebChromeClient(this, binding.bridgeWebView));
				}else {
					binding.bridgeWebView.setWebChromeClient(new JSBridgeWebChromeClient(this,binding.actionbar.center, binding.bridgeWebView));
				}

				binding.bridgeWebView.setVisibility(View.VISIBLE);

			}else {
				binding.bridgeWebView.setVisibility(View.GONE);
				//显示没有网络页面
				binding.includeNetNoLayout.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			}
			// The user agent is set in both branches to the JSON of UIUtil.getComment(), the same
			// string the httpHeaderParameter handler returns to the page.
			binding.bridgeWebView.setAgent(JSONObject.toJSONString(UIUtil.getComment()));
		}catch (Exception e){
			VLogUtils.e( e.getMessage());
			FollowIosToast.myToast("您的手机系统可能存在问题");
		}



	}
	private File vFile=null;
	private final int REQUEST_CODE_PERMISSION_OTHER = 101;
	private int REQUEST_CODE_SETTING = 300;

	@Override
	public void initData() {
		try {
			binding.actionbar.layout.setVisibility(View.VISIBLE);
			// The "head" extra is cast to a HashMap. When it is absent the value is null and the
			// page loads without extra headers; an extra of another type throws
			// ClassCastException, which the catch below logs.
			headMap=(HashMap<String,String>)this.getIntent().getSerializableExtra("head");

			if (!StringUtils.isEmpty(webUrl)){
				// The loader is chosen by content. Text containing "<html>" loads as-is, while
				// other text containing "<" or ">" is treated as a fragment and each "<img" gets
				// size attributes, so "<p><img src=a.png>" becomes "<p><img height="auto";
				// width="100%" src=a.png>".
				if (!isContent){
					//两种类型：一是普通的html网页地址，二是填写的原生html界面内容
					if (webUrl.contains("<html>")){
						binding.bridgeWebView.loadDataWithBaseURL(null, webUrl, "text/html", "utf-8", null);
						return;
					}else if (webUrl.contains("<")||webUrl.contains(">")){
						binding.bridgeWebView.loadDataWithBaseURL(null, webUrl.replace("<img","<img height=\"auto\"; width=\"100%\""), "text/html", "utf-8", null);
						return;
					}
				}
			}else {
				return;
			}
			// With isContent set, the text is always loaded as an HTML fragment with the same
			// image rewrite, even if it looks like a URL.
			if (isContent){
				binding.bridgeWebView.loadDataWithBaseURL(null, webUrl.replace("<img","<img height=\"auto\"; width=\"100%\""), "text/html", "utf-8", null);
				return;
			}

			if (webUrl.contains("http")||webUrl.contains("https")){
				if (headMap!=null && headMap.size()>0){
					binding.bridgeWebView.loadUrl(webUrl,headMap);
				}else {
					binding.bridgeWebView.loadUrl(webUrl);
				}
			}else {
				FollowIosToast.myToastWithImg("网页加载路径似乎不正确", 1);
			}
		}catch (Exception e){
			VLogUtils.e( e.getMessage());
		}

	}

	@Override
	public void initListener() {
		binding.actionbar.back.setOnClickListener(this);
		binding.actionbar.close.setOnClickListener(this);

		// Answers the page's request for common header parameters through the callback.
		binding.bridgeWebView.registerHandler("httpHeaderParameter", (data, function) -> function.onCallBack(JSONObject.toJSONString(UIUtil.getComment())));

		// Finishes whichever activity the application bean holds and discards any exception this
		// throws.
		binding.bridgeWebView.registerHandler("closePage", (data, function) -> {
			try {
				WXApplication.getInstance().getApplicationBean().getActivity().finish();
			}catch (Exception ex){ }
		});

		binding.bridgeWebView.registerHandler("jumpToAppModule", (data, function) -> {
			// The data JSON is parsed into a JumpToAppBean and dispatched on its route; a route
			// matching no case does nothing and sends no callback. For example, price "99" and id
			// "A1" on cashierDeskPage open
			// "weex?js=cashier&isShowNav=true&navTitle=收银台&from=card&money=99&orderId=A1".
			JumpToAppBean bean = JSONObject.parseObject(data,JumpToAppBean.class);
			switch (bean.getRoute()){
				case "cashierDeskPage":
					String money = bean.getPrice();
					String orderId = bean.getId();
					String selectValue = "weex";
					String routeValue = "js=cashier&isShowNav=true&navTitle=收银台&from=card&money=" + money + "&orderId=" + orderId;
					String param = selectValue + "?" + routeValue;

					HJRouteManager.getInstance().openAppRoute(this,param);
					break;
				case "coinBillPage":
					String selectValues = "weex";
					String routeValues = "js=coin&type=4";
					String params = selectValues + "?" + routeValues;
					HJRouteManager.getInstance().openAppRoute(this,params);
					break;
				case "buyYearMemberPage":
					startActivity(new Intent(this,GoodDetailAcTwo.class));
					break;
			}
		});


		// The dialog is shown over the activity held by the application bean, not over this
		// activity.
		binding.bridgeWebView.registerHandler("showAlertView", (data, function) -> new InvtentViewDialog(WXApplication.getInstance().getApplicationBean().getActivity()).show());


		// A second handler under the name closePage, which finishes this activity directly.
		binding.bridgeWebView.registerHandler("closePage", (data, function) -> JSBridgeWebActivity.this.finish());


	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Back steps through the WebView history and closes only when none is left, whereas close
		// always finishes at once.
		switch (v.getId()){
			case R.id.back:
				canGoBack();
				break;
			case R.id.close:
				JSBridgeWebActivity.this.finish();
				break;
		}

	}

	/**
	 * Returns true only when external storage reports MEDIA_MOUNTED; otherwise it shows a toast
	 * asking for a storage card and returns false.
	 */
	public final boolean checkSDcard(){
		boolean sdCardState=Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (!sdCardState){
			FollowIosToast.myToast("请插入手机存储卡再使用本功能");
		}
		return sdCardState;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//重写onKeyDown，当浏览网页，WebView可以后退时执行后退操作。
		if (keyCode == KeyEvent.KEYCODE_BACK && binding.bridgeWebView.canGoBack()) {
			// The back key is consumed only when the WebView has history to step back through;
			// otherwise it falls through to the default key handling.
			canGoBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Steps one page back in the WebView history, or finishes when there is none, so the user
	 * leaves only from the first page loaded.
	 */
	public void canGoBack(){
		if (binding.bridgeWebView.canGoBack()){
			binding.bridgeWebView.goBack();//历史后退
		}else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Loading an empty page and clearing history stop the current content. The WebView is then
		// removed from its parent, cast here to ViewGroup, before destroy(), which is meant for a
		// WebView already out of the view hierarchy.
		binding.bridgeWebView.clearHistory();
		if (binding.bridgeWebView != null) {
			binding.bridgeWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			binding.bridgeWebView.clearHistory();

			((ViewGroup) binding.bridgeWebView.getParent()).removeView(binding.bridgeWebView);
			binding.bridgeWebView.destroy();
		}
		super.onDestroy();
	}
}
