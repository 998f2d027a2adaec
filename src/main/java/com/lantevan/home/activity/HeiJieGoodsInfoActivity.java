/*
 * Shows one goods item looked up by the skuId passed in the launch intent, and offers a buy button
 * and a go-home button. jumpToBlackJieGoodsInfoActivity starts it for a result, so the caller can
 * react to the go-home result. onCreate reads skuId, binds views, then requests the detail. The
 * buy button is only styled, labelled and made clickable once a detail response parses. The
 * go-home button works from the start.
 */
package com.lantevan.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.hjshop.R;
import com.lantevan.home.bean.BlackJieBean;
import com.lantevan.util.GlideUtil;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.RequestUtils;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;

public class HeiJieGoodsInfoActivity extends BaseNActivity {
    private ImageView iv_black_goods_info_pic;
    private TextView tv_black_goods_info_title, tv_black_goods_info_num, tv_black_goods_info_price;
    private TextView tv_black_goods_info_show_pop, tv_black_goods_info_go_home;
    /**
     * Read from the "skuId" extra in onCreate; null if the launching intent has no such extra, and
     * it is sent as-is in the detail request.
     */
    private String skuId;
    private String price;

    public static void jumpToBlackJieGoodsInfoActivity(Activity activity, String skuId) {
        Intent intent = new Intent(activity, HeiJieGoodsInfoActivity.class);
        intent.putExtra("skuId", skuId);
        // Request code 108 lets the caller's onActivityResult tell this page's result apart from
        // others.
        activity.startActivityForResult(intent, 108);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_jie_goods_info);
        setWindowStyle(0);
        initHeadLeftAndTitle("商品详情");

        skuId = getIntent().getStringExtra("skuId");
        initView();
        requestGoodsInfo();
    }

    private void initView() {
        iv_black_goods_info_pic = findViewById(R.id.iv_black_goods_info_pic);
        tv_black_goods_info_title = findViewById(R.id.tv_black_goods_info_title);
        tv_black_goods_info_num = findViewById(R.id.tv_black_goods_info_num);
        tv_black_goods_info_price = findViewById(R.id.tv_black_goods_info_price);
        tv_black_goods_info_go_home = findViewById(R.id.tv_black_goods_info_go_home);
        tv_black_goods_info_show_pop = findViewById(R.id.tv_black_goods_info_show_pop);
        // Only go-home is clickable here; the buy button gets its listener in the detail response,
        // so taps before a successful load do nothing.
        tv_black_goods_info_go_home.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_black_goods_info_show_pop:
                // Hands the same skuId on to the cashier screen.
                CasherActivity.jumpToCasherActivity(this,skuId);
                break;
            case R.id.tv_black_goods_info_go_home:
                // Tells the list page to close as well
                setResult(109);
                finish();
                break;
        }
    }

    private void requestGoodsInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/fulu/goods/detail", map, 0, true, true, new RequestResultListener() {
            @Override
            public void success(String Rid, String json) {
                super.success(Rid, json);
                BlackJieBean blackJieBean = FastJsonUtil.toBean(json, BlackJieBean.class);
                // When the response can't be parsed into a bean, the page keeps its unloaded look
                // and the buy button stays inert.
                if (blackJieBean != null) {
                    GlideUtil.loadImage(HeiJieGoodsInfoActivity.this, blackJieBean.getGoodsIcon(), iv_black_goods_info_pic);
                    tv_black_goods_info_title.setText(blackJieBean.getSkuName());

                    price = blackJieBean.getPrice();
                    // The buy button is restyled, given its label and made clickable only here,
                    // once a detail has loaded.
                    tv_black_goods_info_show_pop.setBackground(getResources().getDrawable(R.drawable.shape_round_yellow_18));
                    tv_black_goods_info_show_pop.setOnClickListener(HeiJieGoodsInfoActivity.this);
                    tv_black_goods_info_show_pop.setText("立即抢购");
                    tv_black_goods_info_show_pop.setTextColor(getResources().getColor(R.color.color_black_020216));

                    // The price string from the bean gets a yuan sign in front, e.g. "9.90"
                    // becomes "¥9.90", and PriceUtil then formats it in bold.
                    String keyString = "¥" + blackJieBean.getPrice();
                    tv_black_goods_info_price.setText(PriceUtil.setBoldText(keyString));
                }
            }
        });
    }

}
