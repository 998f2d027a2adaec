/*
 * Shows a web page in a WebView, taking the URL and title from the Intent either directly or from
 * an "info" map. initWebview sets up the WebView, loads the page and installs a WebViewClient that
 * catches custom-scheme links. Some of these links open native screens or routes, one stores share
 * text into the fields mTitle, mShareText and mSharePic, and the others open share dialogs. The
 * share dialogs and the right-hand button read those fields and mUrl, so their content depends on
 * which links the page has already sent. Back presses step through the WebView history and finish
 * the activity only when there is no history left.
 */
package com.lantevan.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantevan.base.util.OpenThirdAppUtil;
import com.lantevan.common.BaseActivity;
import com.lantevan.dialog.InventNewDialog;
import com.lantevan.dialog.ShareDialog;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.HJUser;
import com.lantevan.util.DBUtil;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.Utils;
import com.lantevan.util.WXUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.taobao.weex.devtools.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**网页接收*/
public class webviewActivity extends BaseActivity  {
   @BindView(R.id.webview)
   WebView webview;
    /**
     * Read from the "isPddAuthor" extra; when true, leaving the page with no history left sets
     * result code 10012 before finishing.
     */
    private boolean isPddAuthor;

    @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        HashMap info = (HashMap) getIntent().getSerializableExtra("info");
        if (info != null) { // a route hands its url and title in "info"
            // Copying the values into the Intent's own extras lets the reads below handle both
            // launch styles the same way.
            getIntent().putExtra("url", (String) info.get("url")).putExtra("title", (String) info.get("title"));
        }
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
       // The url extra must be present: the Log.d call and the contains checks below dereference
       // mUrl.
       mUrl = getIntent().getStringExtra("url");
       isPddAuthor = getIntent().getBooleanExtra("isPddAuthor", false);
       Log.d("mUrl", mUrl);
       initWebview(mUrl);

        // At start the share icon appears only for invite pages; an info link from the page can
        // show it later.
        if(mUrl.contains("inviteNewer")){
            setRightImg(R.mipmap.ic_share);
        }
        // A logged-out user is sent to the login route. Otherwise the dialog is chosen by the
        // current mUrl: invite pages get the invite dialog, luckMoneyNew pages get the dialog
        // without copy, and all other pages get the normal dialog.
        findViewById(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HJAppManager.getInstance().isAppLogin){
                    if(mUrl.contains("inviteNewer")){
                        showShareDialog(mUrl);
                        return;
                    }
                    if(mUrl.contains("luckMoneyNew")){
                        showWithoutShareDialog(mUrl);
                    }else {
                        showNormalShareDialog(mUrl);
                    }

                }else {
                    HJRouteManager.getInstance().presentAppRoute(webviewActivity.this,"weex?js=login?");
                }


            }
        });


   }

    public void showNormalShareDialog(String url){
        String mWeburl = url;
        HJUser mUserInfo = DBUtil.getUserInfo();
        if (mUserInfo  != null){
            Map<String, List<String>> queryParams = Utils.getQueryParams(url);
            if (queryParams.size() == 0){
                mWeburl = mWeburl + "?fromMid=" + mUserInfo.getMemberId();
            }else{
                mWeburl = mWeburl + "&fromMid=" + mUserInfo.getMemberId();
            }
        }
        ShareDialog shareDialog  = new ShareDialog(webviewActivity.this);
        // The title, text and picture come from the last info link and are null if none has
        // arrived.
        shareDialog.setSharedInfo(mTitle, mShareText,mSharePic, mWeburl);
        Log.d("resultUrl:___", mWeburl);
        shareDialog.show();
    }
    /**
     * Builds the same URL as showNormalShareDialog, but hides the dialog's copy option after
     * showing it.
     */
    public void showWithoutShareDialog(String url){

        String mWeburl = url;

        HJUser mUserInfo = DBUtil.getUserInfo();
        if (mUserInfo  != null){
            Map<String, List<String>> queryParams = Utils.getQueryParams(url);
            if (queryParams.size() == 0){
                mWeburl = mWeburl + "?fromMid=" + mUserInfo.getMemberId();
            }else{
                mWeburl = mWeburl + "&fromMid=" + mUserInfo.getMemberId();
            }
        }
        ShareDialog shareDialog  = new ShareDialog(webviewActivity.this);
        shareDialog.setSharedInfo(mTitle, mShareText,mSharePic, mWeburl);
        Log.d("resultUrl:___", mWeburl);
        shareDialog.show();
        shareDialog.goneCopy();;
    }
    String mTitle;
    String mShareText;
    String mSharePic;
    /**
     * Replaced by the Intent URL in onCreate; an info link with shareType 2 or 3 can overwrite it
     * with its shareUrl.
     */
    String mUrl = "";


    public void showShareDialog(String url){


        String mWeburl = url;
        HJUser mUserInfo = DBUtil.getUserInfo();
        if (mUserInfo  != null){
            mWeburl = mWeburl + "&fromMid=" + mUserInfo.getMemberId();
        }
        if (url != null && url.contains("#") && mUserInfo != null){
            String[] array = url.split("#");
            InventNewDialog dialog  = new InventNewDialog(webviewActivity.this);
            dialog.setShareUrl(array[0] + "#/inviteOpen?fromMid=" + mUserInfo.getMemberId());
            dialog.show();
        }


    }

    /**
     * 初始化webview
     * @param mUrl
     */

    @SuppressLint({"NewApi", "JavascriptInterface"})
    public void initWebview(String mUrl){
       WebSettings settings = webview.getSettings();
       //设置支持javascript
       settings.setJavaScriptEnabled(true);
       //设置是否支持dom存储
       settings.setDomStorageEnabled(true);

       // The app cache is limited to 8 MiB (1024*1024*8 bytes) and stored in the app's cache
       // directory.
       settings.setAppCacheMaxSize(1024*1024*8);
       String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
       settings.setAppCachePath(appCachePath);
       //设置是否允许文件访问
       settings.setAllowFileAccess(true);

       settings.setAppCacheEnabled(true);
//设置是否支持viewport
       settings.setUseWideViewPort(true);
// 设置是否自适应屏幕
       settings.setLoadWithOverviewMode(true);
        // Replaces the default user agent, so pages see "app/iLanteVan-android-v" followed by the
        // version name, for example "v1.2.0".
        settings.setUserAgentString("app/iLanteVan-android-v" + Utils.getVersionName(this));
       Log.d("onViewCreated:", Utils.getVersionName(this));
       webview.loadUrl(mUrl);

       WebViewClient webViewClient = new WebViewClient(){
           @Override
           public boolean shouldOverrideUrlLoading(WebView view, String url) {
               Log.d("urlss:", url);

               if (url != null && url.contains("blackvipapp://detail")){
                   Intent intent = new Intent();
                   intent = new Intent(webviewActivity.this, GoodsDetailActivity.class);
                   Map<String, List<String>> queryParams = Utils.getQueryParams(url);
                   intent.putExtra("goodsId",Integer.parseInt(queryParams.get("goodsId").get(0)));
                   Log.d("goodsId", queryParams.get("goodsId").get(0));
                   startActivity(intent);
                   return true;
                   // 特别注意：这边要有返回值，指定为true
               }
               if (url != null && url.toLowerCase(Locale.ROOT).contains("lantevanapp://juniorarea")){
                   HJRouteManager.getInstance().openAppRoute(webviewActivity.this,"weex?js=juniorArea&isShowNav=true&navTitle=新人专区");
                   return true;
               }
               // Stores the share fields and shows the share icon. Fields assigned before a
               // missing parameter keep their new values, because the exception is caught here,
               // and the link is consumed either way.
               if (url != null && url.contains("blackvipapp://info")){
                   Map<String, List<String>> queryParams = Utils.getQueryParams(url);
                   try {
                       mTitle = queryParams.get("title").get(0);
                       mShareText = queryParams.get("shareText").get(0);
                       mSharePic = queryParams.get("sharePic").get(0);
                       setRightImg(R.mipmap.ic_share);
                       // For these share types, the right-hand button then shares the
                       // page-supplied shareUrl instead of the loaded URL.
                       if (url.contains("shareType=2") || url.contains("shareType=3")){
                           webviewActivity.this.mUrl = queryParams.get("shareUrl").get(0);
                       }

                   }catch (Exception e){
                       e.printStackTrace();
                   }

                   return true;
               }
               if (url != null && url.contains("blackvipapp://openShare?shareType=1")){
                   // Uses the current mUrl, which an earlier info link may have replaced.
                   showShareDialog(webviewActivity.this.mUrl);
                   return true;
               }
               if (url != null && url.contains("blackvipapp://openShare?shareType=2")){
                   Map<String, List<String>> queryParams = Utils.getQueryParams(url);
                   showNormalShareDialog(queryParams.get("shareUrl").get(0));
                   return true;
               }
               if (url != null && url.contains("blackvipapp://openShare?shareType=0")){
                   // Passes the whole custom-scheme link itself as the URL to share.
                   showNormalShareDialog(url);
                   return true;
               }
               if (url != null && url.contains("blackvipapp://openShare?shareType=3")){
                   Map<String, List<String>> queryParams = Utils.getQueryParams(url);
                   showWithoutShareDialog(queryParams.get("shareUrl").get(0));
                   return true;
               }

               // The share call happens asynchronously, only once Glide has delivered the picture
               // as a 200x200 bitmap; if loading fails, nothing is shared.
               if (url != null && url.contains("blackvipapp://openShare?shareType=4")){
                   Map<String, List<String>> queryParams = Utils.getQueryParams(url);
                   String mWeburl = queryParams.get("shareUrl").get(0);
                   String mShareTitle = queryParams.get("title").get(0);
                   String mShareText = queryParams.get("shareText").get(0);
                   final String mSharePic = queryParams.get("sharePic").get(0);
// 注意这里的200、200，替换自己的图片的实际宽高
                   Glide.with(webviewActivity.this).asBitmap().load(mSharePic).into(new SimpleTarget<Bitmap>(200, 200) {
                       @Override
                       public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                           WXUtil.shareWeb(webviewActivity.this,mWeburl,mShareTitle,mShareText,resource,0 );

                       }
                   });
                    return true;
               }
               if(url != null && url.contains("blackvipapp://coin")){
                   HJRouteManager.getInstance().openAppRoute(webviewActivity.this,"weex?js=coin");
                   return true;
               }

               // All other URLs fall back to the WebView's default handling.
               return super.shouldOverrideUrlLoading(view, url);
           }
       };

       WebChromeClient webChromeClient  = new WebChromeClient(){
           @Override
           public void onReceivedTitle(WebView view, String title) {
               super.onReceivedTitle(view, title);
               // The page's own title replaces the title taken from the Intent.
               setTitle(title);
           }
       };

       webview.setWebViewClient(webViewClient);
       webview.setWebChromeClient(webChromeClient);
        //设置支持混合内容。
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode exists only from API 21, hence the version check.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.getSettings().setBlockNetworkImage(false);
        // Pages reach JsContent as the JavaScript object "android", for example
        // android.taoKe(url).
        webview.addJavascriptInterface(new JsContent(this), "android");

   }

    @Override
    public void goBackDefault(View v) {
        // The toolbar back button follows the same rule as the hardware back key.
        canGoBack();
    }

    @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       // The key is consumed only when there is history to go back to; otherwise the default back
       // handling runs.
       if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
           canGoBack();
           return true;
       }
       return super.onKeyDown(keyCode, event);
   }

   /**
    * Goes back one page if the WebView has history, otherwise ends the activity.
    */
   public void canGoBack() {
       if(webview.canGoBack()){
           webview.goBack();
       }else {
           if(isPddAuthor){
               setResult(10012);
           }
           finish();
       }
   }
// 转义URL中的%、+和空格
    private String replaceUrl(String url) {
        // "%" is escaped first, so that the "%" signs added by the later replacements are not
        // escaped again; for example, "a b%" becomes "a%20b%25".
        if (url.contains("%")) {
            url = url.replace("%", "%25");
        }
        if (url.contains("+")) {
            url = url.replace("+", "%2B");
        }
        if (url.contains(" ")) {
            url = url.replace(" ", "%20");
        }
        return url;
    }

    private class JsContent {

        public Context mContext;

        JsContent(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void taoKe(String url) {
            LogUtil.e("url2222====" + url);
            String pkgName = "com.taobao.taobao";
            boolean isAppInstalled = OpenThirdAppUtil.isAppInstalled(webviewActivity.this, pkgName);
            if (isAppInstalled) {
                PackageManager packageManager = webviewActivity.this.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
                intent.setAction("android.intent.action.VIEW");

                // setFlags replaces any flags the launch intent carried with
                // FLAG_ACTIVITY_NEW_TASK alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                intent.setData(Uri.parse(url));
                webviewActivity.this.startActivity(intent);
            } else {
                ToastUtil.toast("请先安装淘宝客户端");
            }
        }

    }
}
