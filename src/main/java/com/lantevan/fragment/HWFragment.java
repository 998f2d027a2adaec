/*
 * Shows a web page whose address is fetched from the server, under a white header that has back,
 * end and refresh buttons. init sizes a spacer to the status bar height, sets up the header,
 * registers for EventBus, configures the WebView and then requests the page URL. The request's
 * success callback loads the returned string into the WebView. The same request runs again after a
 * login event and when end or refresh is tapped. onDestroy unregisters from EventBus and destroys
 * the WebView.
 */
package com.lantevan.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.eventBus.MessageEvent;
import com.lantevan.hjshop.R;
import com.lantevan.util.HjScreenUtil;
import com.lantevan.util.RequestUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HWFragment extends BaseNLazyFragment {

    private RelativeLayout rl_head;
    private ImageView iv_black_gold_back;
    private ImageView iv_black_gold_right;
    private ImageView iv_end;
    private TextView tv_black_gold_title;
    private WebView web_hw;
    private View fragment_replace_head;


    @Override
    protected int setContentView() {
        setStatusBarFontIconDark(true);
        return R.layout.fragment_hw_h5;
    }


    @Override
    protected void init() {
        fragment_replace_head = rootView.findViewById(R.id.fragment_replace_head);
        rl_head = rootView.findViewById(R.id.rl_head);
        tv_black_gold_title = rootView.findViewById(R.id.tv_black_gold_title);
        ViewGroup.LayoutParams layoutParams = fragment_replace_head.getLayoutParams();
        // The spacer is as tall as the status bar, so the header sits just below it.
        layoutParams.height = HjScreenUtil.getStatusBarHeight();
        fragment_replace_head.setLayoutParams(layoutParams);
        rl_head.setBackgroundColor(getResources().getColor(R.color.white));
        tv_black_gold_title.setText("权益");
        tv_black_gold_title.setTextColor(getResources().getColor(R.color.black));
        iv_black_gold_back = rootView.findViewById(R.id.iv_black_gold_back);
        // The fragment itself is the click listener for all three header buttons.
        iv_black_gold_back.setOnClickListener(this);
        iv_black_gold_back.setImageResource(R.mipmap.ic_back);
        iv_end = rootView.findViewById(R.id.iv_end);
        iv_end.setOnClickListener(this);
        iv_black_gold_right = rootView.findViewById(R.id.iv_black_gold_right);
        iv_black_gold_right.setOnClickListener(this);
        web_hw = rootView.findViewById(R.id.web_hw);
        // Registration happens before the first request, and onDestroy removes it.
        EventBus.getDefault().register(this);
        initWebView();
        // The page request runs in init, not in lazyLoad, which does nothing.
        initHWRequest();
    }

    @Override
    protected void lazyLoad() {
    }

    private void initWebView() {
        WebSettings wsetting = web_hw.getSettings();
        wsetting.setJavaScriptEnabled(true);
        wsetting.setJavaScriptCanOpenWindowsAutomatically(true);
        wsetting.setAllowFileAccess(true);
        wsetting.setSupportZoom(true);
        wsetting.setBuiltInZoomControls(true);
        wsetting.setUseWideViewPort(true);
        wsetting.setSupportMultipleWindows(true);
        wsetting.setDefaultTextEncodingName("utf-8");
        wsetting.setAppCacheEnabled(true);
        wsetting.setDomStorageEnabled(true);
        // Long.MAX_VALUE removes any practical limit on the application cache size.
        wsetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // LOAD_NO_CACHE makes every page load come from the network rather than from the cache.
        wsetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wsetting.setLoadWithOverviewMode(true);
        // Two overloads are overridden: the request-based one keeps the default behavior, and the
        // string-based one does the routing.
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            /**
             * Payment schemes go to the external app; other pages stay in this WebView.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // History is checked before the new URL loads, so the end button shows only when
                // earlier pages already exist to go back to.
                if (web_hw.canGoBack()) {
                    iv_end.setVisibility(View.VISIBLE);
                } else {
                    iv_end.setVisibility(View.GONE);
                }
                try {
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // contains matches the host anywhere in the URL. Those pages are loaded with an
                // extra Referer header, and all other pages are loaded plainly.
                if(url.contains("https://wx.tenpay.com")){
                    final Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer","http://partner.example/");
                    view.loadUrl(url,extraHeaders);
                }else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView that this method has already started the load
                // itself.
                return true;
            }
        };
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        web_hw.setWebViewClient(client);
        web_hw.setWebChromeClient(webChromeClient);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(MessageEvent event) {

        // Only the "event_login" code triggers a reload of the page URL. Every other code falls
        // through the switch and is ignored.
        switch (event.getRecode()) {
            case "event_login":
                initHWRequest();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running when the fragment is not
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (web_hw != null) {
            // The current load is stopped before destroy releases the WebView.
            web_hw.stopLoading();
            web_hw.destroy();
        }
    }

    private void initHWRequest() {
        Map<String, Object> params = new HashMap<>();
        // The request is sent with an empty parameter map.
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/haiWeiH5/getHaiWeiH5", params, 1, false, false, new RequestResultListener() {
            @Override
            public void success(String code, String result) {
                super.success(code, result);
                // The result string is used as the page URL without any further parsing.
                web_hw.loadUrl(result);
            }
        });
    }


    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black_gold_back://返回
                // With no arguments, back walks the WebView history and does nothing on the first
                // page. With arguments, it closes the host activity.
                if (getArguments() == null) {
                    if (web_hw.canGoBack()) {
                        web_hw.goBack();
                    }
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.iv_end://结束
                // Requesting the URL again returns to the start page, so the end button is hidden.
                initHWRequest();
                iv_end.setVisibility(View.GONE);
                break;
            case R.id.iv_black_gold_right://刷新
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.hw_anim);
                LinearInterpolator lin = new LinearInterpolator();
                // A linear interpolator spins the refresh icon at a constant speed while the page
                // is requested again.
                animation.setInterpolator(lin);
                iv_black_gold_right.startAnimation(animation);
                initHWRequest();
                iv_end.setVisibility(View.GONE);
                break;
        }
    }
}
