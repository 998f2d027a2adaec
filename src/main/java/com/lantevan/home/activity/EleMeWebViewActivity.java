/*
 * Shows a web page from the "webViewUrl" extra in a Tencent X5 WebView, next to an invite panel
 * built from the stored user's member id: invite code text and a QR code of a share link. initView
 * finds the views and loads the page; initSetting then configures the WebView and attaches the
 * clients and an "android" script bridge. The page title becomes the header, and both its back
 * arrow and the back key step back through history before leaving. The bridge lets page script
 * open a link in an installed app, or save the poster panel to the gallery after a storage
 * permission check.
 */
package com.lantevan.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.MPermissionUtil;
import com.lantevan.base.util.OpenThirdAppUtil;
import com.lantevan.base.util.QRCodeUtil;
import com.lantevan.hjshop.R;
import com.lantevan.modal.HJUser;
import com.lantevan.util.DBUtil;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.FileUtils;
import com.lantevan.util.LogUtil;
import com.lantevan.util.ToastUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 饿了么webview
 */
public class EleMeWebViewActivity extends BaseNActivity {

    @Override
    public void onWidgetClick(View view) {
    }

    private ImageView iv_eleme_head_bg;
    private TextView tv_invite_code;
    private ImageView iv_zxing_code;
    private LinearLayout lin_save_poster;
    private ProgressBar progress_bar;

    /**
     * The address passed here is also the host reference that shouldOverrideUrlLoading compares
     * links against.
     */
    public static void jumpToEleMeWebViewActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, EleMeWebViewActivity.class);
        intent.putExtra("webViewUrl", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_eleme_webview);
        initHeadLeftAndTitle("饿了么");

        setWindowStyle(0);
        // initView must come first because it assigns webview_content, which initSetting uses.
        initView();
        initSetting();
    }

    /**
     * 初始化webview的设置
     */
    private WebSettings webSettings;

    /**
     * Settings are kept in a field because onPageFinished and onDestroy change them after setup.
     */
    private void initSetting() {
        webSettings = webview_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Network images stay blocked while the page loads and are unblocked in onPageFinished, so
        // text renders before images download.
        webSettings.setBlockNetworkImage(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultTextEncodingName("utf-8");

        webview_content.clearCache(true);
        webview_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        jsWebViewInterface = new JsWebViewInterface(this);
        // Page script reaches the JsWebViewInterface methods marked @JavascriptInterface through
        // the global name "android", e.g. android.taoKe(link).
        webview_content.addJavascriptInterface(jsWebViewInterface, "android");
        webview_content.setWebChromeClient(webChromeClient);
        webview_content.setWebViewClient(webViewClient);
    }

    private WebView webview_content;
    private String url;

    private void initView() {
        webview_content = (WebView) findViewById(R.id.webview_content);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        iv_eleme_head_bg = (ImageView) findViewById(R.id.iv_eleme_head_bg);
        tv_invite_code = (TextView) findViewById(R.id.tv_invite_code);
        iv_zxing_code = (ImageView) findViewById(R.id.iv_zxing_code);
        lin_save_poster = (LinearLayout) findViewById(R.id.lin_save_poster);

        // Requires a stored user record; its member id feeds both the displayed code and the share
        // link.
        HJUser hjUser = DBUtil.getUserInfo();
        LogUtil.e("memberId=" + JSON.toJSONString(hjUser.getMemberId()));
        tv_invite_code.setText("邀请码：" + hjUser.getMemberId());
        String shareLine = "http://h5.shop.example/#/inviteOpen?fromMid=" + hjUser.getMemberId();
        // QR code of the share link, sized as 180 dp converted to pixels for this screen.
        Bitmap logoBitmap = QRCodeUtil.createQRCodeBitmap(shareLine, DensityUtils.dp2px(this, 180), null);
        iv_zxing_code.setImageBitmap(logoBitmap);

        url = getIntent().getStringExtra("webViewUrl");
        webview_content.loadUrl(url);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link stays here only if URLUtil accepts it as valid and its host equals the
            // starting page's host. Any other host or scheme goes to ACTION_VIEW. Both paths
            // return true, so the WebView never navigates by itself, and same-host links are
            // loaded explicitly.
            if (url != null && (!URLUtil.isValidUrl(url) || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(EleMeWebViewActivity.this.url).getHost()))) {
                //非网页协议及其他站点的网页交给系统处理，不带本页的android接口
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    LogUtil.e("no activity for url=" + url);
                }
                return true;
            }
            //在本webview中加载
            webview_content.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //开始加载网页时要做的工作
            progress_bar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //加载完毕要做的工作
            progress_bar.setVisibility(View.GONE);
            // Lifts the image block set in initSetting once the page has finished.
            webSettings.setBlockNetworkImage(false);
        }

    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The header is rebuilt on every title change; its back action walks WebView history
            // first and finishes the activity only when none is left.
            initHeadLeftAndTitle(title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            progress_bar.setProgress(newProgress);
        }
    };

    /**
     * 点击返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while history exists; otherwise the base class handles it.
        if (webview_content.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webview_content.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webSettings.setBuiltInZoomControls(true);
        webview_content.setVisibility(View.GONE);
        // Hidden and destroyed, then the field is cleared so the WebView can be collected.
        webview_content.destroy();
        webview_content = null;
    }

    private JsWebViewInterface jsWebViewInterface;

    /**
     * An inner class, so its methods can use the activity's package manager, startActivity and
     * savePoster through EleMeWebViewActivity.this.
     */
    class JsWebViewInterface {
        public Context mContext;

        JsWebViewInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void taoKe(String url) {//调用客户端方法的名字
            // Starts from the package's launch intent, then replaces the action, target activity
            // and data so the given link opens in that app's browser activity. If the package is
            // missing, it only shows a toast.
            if (OpenThirdAppUtil.isAppInstalled(EleMeWebViewActivity.this, "com.taobao.taobao")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                ToastUtil.toast("请先安装淘宝客户端");
            }
        }

        @JavascriptInterface
        public void downloadInvitePoster() {
            // Asks for external storage write and read with request code 105; the listener either
            // saves the poster or explains the denial.
            MPermissionUtil.requestPermissionsResult(EleMeWebViewActivity.this, 105, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new MPermissionUtil.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    savePoster(lin_save_poster);
                    ToastUtil.toast( "保存海报成功");
                }

                @Override
                public void onPermissionDenied() {
                    //弹出一个权限授予，请先授予
                    AlertDialog.Builder builder = new AlertDialog.Builder(EleMeWebViewActivity.this);
                    builder.setMessage("您拒绝了权限申请，此功能将不能正常使用，您可以去设置页面重新授权");
                    builder.setTitle("权限申请失败");
                    builder.setPositiveButton("前往授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this package's app details settings so the user can grant
                            // storage access there.
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= 9) {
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
                    builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

    /**
     * 把view保存成图片存到相册
     * @param view
     */
    public void savePoster(View view) {
        // 开启View Cache
        view.setDrawingCacheEnabled(true);
        // 建立View Cache
        view.buildDrawingCache();
        // 获得 View Cache 图片
        Bitmap bitmap = view.getDrawingCache();
        // Falls back to drawing by hand when the drawing cache yields no bitmap; the view's
        // current width and height must be non-zero or createBitmap throws.
        if (bitmap == null || "".equals(bitmap)) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Measures at exactly the current size and lays the view out where it already sits, so
            // drawing onto the canvas reproduces what is on screen.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view.getMeasuredHeight());
            view.draw(canvas);
        }
        // The cache bitmap belongs to the view's drawing cache, so it is saved before
        // destroyDrawingCache releases it.
        FileUtils.savePotoToGallery(this, bitmap, true);
        view.destroyDrawingCache();
    }

}
