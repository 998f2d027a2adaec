/*
 * Shows one order's details, fetched by the order id passed in the launch intent. requestDetail
 * fills the status, number, time and paid amount, and inflates one row per purchased item into
 * lin_add_view. It also keeps the order number and the coupon object for later clicks.
 * onWidgetClick uses those stored values to open the coupon screen or copy the order number. It
 * can also show a dialog that offers the service contact id for copying.
 */
package com.lantevan.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.dialog.CommonDialog;
import com.lantevan.hjshop.R;
import com.lantevan.mine.bean.OrderDetailBean;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.DBUtil;
import com.lantevan.util.GlideUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单的详情
 */
public class MineOrderDetailActivity extends BaseNActivity {
    /**
     * The caller supplies the order id; onCreate reads it back and requestDetail appends it to the
     * request path.
     */
    public static void jumpToMineOrderDetailActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, MineOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    private TextView tv_order_state;//订单的状态
    private TextView tv_detail_order_num;//订单编号
    private ImageView iv_copy_detail_order_num;//复制订单编号
    private TextView tv_detail_order_time;//订单创建时间
    private LinearLayout lin_see_coupon;//查看优惠券
    private LinearLayout lin_add_view;//每次加一个view
    private TextView tv_actual_pay_price;//实际支付的价格
    private TextView tv_call_server;//联系客服
    /**
     * Read from the intent extra before requestDetail runs, because the request path is built from
     * it.
     */
    private String orderId;
    /**
     * Filled only by the detail response; until then it holds null, and that is what the copy
     * click would pass on.
     */
    private String orderNum;
    /**
     * Null until the response arrives; the coupon click passes whatever is stored at that moment.
     */
    private OrderDetailBean.HeiJieTicketBean heiJieTicket;//优惠券

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order_detail);
        setWindowStyle(8);
        initHeadLeftAndTitle("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        initView();
        requestDetail();
    }

    private void initView() {
        tv_order_state = findViewById(R.id.tv_order_state);
        tv_detail_order_num = findViewById(R.id.tv_detail_order_num);
        iv_copy_detail_order_num = findViewById(R.id.iv_copy_detail_order_num);
        tv_detail_order_time = findViewById(R.id.tv_detail_order_time);
        lin_see_coupon = findViewById(R.id.lin_see_coupon);
        lin_add_view = findViewById(R.id.lin_add_view);
        tv_actual_pay_price = findViewById(R.id.tv_actual_pay_price);
        tv_call_server = findViewById(R.id.tv_call_server);
        tv_call_server.setOnClickListener(this);
        lin_see_coupon.setOnClickListener(this);
        iv_copy_detail_order_num.setOnClickListener(this);
    }

    /**
     * 获取订单的详情
     */
    private void requestDetail() {
        Map<String, Object> params = new HashMap<>();
        // The request sends no parameters; the order id in the path selects the order.
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Order/" + orderId, params, 1, true, false, new RequestResultListener() {
            @Override
            public void success(String result_status, String result_JSON) {
                super.success(result_status, result_JSON);
                OrderDetailBean orderDetailBean = FastJsonUtil.toBean(result_JSON, OrderDetailBean.class);
                // When toBean yields null, the method returns and every view keeps its layout
                // default.
                if (orderDetailBean == null) {
                    return;
                }
                tv_order_state.setText(orderDetailBean.getStatusName());
                orderNum = orderDetailBean.getNumber();
                tv_detail_order_num.setText("订单编号：" + orderNum);
                tv_detail_order_time.setText("下单时间：" + orderDetailBean.getCreateTime());
                // The paid amount is shown as the raw value after a currency sign, with no
                // reformatting.
                tv_actual_pay_price.setText("¥" + orderDetailBean.getPaymentAmt());
                List<OrderDetailBean.HeiJieGoodsOrdersBean> orderList = orderDetailBean.getHeiJieGoodsOrders();
                if (orderList != null) {
                    for (int i = 0; i < orderList.size(); i++) {
                        // One view is inflated per goods entry, with no parent, so it can be
                        // inserted into lin_add_view below.
                        View vb = LayoutInflater.from(MineOrderDetailActivity.this).inflate(R.layout.item_heijie_detail, null, false);
                        ImageView iv_heijie_detail = vb.findViewById(R.id.iv_heijie_detail);//商品图片
                        GlideUtil.loadImage(MineOrderDetailActivity.this, orderList.get(i).getGoodsIcon(), iv_heijie_detail);
                        TextView tv_heijie_detail_name = vb.findViewById(R.id.tv_heijie_detail_name);
                        tv_heijie_detail_name.setText(orderList.get(i).getGoodsName());//商品名称
                        TextView tv_heijie_detail_price = vb.findViewById(R.id.tv_heijie_detail_price);//商品价格
                        tv_heijie_detail_price.setText("¥" + orderList.get(i).getGoodsAmt());
                        // Inserting at index i keeps the goods in response order and places them
                        // before any children the layout already holds in lin_add_view.
                        lin_add_view.addView(vb, i);
                    }
                }
                // Stored rather than shown; the coupon click hands it to CouponHeiJieActivity.
                heiJieTicket = orderDetailBean.getHeiJieTicket();
            }
        });
    }


    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.lin_see_coupon://查看优惠券
                CouponHeiJieActivity.jumpToCouponHeiJieActivity(this, heiJieTicket);
                break;
            case R.id.iv_copy_detail_order_num://复制
                ClipBoardUtil.copy(this, orderNum);
                // The copied text is also passed to SPUtils putNoShow, just as the contact-copy
                // path below does.
                SPUtils.getInstance().putNoShow(orderNum);
                ToastUtil.toast("复制成功");
                break;
            case R.id.tv_call_server://联系客服
                // A new dialog is built on each click. Cancel only dismisses it. Confirm copies
                // the service contact id, records it through putNoShow the same way as the order
                // number, and then dismisses.
                final CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setDialogTitle("联系客服");
                commonDialog.hideTitle(true);
                commonDialog.setDialogContent("加黑金助理微信号（微信号：" + DBUtil.getServiceWeChatId() + "），助力您快速升级黑金合伙人！");
                commonDialog.setOnSetCancelClickButton("我再想想", new CommonDialog.OnSetCancelClickButton() {
                    @Override
                    public void onCancel(CommonDialog dialog) {
                        dialog.dismiss();
                    }
                });
                commonDialog.setOnSetSureClickButton("复制微信号", new CommonDialog.OnSetSureClickButton() {
                    @Override
                    public void onSure(CommonDialog dialog) {
                        ClipBoardUtil.copy(MineOrderDetailActivity.this, DBUtil.getServiceWeChatId());
                        SPUtils.getInstance().putNoShow(DBUtil.getServiceWeChatId());
                        ToastUtil.toast("复制微信号成功");
                        dialog.dismiss();
                    }
                });
                commonDialog.show();
                break;
        }
    }
}
