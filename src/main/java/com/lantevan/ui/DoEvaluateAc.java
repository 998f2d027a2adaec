/*
 * Lets the user review the items of one order, named by the "orderid" intent extra. onCreate
 * builds the presenter around the binding and takes its goods adapter, then fetches the order's
 * unevaluated items. On success it wraps the order id and SKUs into an OrderBean that feeds both
 * the adapter and the presenter's upload data. Images picked by the user come back through
 * onActivityResult and are uploaded one by one at positions after the current pictures. The right
 * action-bar button submits the review through the presenter. All setup sits in onCreate, which is
 * why initView, initData and initListener are empty.
 */
package com.lantevan.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.adapter.DoEvaluateAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.ActivityDoEvaluateBinding;
import com.lantevan.modal.OrderBean;
import com.lantevan.modal.OrderDetail;
import com.lantevan.present.EvaluateUploadPresenter;
import com.lantevan.ui.base.BaseAc;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zh.networkframe.impl.RequestResultListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 订单评价
 */
public class DoEvaluateAc extends BaseAc {

    ActivityDoEvaluateBinding binds;
    private Context context;
    DoEvaluateAdapter adapter;
    private EvaluateUploadPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binds = DataBindingUtil.setContentView(this, R.layout.activity_do_evaluate);

        context = this;

        binds.actionbar.center.setText("订单评价");
        binds.actionbar.vwLine.setVisibility(View.VISIBLE);

        binds.actionbar.right.setText("发布");
        binds.actionbar.right.setTextColor(getResources().getColor(R.color.red));
        binds.actionbar.right.setVisibility(View.VISIBLE);
        binds.actionbar.right.setTextSize(14f);

        // The adapter is taken from the presenter before the request starts, so the success
        // callback already has a target for the data.
        presenter = new EvaluateUploadPresenter(this, binds);
        adapter = presenter.setGoodsRecycleView();

        String orderid = getIntent().getStringExtra("orderid");
        HashMap<String, Object> map = new HashMap<>();
        //待评价列表
        RequestUtils requestUtils = RequestUtils.getInstance();
        // The order id travels in the path; the parameter map stays empty.
        requestUtils.getDataPath("https://api.shop.example/api/v1/android/Order/unevaluated/" + orderid, map, 1, true, true, new RequestResultListener() {
            @Override
            public void success(String url, String data) {
                super.success(url, data);
                OrderDetail orderDetail = JSONObject.parseObject(data, OrderDetail.class);
                // Only the id and SKUs are copied from the detail into the bean, so no other
                // OrderDetail field reaches the presenter.
                OrderBean bean = new OrderBean();
                bean.setId(orderDetail.getId());
                bean.setSkus(orderDetail.getSkus());
                presenter.setAdapterData(adapter, bean);
                presenter.initUploadData(bean);
            }

            @Override
            public void errorData(String url, String info, String code) {
                super.errorData(url, info, code);
                // Only this one code shows the server message and closes the screen; any other
                // error gets just the base listener's handling.
                if (code.equals("200209")) {
                    ToastUtil.toast(info);
                    finish();
                }
            }
        });

        binds.actionbar.back.setOnClickListener(this);
        binds.actionbar.right.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: 图片选择返回
        if (requestCode == 188 && resultCode == RESULT_OK) {
            //返回页面的时候会执行
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // Worked example: with 5 current pictures and 2 new picks, allSize is 7, so the first
            // entry is removed before uploading. Any other total, such as 4 plus 2, leaves the
            // list as it is.
            int allSize = presenter.getCurrentPicData().size() + images.size();
            if (7 == allSize) {
                List<String> currentPicData = presenter.getCurrentPicData();
                currentPicData.remove(0);
                presenter.setPicAdapterData(currentPicData);
            }
            // The size is read again after any removal. With a size of 4, two picks upload at
            // positions 4 and 5.
            int currentPicSize = presenter.getCurrentPicData().size();
            for (int i = 0; i < images.size(); i++) {
                // Each upload uses the picker's compressed path rather than the original file
                // path.
                String path = images.get(i).getCompressPath();
                File file = new File(path);
                presenter.uploadImg(file, currentPicSize + i);
            }

        }
    }


    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                // Publishing is left entirely to the presenter; this screen does not close here
                // after submitting.
                presenter.doEvalute();
                break;
        }
    }
}
