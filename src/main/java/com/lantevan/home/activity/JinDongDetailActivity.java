/*
 * Shows the detail page of one item, chosen by the skuId and channelType intent extras, and fills
 * it from a network fetch that runs on every onResume. The fetch picks one of two endpoints by
 * channelType and fills the title, reward badges, price, coupon and image banner. It also stores
 * the links and the goodsDetail object that the click handlers read later. Before the first
 * successful fetch, couponClickUrl is null, so buying only shows a toast, and goodsDetail is null,
 * so sharing shows nothing. onCreate must create mHandler, read the extras and bind the views
 * before onResume fetches, because the success callback writes into those views.
 */
package com.lantevan.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.activities.MainActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.base.util.MPermissionUtil;
import com.lantevan.dialog.InventDialog;
import com.lantevan.dialog.TkPosterDialog;
import com.lantevan.hjshop.R;
import com.lantevan.home.dialog.LoadJDDialog;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.TkHomeGoodsDetail;
import com.lantevan.util.GlideUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

public class JinDongDetailActivity extends BaseNActivity {

    /**
     * Value 1 selects the first detail endpoint, the buy action and the first header icon. Any
     * other value, including the default 0 when the extra is missing, selects the other endpoint
     * and icon and makes the buy click do nothing.
     */
    private int channelType;
    private String skuId;
    private String searchId;
    /**
     * One default parameter object, reused for every openAppWebViewPage call.
     */
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    /**
     * Task returned by the most recent open call, kept so that cancelling the loading dialog can
     * cancel it. The status callback sets it to null for every status except 1.
     */
    private KelperTask mKelperTask;

    private ImageView iv_jd_black_gold_back;
    private ImageView iv_jd_detail;
    private ImageView iv_black_gold_right;
    private Banner banner;
    private View bg_indicator;
    private TextView tv_pic_index;
    private TextView tv_pic_count;
    private TextView tv_final_price;
    private TextView tv_coupon_amount;
    private ImageView img_coupon;
    private Group group_coupon;
    private TextView tv_black_goods_info_go_home;
    private TextView tv_title;
    private TextView tv_hj;
    private TextView tv_share_fragment;
    private TextView tv_buy_fragment;
    private LinearLayout ll_hj;
    private LinearLayout lin_share_detail;
    private LinearLayout lin_buy_detail;
    private TextView tv_share_detail;
    private TextView tv_buy_detail;

    private Handler mHandler;
    private String recordationLinkShortUrl;
    private String couponClickUrl;
    private TkHomeGoodsDetail goodsDetail;
    private TkPosterDialog mPosterDialog;
    /**
     * The goodsDetail instance that mPosterDialog was built from. It is compared by reference to
     * decide whether the poster must be rebuilt.
     */
    private TkHomeGoodsDetail mPosterDetail;
    private boolean isAuthorized;
    private String schemaUrl;

    /**
     * Starts the page with only channelType and skuId, so getExtra reads searchId as null for
     * launches made through this method.
     */
    public static void jumpToTkGoodsDetailActivity(Activity activity, int channelType, String skuId) {
        Intent intent = new Intent(activity, JinDongDetailActivity.class);
        intent.putExtra("channelType", channelType);
        intent.putExtra("skuId", skuId);
        activity.startActivity(intent);
    }

    /**
     * Callback for the open request. Status 1 shows the loading dialog. Every other status clears
     * mKelperTask and hides the dialog, then status 3 opens the returned url in webviewActivity,
     * and statuses 4, 2 and -1100 show a toast with the code. Other codes only hide the dialog.
     */
    OpenAppAction mOpenApplication = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            // mHandler is created in onCreate on the UI thread, so the posted block touches the
            // dialog and views on the main thread whichever thread delivers the status.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == 1) {
                        dialogShow();
                    } else {
                        mKelperTask = null;
                        dialogDiss();
                    }
                    if (status == 3) {
                        Intent intent = new Intent(JinDongDetailActivity.this, webviewActivity.class);
                        intent.putExtra("url", url);
                        JinDongDetailActivity.this.startActivity(intent);
                    } else if (status == 4) {
                        ToastUtil.toast("url不在白名单，你可以手动打开以下链接地址：" + url
                                + " ,code=" + status);
                    } else if (status == 2) {
                        ToastUtil.toast("呼起协议异常 ,code=" + status);
                    } else if (status == -1100) {
                        ToastUtil.toast("网络异常 ,code=" + status);
                    }
                }
            });
        }
    };

    /**
     * Creates the loading dialog once and then reuses it. Its cancel listener marks the pending
     * task as cancelled, so dismissing the dialog by cancelling stops the open in progress.
     */
    private void dialogShow() {
        if (dialog == null) {
            dialog = new LoadJDDialog(this);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mKelperTask != null) {
                        // The task may already be null if a non-1 status arrived first, which is
                        // why it is checked here.
                        mKelperTask.setCancel(true);
                    }
                }
            });

        }
        dialog.show();
    }

    LoadJDDialog dialog;

    /**
     * Safe to call before any dialog was created, since it does nothing while the dialog is null.
     */
    private void dialogDiss() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_dong);
        setWindowStyle(5);
        mHandler = new Handler();
        getExtra();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not only the first, so returning from another screen
        // reloads the data and replaces goodsDetail with a new object.
        intRequest();
    }

    private void getExtra() {
        channelType = getIntent().getIntExtra("channelType", 0);
        skuId = getIntent().getStringExtra("skuId");
        searchId = getIntent().getStringExtra("searchId");
    }

    /**
     * Builds the request from skuId and channelType. Channel 1 sends only id, while any other
     * channel also sends searchId, which may be null.
     */
    private void intRequest() {
        String url;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", skuId);
        if (channelType == 1) {
            url = "https://api.shop.example/api/v1/android/JingDong/getJingDongItemDetails";
        } else {
            url = "https://api.shop.example/api/v1/android/PingDuoDuo/getPinDuoDuoItemDetailsById";
            map.put("searchId", searchId);
        }
        RequestUtils.getInstance().getDataPath(url, map,
                0, true, true, new RequestResultListener() {
                    @Override
                    public void success(String url, String json) {
                        super.success(url, json);
                        TkHomeGoodsDetail tkGoodsDetail = FastJsonUtil.toBean(json, TkHomeGoodsDetail.class);
                        // An unparseable reply leaves every field and view exactly as it was after
                        // the last successful fetch.
                        if (tkGoodsDetail == null) {
                            return;
                        }
                        // These fields are what the click handlers read. A new object here forces
                        // the next share click to build a fresh poster dialog.
                        goodsDetail = tkGoodsDetail;
                        isAuthorized = tkGoodsDetail.isAuthorized();
                        recordationLinkShortUrl = tkGoodsDetail.getRecordationLinkShortUrl();
                        couponClickUrl = tkGoodsDetail.getCouponClickUrl();
                        schemaUrl = tkGoodsDetail.getSchemaUrl();
                        String name = tkGoodsDetail.getName();

                        SpannableString spannableString = new SpannableString("锁进" + name);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0x000000);
                        // The span covers characters 0 to 2, which is exactly the two-character
                        // prefix added before name.
                        spannableString.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_title.setText(spannableString);
                        tv_hj.setText(tkGoodsDetail.getBlackGoldAmt());

                        // This is an exact string comparison. "0" hides both badges, but "0.00"
                        // shows them as "+0.00", and a null amount shows them as "+null".
                        if (!"0".equals(tkGoodsDetail.getBlackGoldAmt())) {
                            tv_share_fragment.setText("+" + tkGoodsDetail.getBlackGoldAmt());
                            tv_share_fragment.setVisibility(View.VISIBLE);
                            tv_buy_fragment.setText("+" + tkGoodsDetail.getBlackGoldAmt());
                            tv_buy_fragment.setVisibility(View.VISIBLE);
                        } else {
                            tv_share_fragment.setVisibility(View.GONE);
                            tv_buy_fragment.setVisibility(View.GONE);
                        }
                        tv_final_price.setText("¥" + tkGoodsDetail.getPrice());
                        // A null, empty or non-numeric couponAmt is treated as no coupon.
                        if (isZeroAmount(tkGoodsDetail.getCouponAmt())) {
                            // INVISIBLE keeps the coupon group's space in the layout, so the rows
                            // below do not move when an item has no coupon.
                            group_coupon.setVisibility(View.INVISIBLE);
                        } else {
                            group_coupon.setVisibility(View.VISIBLE);
                        }
                        // The amount text is set even while the group is hidden. For example, "5"
                        // becomes "¥5" followed by the suffix.
                        tv_coupon_amount.setText("¥" + tkGoodsDetail.getCouponAmt() + "优惠券");
                        initHomeImg(tkGoodsDetail.getImageList());

                    }
                });
    }

    /**
     * Returns true when amt is null or empty, when it does not parse as a number, or when its
     * trimmed value equals zero. For example, " 0.00 " gives true, "abc" gives true and "5" gives
     * false.
     */
    private static boolean isZeroAmount(String amt) {
        if (TextUtils.isEmpty(amt)) {
            return true;
        }
        try {
            return Double.parseDouble(amt.trim()) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * channelType must already be read by getExtra, because the header icon is picked from it
     * here.
     */
    private void initView() {
        iv_jd_black_gold_back = (ImageView) findViewById(R.id.iv_jd_black_gold_back);
        iv_black_gold_right = (ImageView) findViewById(R.id.iv_black_gold_right);
        banner = (Banner) findViewById(R.id.banner);
        bg_indicator = findViewById(R.id.bg_indicator);
        tv_pic_index = (TextView) findViewById(R.id.tv_pic_index);
        tv_pic_count = (TextView) findViewById(R.id.tv_pic_count);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_hj = (TextView) findViewById(R.id.tv_hj);
        tv_final_price = (TextView) findViewById(R.id.tv_final_price);

        img_coupon = (ImageView) findViewById(R.id.img_coupon);

        tv_coupon_amount = (TextView) findViewById(R.id.tv_coupon_amount);
        group_coupon = (Group) findViewById(R.id.group_coupon);
        tv_black_goods_info_go_home = (TextView) findViewById(R.id.tv_black_goods_info_go_home);

        // Each of these views is registered with the activity itself, and onWidgetClick branches
        // on the clicked view's id.
        tv_black_goods_info_go_home.setOnClickListener(this);
        img_coupon.setOnClickListener(this);
        iv_jd_black_gold_back.setOnClickListener(this);
        iv_black_gold_right.setOnClickListener(this);

        iv_jd_detail = (ImageView) findViewById(R.id.iv_jd_detail);
        iv_jd_detail.setImageResource(channelType == 1 ? R.drawable.ic_jd_small : R.drawable.ic_pdd_small);

        tv_share_fragment = (TextView) findViewById(R.id.tv_share_fragment);
        tv_buy_fragment = (TextView) findViewById(R.id.tv_buy_fragment);
        ll_hj = (LinearLayout) findViewById(R.id.ll_hj);
        lin_share_detail = (LinearLayout) findViewById(R.id.lin_share_detail);
        lin_buy_detail = (LinearLayout) findViewById(R.id.lin_buy_detail);
        tv_share_detail = (TextView) findViewById(R.id.tv_share_detail);
        tv_buy_detail = (TextView) findViewById(R.id.tv_buy_detail);

        tv_buy_detail.setOnClickListener(this);
        tv_share_detail.setOnClickListener(this);
        lin_buy_detail.setOnClickListener(this);
        lin_share_detail.setOnClickListener(this);
    }

    /**
     * The banner does not auto-play and changes page only when swiped. The counter shows the list
     * size as the total, so three images give "3".
     */
    private void initHomeImg(List<String> bannerAdList) {
        banner.setDelayTime(5000);
        banner.setImages(bannerAdList);
        tv_pic_count.setText("" + (bannerAdList.size()));

        banner.isAutoPlay(false);
        // 设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner entry is cast to String, so the list must hold image URLs or paths.
                GlideUtil.loadImage(context, (String) path, imageView);
            }
        });

        banner.start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page position starts at 0, so the first image shows "1" and the third shows
                // "3".
                tv_pic_index.setText(position + 1 + "");
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_jd_black_gold_back:
                finish();
                break;
            case R.id.tv_black_goods_info_go_home:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            // The coupon image and the buy row do the same thing. Only channel 1 does anything,
            // and any other channel falls through to break.
            case R.id.img_coupon:
            case R.id.lin_buy_detail:
                if (channelType == 1) {
                    if (!HJAppManager.getInstance().isAppLogin) {
                        HJRouteManager.getInstance().presentAppRoute(this, "weex?js=login?");
                    } else {
                        // couponClickUrl is still null until a fetch succeeds, and it may also
                        // come back empty. In both cases a toast is shown and nothing is opened.
                        if (TextUtils.isEmpty(couponClickUrl)){
                            ToastUtil.toast("京东推广链接异常，请稍后再试用");
                            return;
                        }
                        // The returned task is kept so that the dialog's cancel listener can
                        // cancel it while the callback reports status 1.
                        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(
                                this, couponClickUrl, mKeplerAttachParameter, mOpenApplication);
                    }
                }
                break;
            case R.id.iv_black_gold_right:
            case R.id.lin_share_detail:
                // Request code 109 ties this request to the result that onRequestPermissionsResult
                // forwards to MPermissionUtil. Login and invitation are checked only after the
                // permissions are granted.
                MPermissionUtil.requestPermissionsResult(this, 109, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, new MPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (!HJAppManager.getInstance().isAppLogin) {
                            HJRouteManager.getInstance().presentAppRoute(JinDongDetailActivity.this, "weex?js=login?");
                        } else {
                            // A user who is not yet invited gets the invitation dialog instead of
                            // the poster. A successful bind calls getInvite and does not open the
                            // poster, so the user has to click share again.
                            if (!SPUtils.getInstance().getInvited()) {
                                InventDialog inventDialog = new InventDialog(JinDongDetailActivity.this);
                                inventDialog.setOnSuccessCaaBack(new InventDialog.callback() {
                                    @Override
                                    public void onBindSuccess() {
                                        HJAppManager.getInstance().getInvite();
                                    }
                                });
                                inventDialog.show();
                            } else {
                                // Rebuilt whenever a later fetch has replaced goodsDetail.
                                if (goodsDetail == null) {
                                    return;
                                }
                                // A poster is built on the first share. The same dialog is reused
                                // until a fetch replaces goodsDetail with a different instance.
                                if (mPosterDialog == null || mPosterDetail != goodsDetail) {
                                    mPosterDialog = new TkPosterDialog(JinDongDetailActivity.this, goodsDetail, 1);
                                    mPosterDetail = goodsDetail;
                                }
                                mPosterDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(JinDongDetailActivity.this);
                        builder.setMessage("您拒绝了权限申请，此功能将不能正常使用，您可以去设置页面重新授权");

                        builder.setTitle("权限申请失败");
                        // The positive button opens this app's details page in system settings,
                        // where the user can grant the permissions.
                        builder.setPositiveButton("前往授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own
                                // task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (Build.VERSION.SDK_INT >= 9) {
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    // The package URI identifies this app to the settings screen.
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                } else if (Build.VERSION.SDK_INT <= 8) {
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setClassName("com.android.settings",
                                            "com.android.setting.InstalledAppDetails");
                                    intent.putExtra("com.android.settings.ApplicationPkgName",
                                            getPackageName());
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
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result to MPermissionUtil lets it match request code 109, so the granted
        // or denied listener passed in onWidgetClick runs.
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a poster that is still showing before the activity goes away avoids leaving
        // an attached dialog window behind.
        if (mPosterDialog != null && mPosterDialog.isShowing()) {
            mPosterDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 10011 and 10012 triggers an extra fetch. Other request and result codes
        // are ignored here, and onResume fetches again anyway.
        if (requestCode == 10011 && resultCode == 10012) {
            intRequest();
        }
    }
}
