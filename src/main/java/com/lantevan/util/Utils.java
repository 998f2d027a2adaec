/*
 * Static helpers for an Android shopping app: screen and unit conversion, countdown and money
 * formatting, URL query parsing, QR bitmap generation, app-version and update checks, and a
 * central navigation dispatcher. The dispatcher maps an integer jump type plus a URL or id to an
 * Activity start, an app route or an external app. It reads shared state only through singletons:
 * the login flag in HJAppManager, the stored token in DBUtil, and the auth and invite flags in
 * SPUtils. Many branches gate navigation on these in a fixed order: login first, then auth, then
 * invite. The class keeps no fields, so every method depends only on its arguments and that
 * outside state.
 */
package com.lantevan.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.activities.HJOrderActivity;
import com.lantevan.activities.HWActivity;
import com.lantevan.activities.MainActivity;
import com.lantevan.activities.TkGoodsDetailActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.base.util.OpenThirdAppUtil;
import com.lantevan.dialog.InventDialog;
import com.lantevan.hjshop.R;
import com.lantevan.home.activity.EleMeWebViewActivity;
import com.lantevan.home.activity.HeiJieActivity;
import com.lantevan.home.activity.JinDongActivity;
import com.lantevan.home.activity.NineYuanWebViewActivity;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.mine.activity.BlackGoldFragmentActivity;
import com.lantevan.mine.activity.FansOrderActivity;
import com.lantevan.mine.activity.MineFansActivity;
import com.lantevan.modal.HJUser;
import com.lantevan.modal.UpdateBean;
import com.lantevan.util.share.PlatformUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taobao.weex.devtools.common.LogUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.solmera.app.WXApplication;
import com.zh.networkframe.impl.RequestResultListener;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; all members are static and are called directly on the class.
 */
public class Utils {

    /**
     * @return 是否是debug状态
     */
    public static boolean isApkInDebug() {
        // Reads the debuggable flag from the application info of the global app context; any
        // exception, for example before that context exists, is reported as not debug.
        try {
            ApplicationInfo info = WXApplication.getAppContext().getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gives the network layer a factory for its loading dialog; the returned object holds only the
     * captured context.
     */
    public static IProgressDialog LoadingProgress(final Context context){
        IProgressDialog mProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                // Each getDialog call builds a fresh ProgressDialog, so callers get a new, unshown
                // instance every time.
                ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("请稍候...");
                return progressDialog;
            }
        };

        return mProgressDialog;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 10dp at density 2.625 gives
     * 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public static int dpToPx(Context context,float f) {
        return (int) (f * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Returns the default display's width in pixels as reported to the given context.
     */
    public static int screeWidthPx(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);   // 因为getWindowManager()是Activity中的函数，Fragment需要借助context得到WindowManager
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;    // 屏幕宽度（像素）
        return width;
    }

    /**
     * 格式化倒计时
     */
    public static String getLeftTime(long time){
        // Splits a second count into zero-padded hours, minutes and seconds; the sign is dropped,
        // so 3725 and -3725 both give "01:02:05" (3725/3600 = 1 h, remainder 125 = 2 min 5 s).
        long times = Math.abs(time);  //需要执行的秒数
        long get0 = times/3600;
        long get2 = (times - get0*60*60);
        long get = get2/60;
        long get1 = get2 - get*60;
        String get0Str = get0+"";
        // Padding only adds a leading zero below 10; hours are never capped, so 360000 seconds
        // gives "100:00:00".
        if(get0<10){
            get0Str = "0"+get0Str;
        }
        String getStr = get+"";
        if(get<10){
            getStr = "0"+getStr;
        }
        String get1Str = get1+"";
        if(get1<10){
            get1Str = "0"+get1Str;
        }
        String result = get0Str+":"+getStr+":"+get1Str;
        return result;
    }

    // 设置 tabLayout 下面下划线距左边距地距离, tabLayout 在每个 item 左右会有一个间距, 因此需要设置 margin 恰好为 item 间距 padding
    public static void setIndicator(TabLayout tabs, int marginLeft, int marginRight, int marginBottom) {
        // Reaches into TabLayout's private tab strip by reflection and replaces each tab's layout
        // so the indicator under it is inset by the given dp margins.
        Class clazz = tabs.getClass();
        Field tabStrip;
        try {
            // The field is looked up by its exact private name; if the support library has no such
            // field, the stack trace is printed and the tabs stay unchanged.
            tabStrip = clazz.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        // Margins are converted with the system display metrics, not the context's, and the float
        // is truncated; e.g. 10dp at density 3.0 becomes 30px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginLeft, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginRight, Resources.getSystem().getDisplayMetrics());
        int bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginBottom, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Clearing the tab's own padding leaves the margins as the only spacing around each
            // tab.
            child.setPadding(0, 0, 0, 0);
            //因为要为 TabView 设置 Margin , 因此必须调用 LinearLayout.LayoutParams()
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0f);
            params.leftMargin = left;
            params.rightMargin = right;
            params.bottomMargin = bottom;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * 跳转到指定页面方法
     */
    public static void push(Context context, int type, String url) {
        // Same as pushBase with an empty extra map, so any branch that reads a value from the map
        // gets null.
        pushBase(context, type, url, new HashMap<String, String>());
    }

    /**
     * Dispatches a jump type to a screen; url carries a goods id, page URL, title or raw id
     * depending on type. Branches that cast context to Activity need an Activity context,
     * otherwise a ClassCastException is thrown.
     */
    public static void pushBase(Context context, int type, String url, Map<String, String> jsMap) {
        // Logs every incoming type before dispatch, including types that match no case.
        LogUtil.e("Util 收到的=" + type);
        // Types 0 to 29 each have a case; any other value falls through the switch and does
        // nothing.
        switch (type) {
            case 0:// 商品详情页
                Intent intentDetail = new Intent();
                intentDetail.setClass(context, GoodsDetailActivity.class);
                // The goods id must be a decimal integer string; anything else throws
                // NumberFormatException before the page opens.
                intentDetail.putExtra("goodsId", Integer.parseInt(url));
                context.startActivity(intentDetail);
                break;

            case 1:// h5页面

                Intent intent = new Intent();
                intent.setClass(context, webviewActivity.class);
                // URLs containing any of these markers need the user's identity, so they get
                // token, buyer id and member id appended as query parameters.
                if (url.contains("inviteNewer") || url.contains("discountCoupon") || url.contains("activeEleven")
                        || url.contains("luckMoneyInvent") || url.contains("taoNewPeople")) {
                    HJUser user = DBUtil.getUserInfo();
                    // All three must hold: a stored user, the in-memory login flag and a non-empty
                    // stored token; otherwise the login route is shown and the page is not opened.
                    if (user != null && HJAppManager.getInstance().isAppLogin && !"".equals(DBUtil.getItem("token", ""))) {
                        intent.putExtra("url", url + "?token=" + DBUtil.getItem("token", "") + "&buyerId=" + user.getId() + "&fromMid=" + user.getMemberId());
                        context.startActivity(intent);
                    } else {
                        HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?isHiddenWechat=true");
                    }
                } else {
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                }
                break;
            case 2:// 主题活动页
                Intent intent2 = new Intent();
                intent2.setClass(context, webviewActivity.class);
                // The id goes into a fixed H5 page URL together with the current token; an empty
                // string is used when no token is stored.
                intent2.putExtra("url", "https://h5.shop.example/#/contentActive?id=" + url + "&token=" + DBUtil.getItem("token", ""));
                context.startActivity(intent2);
                break;
            case 3:// 品类列表页
                HJRouteManager.getInstance().openAppRoute(context, "weex?js=categoryList&isShowNav=true&navTitle=" + url);
                break;
            case 4:// 首页-新人专区
                HJRouteManager.getInstance().openAppRoute(context, "weex?js=juniorArea&isShowNav=true&navTitle=" + "新人专区");
                break;
            case 5:// 场景活动页,  推送跳转场景活动页
                Intent intent5 = new Intent();
                intent5.setClass(context, webviewActivity.class);
                intent5.putExtra("url", "https://h5.shop.example/#/sceneActive?id=" + url + "&token=" + DBUtil.getItem("token", ""));
                context.startActivity(intent5);
                break;
            case 6:// 兑换中心
                HJRouteManager.getInstance().openAppRoute(context, "weex?js=card");
                break;
            case 7:// 首页
                Intent intent7 = new Intent(context, MainActivity.class);
                context.startActivity(intent7);
                break;
            case 8:// 淘宝订单列表
                // Login gate used by most later cases: without login the login route is presented
                // on the Activity and the method returns without navigating.
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                }
                Intent intentHJ8 = new Intent();
                intentHJ8.setClass(context, HJOrderActivity.class);
                intentHJ8.putExtra("type", 8);
                context.startActivity(intentHJ8);
                break;
            case 9:// 我的粉丝
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                }
                Intent intent9 = new Intent(context, MineFansActivity.class);
                context.startActivity(intent9);
                break;
            case 10:// 拼多多订单列表
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                }
                Intent intent10 = new Intent(context, FansOrderActivity.class);
                intent10.putExtra("type", 10);
                context.startActivity(intent10);
                break;
            case 11:// b端商学院页面
                // The URL is fixed and url is ignored; navigation is called without a context, so
                // no Activity is needed for this type.
                ARouter.getInstance().build("/app/JSBridgeWebActivity").withString("url", "https://testh5.shop.example/#/member").navigation();

                break;

            case 12:// 一淘搜索结果页
                // The nav title comes from the map's "title" entry; callers that need a real title
                // for type 12 must use pushBase with that entry, since push supplies an empty map.
                HJRouteManager.getInstance().openAppRoute(context, "weex?js=moduleTK&isShowNav=true&navTitle=" + jsMap.get("title") + "&url=" + url);


                break;
            case 13:// 一淘商品详情页
                // Without the stored auth flag the auth web page opens instead; url is used as the
                // goods id only once auth is set.
                if (!SPUtils.getInstance().getTaoBaoAuth()) {
                    TaoBaoNewAuthActivity.jumpToWebViewActivity((Activity) context);
                } else {
                    Intent intent13 = new Intent(context, TkGoodsDetailActivity.class);
                    intent13.putExtra("taoId", url);
                    ((Activity) context).startActivity(intent13);
                }
                break;
            case 14:// 黑金币零钱明细
                BlackGoldFragmentActivity.jumpToBlackGoldFragmentActivity(((Activity) context), 2);
                break;
            case 15:// 黑金币星权明细
                BlackGoldFragmentActivity.jumpToBlackGoldFragmentActivity(((Activity) context), 1);
                break;
            case 16:// 饿了么领券
                // Three gates in order (login, then auth, then invite), each stopping the jump;
                // only when all pass is the token appended and the page opened.
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                } else {
                    if (!SPUtils.getInstance().getTaoBaoAuth()) {
                        TaoBaoNewAuthActivity.jumpToWebViewActivity((Activity) context);
                        return;
                    } else if (!SPUtils.getInstance().getInvited()) {
                        // The invite dialog only reloads invite state on bind success; it does not
                        // resume this jump, so the user must trigger it again.
                        InventDialog dialog = new InventDialog(context);
                        dialog.setOnSuccessCaaBack(new InventDialog.callback() {
                            @Override
                            public void onBindSuccess() {
                                HJAppManager.getInstance().getInvite();
                            }
                        });
                        dialog.show();
                        return;
                    }
                    // The token is appended with "?", so url is expected to carry no query string
                    // of its own.
                    String eleUrl = url + "?token=" + DBUtil.getItem("token", "");
                    EleMeWebViewActivity.jumpToEleMeWebViewActivity(((Activity) context), eleUrl);
                }
                break;
            case 17:
                Intent intentHome = new Intent(context, MainActivity.class);
                intentHome.putExtra("type", type);
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so MainActivity, which
                // receives type 17 as an extra, becomes the only screen.
                intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intentHome);
                break;
            case 18:// 淘宝零零零
                // Types 18 and 19 open their order lists without a login check, unlike 8, 10, 22,
                // 25, 27 and 28.
                Intent intentHJ17 = new Intent(context, HJOrderActivity.class);
                intentHJ17.putExtra("type", type);
                context.startActivity(intentHJ17);
                break;
            case 19:
                Intent intentHJ18 = new Intent(context, FansOrderActivity.class);
                intentHJ18.putExtra("type", type);
                context.startActivity(intentHJ18);
                break;
            case 20:// 九块九
                // Same gate chain as type 16; only the destination Activity differs.
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                } else {
                    if (!SPUtils.getInstance().getTaoBaoAuth()) {
                        TaoBaoNewAuthActivity.jumpToWebViewActivity((Activity) context);
                        return;
                    } else if (!SPUtils.getInstance().getInvited()) {
                        InventDialog dialog = new InventDialog(context);
                        dialog.setOnSuccessCaaBack(new InventDialog.callback() {
                            @Override
                            public void onBindSuccess() {
                                HJAppManager.getInstance().getInvite();
                            }
                        });
                        dialog.show();
                        return;
                    }
                    String eleUrl = url + "?token=" + DBUtil.getItem("token", "");
                    NineYuanWebViewActivity.jumpToNineYuanWebViewActivity(((Activity) context), eleUrl);

                }
                break;
            case 21:// 领券退货
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                } else {
                    // Type 21 checks login and invite but not the auth flag.
                    if (!SPUtils.getInstance().getInvited()) {
                        InventDialog dialog = new InventDialog(context);
                        dialog.setOnSuccessCaaBack(new InventDialog.callback() {
                            @Override
                            public void onBindSuccess() {
                                HJAppManager.getInstance().getInvite();
                            }
                        });
                        dialog.show();
                        return;
                    }
                }
                // Reached only when the user is logged in and invited, because every other path
                // returns earlier.
                Intent intentJD = new Intent(context, JinDongActivity.class);
                context.startActivity(intentJD);

                break;
            case 22:
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                }
                Intent intentHJ22 = new Intent();
                intentHJ22.setClass(context, HJOrderActivity.class);
                intentHJ22.putExtra("type", 22);
                context.startActivity(intentHJ22);
                break;
            case 23:
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                }
                Intent intent23 = new Intent(context, HeiJieActivity.class);
                context.startActivity(intent23);
                break;
            case 24:
                // Opens url inside an installed external app by package name; if that package is
                // missing, only a toast is shown.
                if (OpenThirdAppUtil.isAppInstalled(context, "com.taobao.taobao")) {
                    PackageManager packageManager = context.getPackageManager();
                    Intent intent24 = packageManager.getLaunchIntentForPackage("com.taobao.taobao");
                    intent24.setAction("android.intent.action.VIEW");
                    intent24.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Setting the class name replaces the launcher target, so the Intent opens
                    // that app's browser screen with url as VIEW data.
                    intent24.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                    intent24.setData(Uri.parse(url));
                    context.startActivity(intent24);
                } else {
                    ToastUtil.toast("请先安装淘宝客户端");
                }
                break;
            case 25:// 拼多多零零零
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                }
                Intent intent25 = new Intent(context, FansOrderActivity.class);
                intent25.putExtra("type", 25);
                context.startActivity(intent25);
                break;
            case 26:// 拼多多领券
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                }
                // After the login and invite gates, getPindduoduo fetches the link asynchronously
                // and does the navigation itself.
                if (!SPUtils.getInstance().getInvited()) {
                    InventDialog dialog = new InventDialog(context);
                    dialog.setOnSuccessCaaBack(new InventDialog.callback() {
                        @Override
                        public void onBindSuccess() {
                            HJAppManager.getInstance().getInvite();
                        }
                    });
                    dialog.show();
                    return;
                }
                getPindduoduo(context);
                break;

            case 27:// 华为零零零
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                }
                Intent intentHW = new Intent();
                intentHW.setClass(context, HJOrderActivity.class);
                intentHW.putExtra("type", 27);
                context.startActivity(intentHW);

                break;
            case 28:// 严选零零零
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                }
                Intent intentYX = new Intent(context, FansOrderActivity.class);
                intentYX.putExtra("type", 28);
                context.startActivity(intentYX);
                break;
            case 29: // 华为
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute((Activity) context, "weex?js=login?");
                    return;
                }
                Intent intentHWDetail = new Intent(context, HWActivity.class);
                intentHWDetail.putExtra("type", 29);
                context.startActivity(intentHWDetail);
                break;
        }
    }

    public static void jumpToHw(){

    }

    /**
     * Requests a referral link with an empty parameter map and, on success, opens it either in the
     * native app or in the in-app web view.
     */
    public static void getPindduoduo(final Context context){
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/PingDuoDuo/getChannelReferralLink", new HashMap<String, Object>(), 0, false, false, new RequestResultListener() {
            @Override
            public void success(String compileId, String resonse) {
                super.success(compileId, resonse);
                Intent intent;
                // The response body is parsed as a JSON object; schemaUrl is the deep link and
                // mobileShortUrl the web fallback.
                JSONObject object = JSONObject.parseObject(resonse);
                String schemaUrl = object.getString("schemaUrl");
                String mobileShortUrl = object.getString("mobileShortUrl");
                object.getString("mobileUrl");
                LogUtil.e("有没有安装=="+PlatformUtil.isInstalledSpecifiedApp(context,"com.xunmeng.pinduoduo"));
                // The installed check picks the target: without the app the short URL loads in
                // webviewActivity, with it the schema URI is sent as ACTION_VIEW so the app
                // handles it.
                if (!PlatformUtil.isInstalledSpecifiedApp(context,"com.xunmeng.pinduoduo")){
                    intent = new Intent(context, webviewActivity.class);
                    intent.putExtra("url", mobileShortUrl);
                    context.startActivity(intent);
                }else {
                    Uri uri = Uri.parse(schemaUrl);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }

            }
        });
    }

    /**
     * Parses the query after the last "?" into a map. The whole URL is lowercased first, values
     * are not URL-decoded, and a later duplicate key overwrites an earlier one; e.g.
     * "Page?A=1&b&A=2" gives {a=2, b=""}.
     */
    public static Map<String, String> urlSplit(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        // Pairs are split on "&" and key from value on "="; text after a second "=" in a pair is
        // dropped, so "k=x=y" stores k=x.
        String[] arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("[=]");
            // A pair without "=" keeps its key with an empty value; empty segments such as those
            // from "&&" are skipped.
            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    // 取最后一个 "?" 之后的部分（已转小写）
    private static String TruncateUrlPage(String strURL) {
        // Returns the text after the last "?", trimmed and lowercased, or null when there is no
        // usable query.
        String strAllParam = null;
        String[] arrSplit = null;
        strURL = strURL.trim().toLowerCase();
        arrSplit = strURL.split("[?]");
        // A URL of one character or less, or one with no "?" followed by text, returns null;
        // "page?" also gives null because split drops trailing empty strings.
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                // The loop keeps overwriting, so only the last segment survives; for "a?b?c=1" the
                // result is "c=1".
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllParam = arrSplit[i];
                }
            }
        }
        return strAllParam;
    }

    /**
     * True only when the top Activity of the most recent task has exactly the fully qualified
     * class name given; a null Activity or empty name gives false.
     */
    public static boolean isForeground(Activity context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single most recent task is requested; on newer Android releases getRunningTasks
        // reports just the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 转换 url 请求参数
     *
     * @param url
     */
    public static Map<String, List<String>> getQueryParams(String url) {
        // Unlike urlSplit, this keeps case, URL-decodes keys and values, and collects repeated
        // keys in order; e.g. "p?a=1&a=2&b" gives {a=[1, 2], b=[""]}.
        try {
            Map<String, List<String>> params = new HashMap<String, List<String>>();
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                // Only the text between the first and second "?" is parsed; a URL with no "?"
                // gives an empty map.
                String query = urlParts[1];
                for (String param : query.split("&")) {
                    String[] pair = param.split("=");
                    // URLDecoder turns "+" into a space and decodes %XX escapes, and throws
                    // IllegalArgumentException on a malformed escape.
                    String key = URLDecoder.decode(pair[0], "UTF-8");
                    String value = "";
                    if (pair.length > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8");
                    }
                    // Each key gets its own list on first sight, so values keep their order of
                    // appearance.
                    List<String> values = params.get(key);
                    if (values == null) {
                        values = new ArrayList<String>();
                        params.put(key, values);
                    }
                    values.add(value);
                }
            }
            return params;
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new AssertionError(ex);
        }
    }

    /**
     * 获取当前应用的版本名
     *
     * @return 当前应用的版本名
     */
    public static String getVersionName(Context context) {
        // Returns the versionName from the app's own package info, or null if the lookup throws
        // NameNotFoundException.
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        //获取packagemanager的实例
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Downloads and fully decodes the image only to read its size, returning {width, height}. This
     * is a blocking network call, so it must run off the main thread. Any failure returns null.
     */
    public static int[] getNetworkImageUrlSize(String picUrl) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(picUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();

            // decodeStream returns null for data it cannot decode; the following getWidth then
            // throws, which the catch turns into a null result.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            int[] size = new int[2];
            size[0] = bitmap.getWidth();
            size[1] = bitmap.getHeight();
            // The bitmap is recycled at once, since only its dimensions are needed.
            bitmap.recycle();
            input.close();
            connection.disconnect();
            return size;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing again in finally also releases the stream and connection when an exception
            // skipped the earlier close.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * Encodes url as a QR code of exactly width by height pixels and returns an opaque
     * black-on-white ARGB_8888 bitmap; an empty or null url, or an encoding error, returns null.
     */
    public static Bitmap createQRImage(String url, final int width, final int height) {
        try {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint lets non-ASCII text in url be encoded correctly.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // The pixel array is row-major, so index y * width + x; set modules are
                        // opaque black and the rest opaque white.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because each row is packed with no gap.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 进行除法运算
     */
    public static String getBigDecimal(int valueOne, int valueTwo) {
        // Each int goes through Double.toString (3 becomes "3.0") into a BigDecimal, is divided
        // with 16-digit DECIMAL64 precision and returned as a double string; 10 and 4 give "2.5",
        // 1 and 3 give "0.3333333333333333". A zero divisor throws ArithmeticException.
        BigDecimal intOne = new BigDecimal(Double.toString(valueOne));
        BigDecimal intSecond = new BigDecimal(Double.toString(valueTwo));
        return intOne.divide(intSecond, MathContext.DECIMAL64).doubleValue() + "";
    }

    /**
     * Divides the stored amount by 10000 through ArithmeticUtil and returns the string form.
     */
    public static String BlackCoinFormate(int money){
        double mDouble = 10000.0;
        String result = String.valueOf(ArithmeticUtil.div(money,mDouble,0,0));
        // String.valueOf of a double gives "0.0" for zero; it is shown as "0" instead.
        if("0.0".equals(result)){
            result = "0";
        }
        return result+"";
    }


    /**
     * Same division by 10000 as BlackCoinFormate, with different arguments to ArithmeticUtil.div;
     * a zero result is also shown as "0".
     */
    public static String BlackCoinStampFormate(int money){
        double mDouble = 10000.0;
        String result = String.valueOf(ArithmeticUtil.div(money,mDouble,2,1));
        if("0.0".equals(result)){
            result = "0";
        }
        return result+"";
    }


    /**
     * Parses a decimal string, rounds half up to two places, then prints at least two decimals;
     * "3" gives "3.00" and "1.005" gives "1.01". Non-numeric input throws NumberFormatException.
     */
    public static String StringTwoEnd(String money){
        BigDecimal b = new BigDecimal(money);
        BigDecimal f = b.setScale(2, BigDecimal.ROUND_HALF_UP);
        // After setScale(2) the optional third digit in "0.00#" never shows, so output always has
        // exactly two decimals.
        DecimalFormat df = new DecimalFormat("0.00#");
        return df.format(f);
    }

    /**
     * Whole values print without decimals (5.0 gives "5"); others keep at most two decimals, cut
     * rather than rounded.
     */
    public static String subStringTwo(double money){
        int intMoney = (int)money;
        if(money == intMoney){
            return intMoney+"";
        }
        DecimalFormat df = new DecimalFormat("0.00#");
        df.setMaximumFractionDigits(2);//小数位
        df.setGroupingSize(0);//分组大小
        // FLOOR rounds toward negative infinity, so 2.999 gives "2.99" and -1.234 gives "-1.24";
        // the pattern's "00" keeps at least two decimals, so 2.5 gives "2.50".
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(money);
    }

    /**
     * 转六位
     */
    public static String subStringSix(String result) {
        // Keeps at most six decimal places by cutting, not rounding; empty input returns null and
        // a string without "." is returned unchanged.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        //判断佣金的小数点后面是否大于6位，大于6位，截取小数点六位，小于6位原样返回
        if (result.contains(".")) {
            int index = result.indexOf(".");
            String intStr = result.substring(0, index);
            String dotStr = result.substring(index, result.length());
            // dotStr starts with ".", so parsing it works; "0.000" becomes "0".
            if (Double.parseDouble(intStr) == 0 && Double.parseDouble(dotStr) == 0) {
                result = "0";
            } else {
                if (dotStr.length() <= 6) {
                    result = intStr + dotStr;
                } else {
                    // dotStr includes the dot, so seven characters are the dot plus six digits;
                    // "1.23456789" becomes "1.234567".
                    result = intStr + dotStr.substring(0, 7);
                }
            }
        }
        return result;
    }


    /**
     * A negative scale is rejected with IllegalArgumentException before any formatting.
     */
    public static  String roundByScale(double num,int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("位数大于0");
        }
        if (scale == 0) {
            // The "0" pattern has no fraction part, and DecimalFormat rounds half-even by default,
            // so 2.5 gives "2" and 3.5 gives "4".
            DecimalFormat fnum = new DecimalFormat("0");
            return fnum.format(num);
        } else {
            String s = "0";
            for (int i = 0; i < scale; i++) {
                s += "0";
            }
            DecimalFormat fnum = new DecimalFormat(s);
            return fnum.format(num);
        }
    }

    /**
     * 升级
     */
    public static void doUpload(Context context) {
        // Builds an update manager on the given Activity, so context must be an Activity. It posts
        // to the version-check endpoint through UpdateHttpUtil, and exceptions raised inside the
        // library are only printed.
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity((Activity) context)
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
                .build().checkNewApp(new UpdateCallback() {
            @Override
            protected UpdateAppBean parseJson(String json) {
                // Maps the server's version JSON onto the library's bean: the show flag becomes
                // "Yes" or "No", the latest version fills both the version and the dialog title,
                // and the force flag becomes the constraint.
                UpdateAppBean updateAppBean = new UpdateAppBean();
                UpdateBean bean = JSONObject.parseObject(json, UpdateBean.class);
                // The second setUpdateLog call sets the log to the server's explain text,
                // replacing the empty string set just before.
                updateAppBean.setUpdate(bean.getData().isNeedShowUpdate() ? "Yes" : "No")
                        .setNewVersion(bean.getData().getLatest())
                        .setApkFileUrl(bean.getData().getUrl())
                        .setUpdateDefDialogTitle(String.format("发现新版本V%s", bean.getData().getLatest()))
                        .setUpdateLog("")
                        .setUpdateLog(bean.getData().getExplain())
                        .setConstraint(bean.getData().isNeedForceUpate());
                return updateAppBean;
            }

            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Shows the library's own update dialog fragment on the Activity passed to the
                // builder.
                updateAppManager.showDialogFragment();
            }

        });
    }
}
