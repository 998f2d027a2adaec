/*
 * Runs the checkout for one SKU. On load it creates an order on the server, keeping orderId and
 * showing the amount; the pay button then asks the server to pay that order with the chosen
 * method. For Alipay, the response goes to the Alipay SDK on a worker thread and the result comes
 * back through payHandler. For WeChat, the response becomes a PayReq sent to the WeChat SDK, and
 * the outcome arrives later as an EventBus event. Both success paths show a waiting dialog and
 * start weakHandler's countdown, which then dismisses the dialog and fetches the order.
 */
package com.lantevan.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lantevan.alipay.PayResult;
import com.lantevan.base.BaseNActivity;
import com.lantevan.eventBus.MessageEvent;
import com.lantevan.hjshop.R;
import com.lantevan.home.dialog.WaitBlackJieDialog;
import com.lantevan.home.dialog.WaitBlackJieResultFileDialog;
import com.lantevan.mine.activity.MineOrderDetailActivity;
import com.lantevan.util.DateUtil;
import com.lantevan.util.LogUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.WXUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solmera.app.WXApplication;
import com.zh.networkframe.impl.RequestResultListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收银台
 */
public class CasherActivity extends BaseNActivity {

    private LinearLayout lin_choose_weichat;
    private ImageView iv_choose_weichat;
    private LinearLayout lin_choose_aliPay;
    private ImageView iv_choose_aliPay;
    private TextView tv_choose_pay_result;
    /**
     * Extra passed in by jumpToCasherActivity; it is the only input used to create the order.
     */
    private String skuId;
    private TextView tv_cash_price;
    /**
     * Set only when the order-creation response arrives; payPre and initRequestOrderResult both
     * send it, so a pay tap before that response puts null into the request.
     */
    private String orderId;

    @Override
    public void onWidgetClick(View view) {
        // chooseStyle is both the payment "type" sent to the server and the branch selector in
        // payPre: 1 picks WeChat, 10 picks Alipay.
        switch (view.getId()) {
            case R.id.lin_choose_weichat:
                chooseStyle = 1;
                choosePayStyle();
                break;
            case R.id.lin_choose_aliPay:
                chooseStyle = 10;
                choosePayStyle();
                break;
            case R.id.tv_choose_pay_result:
                payPre();
                break;
        }
    }

    /**
     * Callers start checkout through this so the SKU lands under the "skuId" extra that onCreate
     * reads.
     */
    public static void jumpToCasherActivity(Activity activity, String skuIdId) {
        Intent intent = new Intent(activity, CasherActivity.class);
        intent.putExtra("skuId", skuIdId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_casher);

        setWindowStyle(0);
        initHeadLeftAndTitle("收银台");

        skuId = getIntent().getStringExtra("skuId");
        initView();
        // Order creation starts before EventBus registration and weakHandler exist; neither is
        // needed until a payment result comes back.
        initBlackJieGoodsOrder();

        // Registered here and unregistered in onDestroy, so WeChat result events only reach a live
        // screen.
        EventBus.getDefault().register(this);
        // Holds the activity weakly so delayed countdown messages do not keep a destroyed activity
        // alive; once it is collected, messages are ignored.
        weakHandler = new WeakHandler(this);
    }

    private void initView() {
        tv_cash_price = (TextView) findViewById(R.id.tv_cash_price);
        lin_choose_weichat = (LinearLayout) findViewById(R.id.lin_choose_weichat);
        iv_choose_weichat = (ImageView) findViewById(R.id.iv_choose_weichat);
        lin_choose_aliPay = (LinearLayout) findViewById(R.id.lin_choose_aliPay);
        iv_choose_aliPay = (ImageView) findViewById(R.id.iv_choose_aliPay);
        tv_choose_pay_result = (TextView) findViewById(R.id.tv_choose_pay_result);
        lin_choose_weichat.setOnClickListener(this);
        lin_choose_aliPay.setOnClickListener(this);
        tv_choose_pay_result.setOnClickListener(this);
    }

    /**
     * Defaults to 1, the WeChat branch in both payPre and choosePayStyle.
     */
    private int chooseStyle = 1;

    /**
     * The response body's shape depends on the type sent, so chooseStyle is read again in the
     * callback to decide how to parse it.
     */
    private void payPre() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("type", chooseStyle);
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Order/pay/single_v2", paramMap, 0, true, true, new RequestResultListener() {
            @Override
            public void success(String tag, String message) {
                super.success(tag, message);
                if (chooseStyle == 10) {
                    final JSONObject jsonObject = JSONObject.parseObject(message);
                    final String aliPayPreOrder = jsonObject.getString("aliPayPreOrder");
                    // PayTask.payV2 blocks while the Alipay cashier is open, so it runs on a new
                    // thread and the result map is posted to payHandler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(CasherActivity.this);
                            Map<String, String> result = alipay.payV2(aliPayPreOrder, true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    JSONObject jsonObject = JSONObject.parseObject(message);
                    String appId = jsonObject.getString("appid");
                    String partnerId = jsonObject.getString("mch_id");
                    String prepayId = jsonObject.getString("prepay_id");
                    jsonObject.getString("sign");
                    String nonceStr = jsonObject.getString("nonce_str");
                    // PayReq takes seconds as a string, so milliseconds are divided by 1000 first,
                    // e.g. 1234567 ms gives "1234".
                    String timestamp = System.currentTimeMillis() / 1000 + "";
                    PayReq request = new PayReq();
                    request.appId = appId;
                    request.partnerId = partnerId;
                    request.prepayId = prepayId;
                    request.nonceStr = nonceStr;
                    request.packageValue = "Sign=WXPay";
                    request.timeStamp = timestamp;
                    // Signed last, after the other fields are filled, because WXUtil.genPayReq is
                    // given the whole request.
                    request.sign = WXUtil.genPayReq(request);
                    IWXAPI api = WXAPIFactory.createWXAPI(CasherActivity.this, "YOUR_WX_APP_ID", false);
                    api.registerApp("YOUR_WX_APP_ID");
                    api.sendReq(request);
                    // Set once the request is sent; receiveMessage clears it when the WeChat
                    // result event arrives.
                    WXApplication.receiveHeiJieInfo = true;
                }
            }
        });
    }

    /**
     * Swaps the two check icons so one method shows as selected: 1 checks WeChat, any other value
     * checks Alipay.
     */
    private void choosePayStyle() {
        if (chooseStyle == 1) {
            iv_choose_weichat.setImageResource(R.mipmap.ic_check_pay_style);
            iv_choose_aliPay.setImageResource(R.mipmap.ic_un_check_pay_style);
        } else {
            iv_choose_weichat.setImageResource(R.mipmap.ic_un_check_pay_style);
            iv_choose_aliPay.setImageResource(R.mipmap.ic_check_pay_style);
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can show dialogs for results posted from the Alipay worker thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.e("支付当前时间=" + DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        // Same follow-up as the WeChat event path: show the waiting dialog, then
                        // start the countdown with message 0.
                        initLoadingDialog();
                        weakHandler.sendEmptyMessage(0);
                    } else {
                        // Status 8000 and every other non-success value only show a toast; no
                        // order query runs, so the user stays on this screen.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.toast("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtil.toast( "支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 购买黑街商品
     */
    WaitBlackJieDialog waitBlackJieDialog;
    /**
     * Drives the wait between a successful payment and the order query; created in onCreate.
     */
    private WeakHandler weakHandler;
    WaitBlackJieResultFileDialog blackJieResultFileDialog;

    /**
     * Creates the order for skuId. The response must carry orderId and amount, and the amount is
     * shown after a yuan sign, e.g. "9.90" shows as "¥9.90".
     */
    private void initBlackJieGoodsOrder() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("skuId", skuId);
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/fulu/goods/order", paramsMap, 0, true, true, new RequestResultListener() {
            @Override
            public void success(String tag, String message) {
                super.success(tag, message);
                JSONObject jsonObject = JSONObject.parseObject(message);
                orderId = jsonObject.getString("orderId");
                String amount = jsonObject.getString("amount");
                tv_cash_price.setText("¥" + amount);
            }
        });
    }

    /**
     * Countdown ticks left; starting at 6 with one-second ticks, the order query starts about six
     * seconds after message 0.
     */
    private int count = 6;

    /**
     * Message 0 schedules the first tick, message 1 is a tick, and message 2 ends the wait.
     */
    static class WeakHandler extends Handler {

        private WeakReference<CasherActivity> mActivity;

        public WeakHandler(CasherActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CasherActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        sendEmptyMessageDelayed(1, 1000);
                        break;
                    case 1:
                        // Trace: the first tick, one second after message 0, takes count from 6 to
                        // 5. The sixth tick, about six seconds in, reaches 0 and sends message 2
                        // at once.
                        activity.count--;
                        if (activity.count > 0) {
                            sendEmptyMessageDelayed(1, 1000);
                        } else {
                            sendEmptyMessage(2);
                        }
                        break;
                    case 2:
                        // The order query runs only if the waiting dialog is still showing; if it
                        // was dismissed meanwhile, nothing follows.
                        if (activity.waitBlackJieDialog != null && activity.waitBlackJieDialog.isShowing()) {
                            activity.waitBlackJieDialog.dismiss();
                            activity.initRequestOrderResult();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so it can show the dialog directly; only the recode
     * "event_wx_pay_heijie" starts the wait and countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(MessageEvent messageEvent) {
        String recode = messageEvent.getRecode();
        switch (recode) {
            case "event_wx_pay_heijie":
                LogUtil.e("收到了黑街商品详情");
                WXApplication.receiveHeiJieInfo = false;
                initLoadingDialog();
                weakHandler.sendEmptyMessage(0);
                break;
            default:
                break;
        }
    }

    /**
     * 初始的loading
     */
    private void initLoadingDialog() {
        // A new dialog on every call; the field keeps only the latest, which is the one the
        // countdown and onDestroy check.
        waitBlackJieDialog = new WaitBlackJieDialog(this);
        waitBlackJieDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching this destroyed
        // instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dialogs still showing are dismissed so they are not left attached to a destroyed window.
        if (waitBlackJieDialog != null && waitBlackJieDialog.isShowing()) {
            waitBlackJieDialog.dismiss();
        }
        if (blackJieResultFileDialog != null && blackJieResultFileDialog.isShowing()) {
            blackJieResultFileDialog.dismiss();
        }
        if (blackJieResultFileDialog != null && blackJieResultFileDialog.isShowing()) {
            blackJieResultFileDialog.dismiss();
        }
    }

    /**
     * 第二次请求返回的接口
     */
    private void initRequestOrderResult() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Fetches the order by id. A response with a body opens the order detail screen. A
        // response without a body, or an error, shows the result dialog, whose order button closes
        // this screen.
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Order/" + orderId, paramsMap, 1, false, false, new RequestResultListener() {
            @Override
            public void success(String tag, String message) {
                super.success(tag, message);
                WXApplication.getInstance().finishBindWeiChatActivity();
                MineOrderDetailActivity.jumpToMineOrderDetailActivity(CasherActivity.this, orderId);
            }

            @Override
            public void success(String tag) {
                super.success(tag);
                blackJieResultFileDialog = new WaitBlackJieResultFileDialog(CasherActivity.this);
                blackJieResultFileDialog.setOrderClickListener(new WaitBlackJieResultFileDialog.OnOrderClickListener() {
                    @Override
                    public void onOrderClick(View view) {
                        CasherActivity.this.finish();
                    }
                });
                blackJieResultFileDialog.show();
            }

            @Override
            public void error(int page) {
                super.error(page);
                blackJieResultFileDialog = new WaitBlackJieResultFileDialog(CasherActivity.this);
                blackJieResultFileDialog.setOrderClickListener(new WaitBlackJieResultFileDialog.OnOrderClickListener() {
                    @Override
                    public void onOrderClick(View view) {
                        CasherActivity.this.finish();
                    }
                });
                blackJieResultFileDialog.show();
            }

        });
    }

}
