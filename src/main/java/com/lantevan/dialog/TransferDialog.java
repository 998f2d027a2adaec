/*
 * Runs a four-page transfer flow inside one dialog by swapping its content layout: page 1 takes a
 * receiver ID and an amount, checks them against a minimum and has the server verify them; page 2
 * loads the receiver's avatar and nickname and asks for confirmation; page 3 sends an SMS code
 * with a 60-second resend countdown and submits the transfer; page 4 shows the result and notifies
 * a listener. The receiver, the amount and the loaded receiver info are kept in fields so later
 * pages can reuse them. setMinTransfer, setAllData and setOnTransferConfirmClickListener must be
 * called before the buttons that read those values are used.
 */
package com.lantevan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantevan.hjshop.R;
import com.lantevan.mine.bean.InviteInfoBean;
import com.lantevan.util.DBUtil;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zh.networkframe.impl.RequestResultListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 描述 转赠
 **/
public class TransferDialog extends Dialog {

    private Context context;
    //第一个页面
    private TextView tv_cancel_transfer, tv_all_black_gold, tv_confirm_transfer;
    private EditText et_input_receiver_invite, et_input_transfer_black_gold;
    //第二个页面
    private TextView tv_cancel_transfer_1, tv_confirm_transfer_1, tv_wx_nick, tv_transfer_content;
    //第三个页面
    private TextView tv_confirm_num, tv_cancel_transfer_2, tv_confirm_transfer_2, tv_send_verify;

    private EditText et_input_verify;
    /**
     * Seconds left in the resend countdown, shared with SendVerifyHandler; it is counted down
     * there and reset to 60 when the countdown ends.
     */
    private int count = 60;

    //第四个页面
    private TextView tv_confirm_transfer_3, tv_wx_nick_3, tv_transfer_num_3;
    private ImageView iv_wx_head, iv_wx_head_3;


    /**
     * Receiver info loaded on page 2; page 3 opens only once it is non-null, and page 4 reads it
     * without a check.
     */
    private InviteInfoBean inviteInfoBeans;
    private String minTransferBalance;
    private String allBlackGoldNum;
    /**
     * The value is parsed with Double.parseDouble on page 1's confirm, so it must be set to a
     * numeric string first; a null value there throws NullPointerException.
     */
    public void setMinTransfer(String minTransferBalance) {
        this.minTransferBalance = minTransferBalance;
    }
    //校验邀请码||手机号
    private String inputReceiverInvite;
    //输入黑金
    private String inputTransferBlackGold;

    private SendVerifyHandler mHandler;


    public TransferDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_transfer);
        ButterKnife.bind(this);
        initView();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1f;
        // The dialog takes 85% of the screen width, truncated to whole pixels; for example, 1080
        // px gives 918.
        double remGet = getContext().getResources().getDisplayMetrics().widthPixels * 0.85;
        int with = (int) remGet;
        lp.width = with;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Text put into the amount field by the "all" button, whose handler calls length() on it, so
     * it must be non-null before that button is tapped.
     */
    public void setAllData(String allBlackGold) {
        this.allBlackGoldNum = allBlackGold;
    }

    /**
     * Runs each time page 1 is shown, including when returning from page 2. setContentView
     * inflates fresh views, so earlier input is not restored into the fields.
     */
    private void initView() {
        /*------------------------页面1---------------------------*/
        tv_cancel_transfer = findViewById(R.id.tv_cancel_transfer);
        tv_confirm_transfer = findViewById(R.id.tv_confirm_transfer);
        tv_all_black_gold = findViewById(R.id.tv_all_black_gold);

        et_input_receiver_invite = findViewById(R.id.et_input_receiver_invite);
        et_input_transfer_black_gold = findViewById(R.id.et_input_transfer_black_gold);

        //全部赠送
        tv_all_black_gold.setOnClickListener(v -> {
            et_input_transfer_black_gold.setText(allBlackGoldNum);
            et_input_transfer_black_gold.setSelection(allBlackGoldNum.length());
        });

        tv_cancel_transfer.setOnClickListener(v ->
                dismiss()
        );
        // Checks run in order: receiver, then amount present, then amount numeric, then amount not
        // below the minimum. Each failed check shows a toast and stops there.
        tv_confirm_transfer.setOnClickListener(v -> {
            //转增的流程
            inputReceiverInvite = et_input_receiver_invite.getText().toString();
            inputTransferBlackGold = et_input_transfer_black_gold.getText().toString();

            if (TextUtils.isEmpty(inputReceiverInvite)) {
                ToastUtil.toast("接收用户邀请码不能为空");
                return;
            }
            if (TextUtils.isEmpty(inputTransferBlackGold)) {
                ToastUtil.toast("黑金数不能为空");
                return;
            }
            double amount;
            // Non-numeric input such as "abc" gets the same toast as an empty field.
            try {
                amount = Double.parseDouble(inputTransferBlackGold);
            } catch (NumberFormatException e) {
                ToastUtil.toast("黑金数不能为空");
                return;
            }
            // With a minimum of "1", an input of "0.5" shows the "1g" toast and stays on page 1.
            if (amount < Double.parseDouble(minTransferBalance)) {
                ToastUtil.toast("转赠黑金数不能小于" + minTransferBalance + "g");
                return;
            }
            //网络请求
            HashMap<String, Object> map = new HashMap<>();
            map.put("memberId", inputReceiverInvite);
            map.put("amt", inputTransferBlackGold);

            // The dialog moves to page 2 only in the success callback; otherwise it stays on page
            // 1 with the input as typed.
            RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/transferBlackGold/verifyBizData", map, 0, false, true, new RequestResultListener() {
                @Override
                public void success(String response) {
                    super.success(response);
                    // Swapping the layout replaces every view, so page 2's views must be looked up
                    // again in initView1.
                    setContentView(R.layout.dialog_transfer_1);
                    initView1();
                }
            });
        });
    }

    /*--------------------------------页面2------------------------------------------------------*/
    final void initView1() {
        tv_cancel_transfer_1 = findViewById(R.id.tv_cancel_transfer_1);
        tv_confirm_transfer_1 = findViewById(R.id.tv_confirm_transfer_1);
        tv_wx_nick = findViewById(R.id.tv_wx_nick);
        tv_transfer_content = findViewById(R.id.tv_transfer_content);
        iv_wx_head = findViewById(R.id.iv_wx_head);

        tv_cancel_transfer_1.setOnClickListener(v -> {
            setContentView(R.layout.dialog_transfer);
            initView();
        });

        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", inputReceiverInvite);

        // Loads the receiver's profile. When page 2 is re-entered from page 3, inviteInfoBeans
        // still holds the earlier result, so confirm works before this reply arrives.
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Consumer/inviterInfo", map, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String response, String jsonData) {
                super.success(response, jsonData);
                InviteInfoBean inviteInfoBean = JsonUtil.gson.fromJson(jsonData, InviteInfoBean.class);
                inviteInfoBeans = inviteInfoBean;
                Glide.with(context)
                        .load(inviteInfoBean.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.ic_face)
                        .into(iv_wx_head);
                tv_wx_nick.setText(inviteInfoBean.getNickname());

                // Html.fromHtml applies the font colors to the amount and the nickname; the
                // nickname is put into the markup as received.
                String inputtResults = "您确认将<font color=\"#D63F3F\">" + inputTransferBlackGold + "g</font>黑金转赠给 “<font color=\"#935A15\">" + inviteInfoBean.getNickname() + "</font>”用户吗?<br/><br/>确认转增后，您账户内的黑金以及您的<font color=\"#D63F3F\">黑金M级</font>将同步扣减，成功后不可撤销哦~";
                tv_transfer_content.setText(Html.fromHtml(inputtResults));

            }
        });


        // Ignored until the receiver info has loaded, which keeps page 3 and page 4 from running
        // with null receiver data.
        tv_confirm_transfer_1.setOnClickListener(v -> {
            //点击确认赠送，跳转到页面3
            if (inviteInfoBeans != null) {
                setContentView(R.layout.dialog_transfer_2);
                initView2();
            }

        });
    }

    /*---------------------------页面3----------------------------------------*/
    private void initView2() {

        tv_confirm_num = findViewById(R.id.tv_confirm_num);
        tv_cancel_transfer_2 = findViewById(R.id.tv_cancel_transfer_2);
        tv_confirm_transfer_2 = findViewById(R.id.tv_confirm_transfer_2);
        tv_send_verify = findViewById(R.id.tv_send_verify);
        et_input_verify = findViewById(R.id.et_input_verify);

        // Masks the middle digits for display: "13812345678" becomes "138****5678". A number
        // shorter than 3 characters makes replace throw StringIndexOutOfBoundsException.
        String mobile = DBUtil.getUserInfo().getPhone();
        StringBuilder builder = new StringBuilder(mobile);
        builder.replace(3, 7, "****");

        tv_confirm_num.setText("请输入手机验收码:(" + builder.toString() + ")");
        tv_cancel_transfer_2.setOnClickListener(v -> {
            setContentView(R.layout.dialog_transfer_1);
            initView1();
        });
        // A new handler is made each time page 3 is built. It reaches the dialog only through a
        // weak reference, so pending countdown messages do not keep a released dialog reachable.
        mHandler = new SendVerifyHandler(this);


        tv_send_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("platform", "android");
                // On success, message 0 starts the countdown and disables the resend button.
                RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/transferBlackGold/sendVerifyCode", map, 0, false, true, new RequestResultListener() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        mHandler.sendEmptyMessage(0);
                    }
                });
            }
        });
        // Sends the receiver and amount kept from page 1 together with the code typed here; page 4
        // is shown only on success.
        tv_confirm_transfer_2.setOnClickListener(v -> {
            //有代码 发起提交
            String yxYZM = et_input_verify.getText().toString();
            if (TextUtils.isEmpty(yxYZM)) {
                ToastUtil.toast("请输入验证码");
                return;
            }

            HashMap<String, Object> map = new HashMap<>();
            map.put("receiverMemberId", inputReceiverInvite);
            map.put("phoneVerifyCode", yxYZM);
            map.put("blackGoldAmt", inputTransferBlackGold);
            RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/transferBlackGold", map, 0, false, true, new RequestResultListener() {
                @Override
                public void success(String response) {
                    super.success(response);
                    setContentView(R.layout.dialog_transfer_3);
                    initView3();
                }
            });
        });
    }

    /*-------------------------------赠送成功------------------------------------*/
    final void initView3() {
        iv_wx_head_3 = findViewById(R.id.iv_wx_head_3);
        tv_wx_nick_3 = findViewById(R.id.tv_wx_nick_3);
        tv_confirm_transfer_3 = findViewById(R.id.tv_confirm_transfer_3);
        tv_transfer_num_3 = findViewById(R.id.tv_transfer_num_3);

        //展示信息
        Glide.with(context)
                .load(inviteInfoBeans.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.ic_face)
                .into(iv_wx_head_3);
        tv_wx_nick_3.setText(inviteInfoBeans.getNickname());
        tv_transfer_num_3.setText(inputTransferBlackGold+"g");
        tv_confirm_transfer_3.setOnClickListener(v ->
        {
            // Dismisses the dialog first and then calls the listener, which must have been set or
            // the call throws NullPointerException.
            dismiss();
            onTransferConfirmClickListener.onTransferConfirm();
        }
        );
    }


    OnTransferConfirmClickListener onTransferConfirmClickListener;

    public interface OnTransferConfirmClickListener {
        void onTransferConfirm();
    }

    public OnTransferConfirmClickListener getOnTransferConfirmClickListener() {
        return onTransferConfirmClickListener;
    }

    public void setOnTransferConfirmClickListener(OnTransferConfirmClickListener onTransferConfirmClickListener) {
        this.onTransferConfirmClickListener = onTransferConfirmClickListener;
    }



    /**
     * Countdown state machine driven by message codes: 0 starts it, 1 is a one-second tick, and 2
     * resets the button.
     */
    static class SendVerifyHandler extends Handler {
        private WeakReference<TransferDialog> weakReference;

        SendVerifyHandler(TransferDialog transferDialog) {
            weakReference = new WeakReference<>(transferDialog);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the dialog has been collected, the message is dropped and no further ticks are
            // scheduled.
            TransferDialog getVerify = weakReference.get();
            if (getVerify == null) {
                return;
            } else {
                switch (msg.what) {
                    // Shows the current count (60 at the start) and schedules the first tick one
                    // second later.
                    case 0:
                        getVerify.tv_send_verify.setClickable(false);
                        getVerify.tv_send_verify.setText(String.format("重新获取%ds", getVerify.count));
                        sendEmptyMessageDelayed(1, 1000);
                        break;
                    // Each tick decrements first. Starting from 60, the first tick shows "59s",
                    // and the tick that brings 1 down to 0 sends message 2 instead of scheduling
                    // another tick, so about 60 seconds pass in total.
                    case 1:
                        getVerify.count--;
                        if (getVerify.count > 0) {
                            getVerify.tv_send_verify.setText(String.format("重新获取%ds", getVerify.count));
                            sendEmptyMessageDelayed(1, 1000);
                            getVerify.tv_send_verify.setClickable(false);
                        } else {
                            sendEmptyMessage(2);
                        }
                        break;
                    case 2:
                        // Resets count to 60 so the next send starts a full countdown.
                        getVerify.count = 60;
                        getVerify.tv_send_verify.setClickable(true);
                        getVerify.tv_send_verify.setText("重新获取验证码");
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
