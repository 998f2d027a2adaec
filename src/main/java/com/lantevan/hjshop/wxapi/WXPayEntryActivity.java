/*
 * Receives the WeChat SDK's callback intent, passes it to IWXAPI.handleIntent, and routes a pay
 * response to one of two consumers before closing. onCreate and onNewIntent both feed
 * handleIntent, which calls back onReq or onResp on this activity. The routing reads two statics
 * shared with other code: the WXApplication.receiveHeiJieInfo flag, which is also reset here on
 * failure, and WXEventModule.wxPayCallBack.
 */
package com.lantevan.hjshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lantevan.eventBus.MessageEvent;
import com.lantevan.modal.PayResultBean;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.WXUtil;
import com.solmera.app.WXApplication;
import com.solmera.app.extend.WXEventModule;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns the result of a payment (PayReq) to this activity. A payment started by
 * CasherActivity (WXApplication.receiveHeiJieInfo set) is answered with "event_wx_pay_heijie"
 * when paid; otherwise the result goes to the Weex page through WXEventModule.wxPayCallBack.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXUtil.APPID);
        // If the SDK cannot handle the intent, the activity closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest callback when an existing instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as paid; any other code counts as not paid.
            boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
            if (Boolean.TRUE.equals(WXApplication.receiveHeiJieInfo)) {
                if (paid) {
                    // CasherActivity clears the flag when it receives the event.
                    EventBus.getDefault().post(new MessageEvent("event_wx_pay_heijie"));
                } else {
                    // Reset so that a later payment result goes to the Weex callback branch
                    // instead.
                    WXApplication.receiveHeiJieInfo = false;
                    // A user cancel shows "payment cancelled", and any other failure shows
                    // "payment failed".
                    ToastUtil.toast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
                }
            } else if (WXEventModule.wxPayCallBack != null) {
                PayResultBean bean = new PayResultBean();
                bean.setResult(paid);
                WXEventModule.wxPayCallBack.invokeAndKeepAlive(bean);
            }
        }
        // Every response closes this screen, whether it is a pay response or not.
        finish();
    }
}
