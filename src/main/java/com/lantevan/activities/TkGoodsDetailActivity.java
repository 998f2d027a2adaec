/*
 * Shows the detail page for one item whose taoId comes from the launching Intent. onCreate builds
 * a RecyclerView of detail images with an inflated header holding the banner, prices, coupon, shop
 * and scores, then requests the item; inflateData fills header and rows once the response is
 * parsed into goodsDetail. The copy, share and buy actions first require app login and the
 * isInvent flag, which getInventStatus fetches at startup; share additionally asks for storage
 * permissions. goodsDetail stays null until the detail request succeeds, so the handlers that read
 * it return early before then.
 */
package com.lantevan.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.lantevan.adapter.TkGoodsDetailImageAdapter;
import com.lantevan.base.util.AliAuthUtil;
import com.lantevan.base.util.MPermissionUtil;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.dialog.InventDialog;
import com.lantevan.dialog.TkPosterDialog;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.ActivityGoodsDetail3Binding;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.HJUser;
import com.lantevan.modal.TkCopyText;
import com.lantevan.modal.TkHomeGoodsDetail;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.Utils;
import com.lantevan.util.glide.GlideImageLogder;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.youth.banner.Banner;
import com.zh.networkframe.impl.RequestResultListener;
import com.zhouyou.http.callback.ProgressDialogCallBack;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles its own clicks: onClick dispatches on view id for the back, share, copy, coupon, buy and
 * shop buttons.
 */
public class TkGoodsDetailActivity extends BaseDialogActivity implements View.OnClickListener {

    /**
     * Read from the "taoId" extra and sent as the only parameter of the detail request.
     */
    private String taoId;
    private ActivityGoodsDetail3Binding binds;
    /**
     * Holds the image strings shown as list rows; its list starts empty and is cleared and
     * refilled by each inflateData call.
     */
    private TkGoodsDetailImageAdapter detailImgAdapter;
    private Banner banner;
    private TextView tv_pic_index;
    private TextView tv_pic_count;
    private TextView tv_title;
    private TextView tv_hj;
    private TextView tv_tm_price;
    private TextView tv_final_price;
    private TextView tv_rebate;
    private Group group_coupon;
    private TextView tv_coupon_amount;
    private TextView tv_comment_label;
    private TextView tv_copy_comment;
    private TextView tv_comment;
    private ImageView img_shop;
    private TextView tv_shop_name;
    private TextView tv_goods_score;
    private TextView tv_service_score;
    private TextView tv_express_score;
    /**
     * These four views are looked up on the activity layout, not on the header, so setContentView
     * must already have run.
     */
    private TextView tv_share_fragment;
    private TextView tv_buy_fragment;
    private LinearLayout lin_share_detail;
    private LinearLayout lin_buy_detail;
    private TextView tv_shop_enter;

    private ImageView img_coupon;
    private LinearLayout ll_hj;

    /**
     * Null until the detail request succeeds; every click path that reads it checks for null
     * first, directly or through loadTkl.
     */
    private TkHomeGoodsDetail goodsDetail;
    /**
     * Created lazily with the goodsDetail present at that moment and then reused for later share
     * taps.
     */
    TkPosterDialog mPosterDialog;

    /**
     * Starts this screen for one item; the extra key must match the one read in getExtra.
     */
    public static void jumpToTkGoodsDetailActivity(Activity activity, String taoId) {
        Intent intent = new Intent(activity, TkGoodsDetailActivity.class);
        intent.putExtra("taoId", taoId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must come before any use of binds, and before initView looks up the four activity-level
        // views.
        binds = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail3);
        ImmersionBar.with(this).init();

        // Started early so isInvent is usually known before a tap; until the response arrives
        // isInvent is false and every gated action shows the invite dialog.
        getInventStatus();

        // taoId has to be set before loadDetailData sends it.
        getExtra();
        binds.rvDetail.setLayoutManager(new LinearLayoutManager(this));
        detailImgAdapter = new TkGoodsDetailImageAdapter(new ArrayList<String>(), this);
        SmartRecyclerAdapter adapter = new SmartRecyclerAdapter(detailImgAdapter);

        // Inflated with no parent; it becomes the list header below rather than being attached
        // directly.
        View initView = LayoutInflater.from(this).inflate(R.layout.head_goods_detail, null);
        // Has to run before loadDetailData, because inflateData writes into the fields assigned
        // here.
        initView(initView);

        adapter.setHeaderView(initView);

        binds.rvDetail.setAdapter(adapter);

        binds.imgBack.setOnClickListener(this);
        binds.imgShare.setOnClickListener(this);
        binds.tvCopy.setOnClickListener(this);

        // Called last so the views and adapter exist when the success callback fills them.
        loadDetailData();
    }


    private void getExtra() {
        // Null when the extra is missing, in which case the detail request carries a null taoId.
        taoId = getIntent().getStringExtra("taoId");
    }


    /**
     * Caches the header's views in fields, registers this activity as click listener on the shop,
     * coupon, share and buy views, and sets up the banner.
     */
    private void initView(View initView) {
        banner = initView.findViewById(R.id.banner);
        tv_pic_index = initView.findViewById(R.id.tv_pic_index);
        tv_pic_count = initView.findViewById(R.id.tv_pic_count);
        tv_title = initView.findViewById(R.id.tv_title);
        tv_hj = initView.findViewById(R.id.tv_hj);
        tv_tm_price = initView.findViewById(R.id.tv_tm_price);
        tv_final_price = initView.findViewById(R.id.tv_final_price);
        tv_rebate = initView.findViewById(R.id.tv_rebate);
        group_coupon = initView.findViewById(R.id.group_coupon);
        tv_coupon_amount = initView.findViewById(R.id.tv_coupon_amount);
        tv_comment_label = initView.findViewById(R.id.tv_comment_label);
        tv_copy_comment = initView.findViewById(R.id.tv_copy_comment);
        tv_comment = initView.findViewById(R.id.tv_comment);
        img_shop = initView.findViewById(R.id.img_shop);
        tv_shop_name = initView.findViewById(R.id.tv_shop_name);
        tv_goods_score = initView.findViewById(R.id.tv_goods_score);
        tv_service_score = initView.findViewById(R.id.tv_service_score);
        tv_express_score = initView.findViewById(R.id.tv_express_score);
        img_coupon = initView.findViewById(R.id.img_coupon);
        tv_shop_enter = initView.findViewById(R.id.tv_shop_enter);
        ll_hj = initView.findViewById(R.id.ll_hj);
        tv_share_fragment = findViewById(R.id.tv_share_fragment);
        tv_buy_fragment = findViewById(R.id.tv_buy_fragment);
        lin_share_detail = findViewById(R.id.lin_share_detail);
        lin_buy_detail = findViewById(R.id.lin_buy_detail);
        tv_shop_enter.setOnClickListener(this);
        img_coupon.setOnClickListener(this);
        lin_share_detail.setOnClickListener(this);
        lin_buy_detail.setOnClickListener(this);

        banner.setImageLoader(new GlideImageLogder(0));
        // Auto-play is off, so the index only changes when the user swipes.
        banner.isAutoPlay(false);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions are zero-based; the first image shows "1", read next to the
                // total set in inflateData.
                tv_pic_index.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Posts taoId to the item detail endpoint; on success the JSON is parsed into goodsDetail and
     * the views are filled. No failure handler is given here, so on failure goodsDetail keeps its
     * earlier value.
     */
    private void loadDetailData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taoId", taoId);

        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/TaoKe/getTaoKeItemDetailsDTO", params, 0, true, true, new RequestResultListener() {

            @Override
            public void success(String code, String data) {
                goodsDetail = JsonUtil.gson.fromJson(data, TkHomeGoodsDetail.class);
                inflateData();
            }
        });
    }

    /**
     * Requests a copy text for the item's coupon click URL and, if WeChat is installed, copies it
     * and opens WeChat.
     */
    private void loadTkl() {
        if (goodsDetail == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", goodsDetail.getCouponClickUrl());

        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/TaoKe/getTaokeToken", params, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String data) {
                // The parsed text's model field is what gets copied to the clipboard.
                TkCopyText text = JsonUtil.gson.fromJson(data, TkCopyText.class);
                PackageManager pm =  TkGoodsDetailActivity.this.getPackageManager();
                //获取微信的启动 Intent
                Intent launchIntent = pm.getLaunchIntentForPackage("com.tencent.mm");
                // A null launch intent means the package is not installed; then nothing is copied
                // and only a toast is shown.
                if (launchIntent != null) {
                    ClipBoardUtil.copy(TkGoodsDetailActivity.this, text.getModel());
                    // The same text is saved through SPUtils before WeChat opens.
                    SPUtils.getInstance().putNoShow(text.getModel());
                    Toast.makeText(TkGoodsDetailActivity.this, "复制成功,赶快去分享吧", Toast.LENGTH_SHORT).show();
                    TkGoodsDetailActivity.this.startActivity(launchIntent);
                } else {
                    Toast.makeText(TkGoodsDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Fills the header and rows from goodsDetail; it expects goodsDetail and its small_images list
     * to be non-null, since size() and the loops run on them without checks.
     */
    private void inflateData() {
        banner.update(goodsDetail.getSmall_images());
        tv_pic_count.setText(String.valueOf(goodsDetail.getSmall_images().size()));
        detailImgAdapter.getData().clear();
        // Because && binds tighter than ||, this reads as: desc content is null, or (it is empty
        // and code is "0"). For example, an empty list with code "1" takes the else branch, adds
        // nothing, and the list shows no rows; a null list skips the getCode check entirely.
        if (goodsDetail.getPcDescContent() == null || goodsDetail.getPcDescContent().size() == 0 && goodsDetail.getCode().equals("0")) {
            for (String s : goodsDetail.getSmall_images()) {
                detailImgAdapter.getData().add(s);
            }
        } else {
            for (String s : goodsDetail.getPcDescContent()) {
                detailImgAdapter.getData().add(s);
            }
        }

        // Must follow the refill so the RecyclerView redraws with the new rows.
        detailImgAdapter.notifyDataSetChanged();

        tv_title.setText(goodsDetail.getTao_title());
        Glide.with(this).load(goodsDetail.getShopIcon()).into(img_shop);
        tv_shop_name.setText(goodsDetail.getShop_title());

        // True only for the exact string "0"; a value like "0.00" counts as nonzero and is shown
        // as "+0.00". The amount must be non-null, since String.compareTo throws on a null
        // argument.
        if ("0".compareTo(goodsDetail.getBlackGoldAmt()) == 0) {
            tv_share_fragment.setVisibility(View.GONE);
            tv_buy_fragment.setVisibility(View.GONE);
            tv_hj.setVisibility(View.GONE);
        } else {
            tv_share_fragment.setVisibility(View.VISIBLE);
            tv_buy_fragment.setVisibility(View.VISIBLE);
            tv_hj.setVisibility(View.VISIBLE);
            // The same amount appears with a "+" on both action buttons and without it in tv_hj.
            tv_share_fragment.setText("+" + goodsDetail.getBlackGoldAmt());
            tv_buy_fragment.setText("+" + goodsDetail.getBlackGoldAmt());
            tv_hj.setText("" + goodsDetail.getBlackGoldAmt());
        }
        tv_tm_price.setText(getString(R.string.home_goods_old_price, goodsDetail.getSize()));
        // user_type 1 selects the first string and the tm icon below; any other value selects the
        // tb string and icon, both formatted with getSize().
        tv_tm_price.setText(getString(goodsDetail.getUser_type() == 1 ? R.string.home_goods_old_price : R.string.home_goods_old_price_tb, goodsDetail.getSize()));
        tv_tm_price.setCompoundDrawablesWithIntrinsicBounds(goodsDetail.getUser_type() == 1 ? R.drawable.ic_goods_detail_tm : R.drawable.ic_goods_detail_tb, 0, 0, 0);
        //人民币符号
        String finalPrice = "¥" + goodsDetail.getPrice();
        tv_final_price.setText(finalPrice);
        tv_goods_score.setText(getString(R.string.goods_detail_goods_score, goodsDetail.getScore1()));
        tv_coupon_amount.setText(getString(R.string.goods_detail_coupon, goodsDetail.getCoupon_info_money()));
        tv_service_score.setText(getString(R.string.goods_detail_service_score, goodsDetail.getScore2()));
        tv_express_score.setText(getString(R.string.goods_detail_express_score, goodsDetail.getScore3()));
        tv_comment.setText(goodsDetail.getTag());
        // Hides the coupon group when the amount is empty or "0"; nothing here sets it back to
        // visible, so otherwise it keeps its layout visibility.
        if (TextUtils.isEmpty(goodsDetail.getCoupon_info_money()) || goodsDetail.getCoupon_info_money().equals("0")) {
            group_coupon.setVisibility(View.GONE);
        }

        // An empty tag hides the label, the copy button and the text together.
        tv_comment_label.setVisibility(TextUtils.isEmpty(goodsDetail.getTag()) ? View.GONE : View.VISIBLE);
        tv_copy_comment.setVisibility(TextUtils.isEmpty(goodsDetail.getTag()) ? View.GONE : View.VISIBLE);
        tv_comment.setVisibility(TextUtils.isEmpty(goodsDetail.getTag()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_copy:
                // Without login the user is routed to the login page and the action is dropped; it
                // is not retried after login.
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute(this, "weex?js=login?");
                    return;
                }

                // When not bound, checkInventStaus has already shown the invite dialog, so
                // returning here is all that is needed.
                if (!checkInventStaus()) {
                    return;
                }

                loadTkl();
                break;
            case R.id.img_share:
            case R.id.lin_share_detail:
                // The login, invite and null checks run only inside the granted callback, so
                // permissions are asked for first. The request code is paired with the forwarding
                // in onRequestPermissionsResult.
                MPermissionUtil.requestPermissionsResult(this, 0x6d,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new MPermissionUtil.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                if (!HJAppManager.getInstance().isAppLogin) {
                                    HJRouteManager.getInstance().presentAppRoute(TkGoodsDetailActivity.this, "weex?js=login?");
                                    return;
                                }
                                if (!checkInventStaus()) {
                                    return;
                                }
                                if (goodsDetail == null) {
                                    return;
                                }
                                // Built once; later taps reuse this dialog even if goodsDetail has
                                // been replaced since.
                                if (mPosterDialog == null) {
                                    mPosterDialog = new TkPosterDialog(TkGoodsDetailActivity.this, goodsDetail, 0);
                                }
                                mPosterDialog.show();
                            }

                            @Override
                            public void onPermissionDenied() {
                                // On denial, offers a shortcut to this app's system settings page
                                // or a plain close button.
                                AlertDialog.Builder builder = new AlertDialog.Builder(TkGoodsDetailActivity.this);
                                builder.setMessage("您拒绝了权限申请，此功能将不能正常使用，您可以去设置页面重新授权");
                                builder.setTitle("权限申请失败");
                                builder.setPositiveButton("前往授权", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // On API 9 and above the app-details settings action with
                                        // a package URI is used; the else-if branch covers every
                                        // remaining level, so the intent always gets an action.
                                        if (Build.VERSION.SDK_INT >= 9) {
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        } else if (Build.VERSION.SDK_INT <= 8) {
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                                        }
                                        TkGoodsDetailActivity.this.startActivity(intent);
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
            case R.id.img_coupon:
            case R.id.lin_buy_detail:
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute(this, "weex?js=login?");
                    return;
                }
                if (!checkInventStaus()) {
                    return;
                }
                if (goodsDetail == null) {
                    return;
                }
                // With stored Taobao authorisation the item page opens at once; otherwise the
                // Alibaba login is shown and the page opens only on success, while a failed login
                // does nothing.
                if (SPUtils.getInstance().getTaoBaoAuth()) {
                    AliAuthUtil.openTaoBaoDetailPage(this, goodsDetail.getCouponClickUrl());
                } else {
                    AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(int i, String s, String s1) {
                            // goodsDetail is read when the login callback fires, not when the
                            // button was tapped.
                            AliAuthUtil.openTaoBaoDetailPage(TkGoodsDetailActivity.this, goodsDetail.getCouponClickUrl());
                        }

                        @Override
                        public void onFailure(int i, String s) {

                        }
                    });
                }
                break;
            case R.id.tv_shop_enter:
                if (goodsDetail == null) {
                    break;
                }
                // Shop title and seller id are concatenated into the route query as they are,
                // without encoding.
                HJRouteManager.getInstance().presentAppRoute(this, "weex?js=shopTK&isShowNav=true&navTitle="
                        + goodsDetail.getShop_title()
                        + "&id="
                        + goodsDetail.getSeller_id());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets MPermissionUtil call the granted or denied listener registered in
        // onClick.
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * False until getInventStatus gets a user whose memberId is non-empty.
     */
    Boolean isInvent = false;

    /**
     * Fetches the membership record behind a loading dialog and sets isInvent to whether a
     * non-empty memberId came back; a null user sets it to false.
     */
    public void getInventStatus() {

        HttpManager.get("Membership/superior").execute(new ProgressDialogCallBack<HJUser>(Utils.LoadingProgress(TkGoodsDetailActivity.this), false, false) {
            @Override
            public void onSuccess(HJUser hjUser) {
                if (hjUser != null) {
                    isInvent = hjUser != null && hjUser.getMemberId() != null && hjUser.getMemberId().length() > 0;
                } else {
                    isInvent = false;
                }
            }
        });
    }


    /**
     * Returns true when bound; otherwise it shows the invite dialog, refetches the status after a
     * successful bind, and returns false so the caller stops, leaving the user to tap the action
     * again.
     */
    public Boolean checkInventStaus() {
        if (!isInvent) {
            InventDialog dialog = new InventDialog(this);
            dialog.show();
            dialog.setOnSuccessCaaBack(new InventDialog.callback() {
                @Override
                public void onBindSuccess() {
                    getInventStatus();
                }
            });
            return false;
        }
        return true;
    }

}
