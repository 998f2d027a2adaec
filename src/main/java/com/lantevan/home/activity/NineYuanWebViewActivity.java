/*
 * Shows a web page passed in the launch intent inside a WebView from the com.tencent.smtt.sdk
 * package, along with a short native goods list, a banner image and an invite panel holding a QR
 * code. onCreate reads the URL, initView finds the views and starts loading the page, and
 * initSetting then configures the WebView, registers the script bridge under the name "android"
 * and sends the goods request, whose result is cut to four items for the adapter. Links to other
 * hosts or to non-web URLs leave the WebView through ACTION_VIEW intents, while same-host links
 * load in place. The share panel appears once a page finishes loading. Tapping it first asks for
 * storage permission, then captures the invite layout as a bitmap, saves it to the gallery and
 * opens the launcher of the com.tencent.mm package.
 */
package com.lantevan.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.MPermissionUtil;
import com.lantevan.base.util.OpenThirdAppUtil;
import com.lantevan.base.util.QRCodeUtil;
import com.lantevan.hjshop.R;
import com.lantevan.home.adapter.NineYuanAdapter;
import com.lantevan.home.bean.NineYuanBean;
import com.lantevan.util.DBUtil;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.FileUtils;
import com.lantevan.util.GlideUtil;
import com.lantevan.util.LogUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

public class NineYuanWebViewActivity extends BaseNActivity {

    /**
     * Looked up in initView and used by initSetting, both clients, onKeyDown and onDestroy;
     * onDestroy sets it to null after destroying it.
     */
    private WebView webview_content;
    /**
     * Start page URL; shouldOverrideUrlLoading compares each navigation's host with this value's
     * host.
     */
    private String url;
    private WebSettings webSettings;
    private NineYuanJsInterface jsWebViewInterface;
    private ProgressBar progress_bar;
    private NineYuanAdapter adapter;
    private RecyclerView rv_show_9_goods;
    /**
     * At most four goods from the latest response; this is the list handed to the adapter.
     */
    private List<NineYuanBean> newList;
    private TextView iv_invite_people;
    private ImageView iv_show_zxing_code;
    private LinearLayout lin_show_inviter;
    private ImageView iv_nine_head;
    private LinearLayout lin_share_friend_9;


    /**
     * Stores the URL under the extra key webViewUrl, the key that onCreate and initView read back.
     */
    public static void jumpToNineYuanWebViewActivity(Activity activity, String url) {
        Intent wxWebViewIntent = new Intent(activity, NineYuanWebViewActivity.class);
        wxWebViewIntent.putExtra("webViewUrl",url);
        activity.startActivity(wxWebViewIntent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_yuan_webview);
        // Starts with an empty title; onReceivedTitle later sets the page title and a back handler
        // that knows the WebView history.
        initHeadLeftAndTitle("");
        setWindowStyle(0);
        url = getIntent().getStringExtra("webViewUrl");
        // initView must run before initSetting, because initSetting uses webview_content and
        // initView is where it is looked up.
        initView();
        initSetting();
        initRequestData();
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void initSetting() {
        webSettings = webview_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//设置出现缩放工具
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        //设置自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //将网页内容适应到webview的宽度
        webSettings.setUseWideViewPort(true); //是否将网页调整到一个适应webview的一个宽度，如果是true的话只能查看整个网页继续放大
        //多窗口
        webSettings.setSupportMultipleWindows(true);
        //缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Images stay blocked until onPageFinished clears this flag, so the page text is laid out
        // before images are fetched.
        webSettings.setBlockNetworkImage(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //缓存模式
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_CACHE_NORMAL: API level 17中已经废弃, 从API level 11开始作用同LOAD_DEFAULT模式
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置 编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // Passing true removes disk-cached files as well as the memory cache, even though app
        // caching is enabled above.
        webview_content.clearCache(true);
        webview_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        jsWebViewInterface = new NineYuanJsInterface(NineYuanWebViewActivity.this);
        // Page scripts reach the bridge as window.android; only methods marked
        // @JavascriptInterface can be called from the page.
        webview_content.addJavascriptInterface(jsWebViewInterface, "android");
        webview_content.setWebChromeClient(webChromeClient);
        webview_content.setWebViewClient(webViewClient);
        RequestNineYuan();
    }

    private void initView() {
        //邀请码
        iv_invite_people = (TextView) findViewById(R.id.iv_invite_people);
        // The invite text is set only when a stored user exists and has a non-empty member id;
        // otherwise the view keeps the text from its layout.
        if(DBUtil.getUserInfo()!=null&&!TextUtils.isEmpty(DBUtil.getUserInfo().getMemberId())) {
            iv_invite_people.setText("邀请码   " + DBUtil.getUserInfo().getMemberId());
        }
        //二维码
        iv_show_zxing_code = (ImageView) findViewById(R.id.iv_show_zxing_code);
        //展示的邀请码整个布局
        lin_show_inviter = (LinearLayout) findViewById(R.id.lin_show_inviter);
        //顶部横幅
        iv_nine_head = (ImageView) findViewById(R.id.iv_nine_head);
        //分享发送微信
        lin_share_friend_9 = (LinearLayout) findViewById(R.id.lin_share_friend_9);
        // Clicks go to onWidgetClick; onPageFinished is what makes this panel visible.
        lin_share_friend_9.setOnClickListener(this);
        //数据绑定
        adapter = new NineYuanAdapter(this);
        rv_show_9_goods = (RecyclerView) findViewById(R.id.rv_show_9_goods);
        rv_show_9_goods.setLayoutManager(new LinearLayoutManager(this));
        rv_show_9_goods.setAdapter(adapter);
        //加载横幅图片
        GlideUtil.loadImage(this,"https://static.shop.example/wxapp/img/tao/new-banner.png", iv_nine_head);
        //二维码链接
        if (DBUtil.getUserInfo() != null) {
            // The QR payload carries the member id as the fromMid query value, so each user's code
            // points back to that user.
            String inviterCode ="http://h5.shop.example/#/inviteOpen?fromMid="+DBUtil.getUserInfo().getMemberId();
            // The QR code is 180 dp square in pixels, for example 540 px on a screen with density
            // 3.0.
            int size = DensityUtils.dp2px(this, 180);
            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(inviterCode, size,null);
            iv_show_zxing_code.setImageBitmap(bitmap);
        }

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        webview_content = (WebView) findViewById(R.id.webview_content);
        url = getIntent().getStringExtra("webViewUrl");
        // Loading starts as soon as the view is found; onCreate applies the settings and clients
        // from initSetting right after this returns.
        webview_content.loadUrl(url);

    }


    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL leaves the WebView when URLUtil does not accept it as valid (for example a
            // custom app scheme) or when its host is not exactly the start page's host. Hosts are
            // compared as exact strings, so a different subdomain counts as foreign. Same-host
            // URLs are loaded here, and true is returned on both paths, so the WebView never runs
            // its own default navigation.
            if (url != null && (!URLUtil.isValidUrl(url) || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(NineYuanWebViewActivity.this.url).getHost()))) {
                //非网页协议及其他站点的网页交给系统处理，不带本页的android接口
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // If no app can handle the URL, the error is only logged; returning true still
                    // keeps the WebView on its current page.
                    LogUtil.e("no activity for url=" + url);
                }
                return true;
            }
            webview_content.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progress_bar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished load. After the first one, images are unblocked and the
            // share panel stays visible.
            progress_bar.setVisibility(View.GONE);
            webSettings.setBlockNetworkImage(false);
            lin_share_friend_9.setVisibility(View.VISIBLE);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            //设置头部标题
            initHeadLeftAndTitle(title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header back button walks back through the WebView history and closes the
                    // activity only when no earlier page remains. It is registered again on each
                    // title change.
                    if (webview_content.canGoBack()) {
                        webview_content.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress goes from 0 to 100 and is passed straight to the bar.
            progress_bar.setProgress(newProgress);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps through WebView history first; any other key, or back with no history
        // left, goes to the default handling.
        if (webview_content.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webview_content.goBack();
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webSettings.setBuiltInZoomControls(true);
        // The WebView is hidden and destroyed, and the field is cleared so the activity no longer
        // holds the destroyed instance.
        webview_content.setVisibility(View.GONE);
        webview_content.destroy();
        webview_content = null;
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.lin_share_friend_9:
                //保存图片到系统相册，然后跳转到微信,需要申请动态权限
                MPermissionUtil.requestPermissionsResult(NineYuanWebViewActivity.this, 108,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        new MPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //可以保存本地
                        boolean wxAppInstalled = OpenThirdAppUtil.isAppInstalled(NineYuanWebViewActivity.this,"com.tencent.mm");
                        // The poster is saved before the com.tencent.mm launcher is opened, so the
                        // image is already in the gallery when that app comes up.
                        if(wxAppInstalled) {
                            savePoster(lin_show_inviter);
                            Intent intent = new Intent();
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // NEW_TASK starts the other app in its own task instead of on top of
                            // this activity's stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        } else {
                            ToastUtil.toast("请先安装微信客户端");
                        }

                    }

                    @Override
                    public void onPermissionDenied() {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(NineYuanWebViewActivity.this);
                        dialog.setMessage("您拒绝了权限申请，此功能将不能正常使用，您可以去设置页面重新授权");
                        dialog.setTitle("权限申请失败");
                        dialog.setPositiveButton("前往授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //跳转到应用的设置页面
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (Build.VERSION.SDK_INT >= 9) {
                                    // On API 9 and later, the app-details settings screen is
                                    // opened by action, with a package: URI that names this app.
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                } else if (Build.VERSION.SDK_INT <= 8) {
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                                }
                                startActivity(intent);
                            }
                        });
                        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.create().show();
                    }
                });
                break;
        }
    }

    private void initRequestData() {

    }

    /**
     * Sends the request with an empty parameter map. On success, the body is parsed as a JSON
     * array of NineYuanBean, a null result is ignored, and the first four items are kept: 7 items
     * give indices 0 to 3, and 3 items pass through unchanged.
     */
    private void RequestNineYuan() {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/TaoKe/getNewerAreaGoods",params,0,false,false,new RequestResultListener(){
            @Override
            public void success(String type, String s) {
                super.success(type, s);
                List<NineYuanBean> list = new Gson().fromJson(s, new TypeToken<List<NineYuanBean>>() {
                }.getType());
                if(list==null)
                    return;
                if(list.size()>4) {
                    // subList returns a view backed by list, so newList keeps the whole parsed
                    // list reachable.
                    newList = list.subList(0, 4);
                } else {
                    newList = list;
                }
                adapter.replaceList(newList);
            }
        });
    }

    /**
     * Bridge object that initSetting creates and exposes to page scripts as "android".
     */
    class NineYuanJsInterface {

        private Context mContext;

        NineYuanJsInterface(Context cxt) {
            mContext = cxt;
        }

        @JavascriptInterface
        public void taoKe(String url) {
            // If the com.taobao.taobao package is installed, its launch intent is pointed at that
            // package's BrowserActivity with the given URL as data; otherwise a toast asks the
            // user to install the app.
            boolean taobaoAppInstalled = OpenThirdAppUtil.isAppInstalled(NineYuanWebViewActivity.this,"com.taobao.taobao");
            if(taobaoAppInstalled) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                intent.setAction(Intent.ACTION_VIEW);
                // setFlags replaces any flags the launch intent already had with NEW_TASK alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            } else {
                ToastUtil.toast("请先安装淘宝客户端");
            }



        }
    }
    /**
     * 先截屏，然后保存图片到本地
     */
    public void savePoster(View share_to_wechat) {
        // The drawing cache is tried first. If it gives null, the fallback below draws the view by
        // hand onto a new bitmap of the view's current size.
        share_to_wechat.setDrawingCacheEnabled(true);
        share_to_wechat.buildDrawingCache();
        Bitmap bitmap = share_to_wechat.getDrawingCache();
        if (bitmap == null || "".equals(bitmap)) {
            // In the fallback, the view's width and height must be above zero, because
            // createBitmap rejects zero sizes. The view is measured EXACTLY at its current size
            // and laid out at its current position before it is drawn.
            bitmap = Bitmap.createBitmap(share_to_wechat.getWidth(), share_to_wechat.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            share_to_wechat.measure(View.MeasureSpec.makeMeasureSpec(share_to_wechat.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(share_to_wechat.getHeight(), View.MeasureSpec.EXACTLY));
            share_to_wechat.layout((int) share_to_wechat.getX(), (int) share_to_wechat.getY(),
                    (int) share_to_wechat.getX() + share_to_wechat.getMeasuredWidth(),
                    (int) share_to_wechat.getY() + share_to_wechat.getMeasuredHeight());
            share_to_wechat.draw(canvas);
        }
        FileUtils.savePotoToGallery(this, bitmap,true);
        // The cache is released only after the gallery save, because the saved bitmap may be the
        // cached one.
        share_to_wechat.destroyDrawingCache();
    }


    //申请权限后的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes every permission result to MPermissionUtil, which received the listener in
        // onWidgetClick, before the default handling runs.
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
