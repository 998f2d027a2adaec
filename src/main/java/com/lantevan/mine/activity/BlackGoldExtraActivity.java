/*
 * Runs the UCT withdrawal screen: it loads the user's balance, fee percentage and minimum amount,
 * recomputes fee and net amount as the user types, and submits the withdrawal once address, amount
 * and SMS code pass checks. getUctMention fills the shared fields black, poundage, mentionNum and
 * rate, which the text watcher, the fill-all tap and requestUCT read later, so those show
 * placeholders or do nothing until it has returned. The code button calls sendVerity, whose
 * success starts a one-second countdown in LoginHandler that blocks repeat requests. A QR code
 * returned from Scanner2Activity fills the address field.
 */
package com.lantevan.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.MPermissionUtil;
import com.lantevan.hjshop.R;
import com.lantevan.util.ArithmeticUtil;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.DBUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.Utils;
import com.lantevan.view.zxingView.activity.Scanner2Activity;
import com.zh.networkframe.impl.RequestResultListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class BlackGoldExtraActivity extends BaseNActivity {
    @BindView(R.id.et_extra_coin)
    EditText etExtraCoin;
    @BindView(R.id.iv_scan_info)
    ImageView ivScanInfo;
    @BindView(R.id.et_input_coins_num)
    EditText etInputCoinsNum;
    @BindView(R.id.tv_all_coin_num)
    TextView tvAllCoinNum;
    @BindView(R.id.tv_able_num)
    TextView tvAbleNum;
    @BindView(R.id.tv_server_rate)
    TextView tvServerRate;
    @BindView(R.id.tv_request_coin)
    TextView tvRequestCoin;
    @BindView(R.id.tv_actual_coin)
    TextView tvActualCoin;
    @BindView(R.id.et_input_memo)
    EditText et_input_memo;
    @BindView(R.id.et_verity)
    EditText et_verity;
    @BindView(R.id.tv_widthdraw_getVerity)
    TextView tv_widthdraw_getVerity;
    /**
     * Strings as returned by mentionBlackPage: full balance, fee percentage and minimum
     * withdrawal; all stay null until getUctMention succeeds.
     */
    private String black, poundage, mentionNum;
    /**
     * Fee as a fraction, poundage divided by 100, so a poundage of 2 gives 0.02; it is 0 until the
     * page data has loaded.
     */
    private double rate;
    /**
     * Seconds left on the code countdown; LoginHandler counts it down and sets it back to 60 when
     * it runs out.
     */
    private int count = 60;
    private LoginHandler loginHandler;

    public static void jumpToBlackGoldExtraActivity(Activity context) {
        context.startActivity(new Intent(context, BlackGoldExtraActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_gold_extra);
        setWindowStyle(Color.TRANSPARENT);
        // Binding must come before initView, which sets listeners on the bound views.
        ButterKnife.bind(this);
        initHeadLeftAndTitle("黑金(UCT)提币");
        loginHandler = new LoginHandler(this);
        initView();
        // Page data is requested once per creation; until it returns, the fee and minimum fields
        // are unset.
        getUctMention();
    }

    private void initView() {
        ivScanInfo.setOnClickListener(this);
        tvAllCoinNum.setOnClickListener(this);
        tvRequestCoin.setOnClickListener(this);
        ClipBoardUtil.isDialogShow = false;
        etInputCoinsNum.addTextChangedListener(textWatcher);
        tv_widthdraw_getVerity.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler stops updating this activity's views after
        // it is destroyed.
        loginHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Recomputes fee and net amount from the typed amount. Example with poundage 2 (rate 0.02):
     * typing 100 shows a net of translateData(100, 0.98) and a fee of translateData(100, 0.02). An
     * empty field, or text that parseDouble rejects such as a lone '.', shows 0 for both.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String num = editable.toString();
            if (TextUtils.isEmpty(num)) {
                tvServerRate.setText("提币服务手续费(" + poundage + "%): 0UCT");
                tvActualCoin.setText("0");
            } else {
                try {
                    tvActualCoin.setText(translateData(num, 1 - rate));
                    tvServerRate.setText("提币服务手续费(" + poundage + "%): " + translateData(num, rate) + "UCT");
                } catch (NumberFormatException e) {
                    tvServerRate.setText("提币服务手续费(" + poundage + "%): 0UCT");
                    tvActualCoin.setText("0");
                }
            }
        }
    };


    /**
     * Drives the countdown on the code button: message 0 starts it, each message 1 is one second,
     * and message 2 restores the button. It holds the activity only weakly.
     */
    class LoginHandler extends Handler {
        private WeakReference<BlackGoldExtraActivity> weakReference;

        LoginHandler(BlackGoldExtraActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BlackGoldExtraActivity activity = weakReference.get();
            if (weakReference != null) {
                switch (msg.what) {
                    // Shows the full count and removes the click listener so no further code can
                    // be requested while counting.
                    case 0:
                        activity.tv_widthdraw_getVerity.setOnClickListener(null);
                        activity.tv_widthdraw_getVerity.setText(String.format(getString(R.string.login_send_verity), activity.count));
                        sendEmptyMessageDelayed(1, 1000);
                        break;

                    // Example: from 60, each tick lowers count and schedules the next one a second
                    // later; the tick that brings it to 0 sends message 2 instead, so the label
                    // shows 59 down to 1.
                    case 1:
                        activity.count--;
                        if (activity.count > 0) {
                            activity.tv_widthdraw_getVerity.setText(String.format(getString(R.string.login_send_verity), activity.count));
                            sendEmptyMessageDelayed(1, 1000);
                            activity.tv_widthdraw_getVerity.setOnClickListener(null);
                        } else {
                            sendEmptyMessage(2);
                        }
                        break;

                    // Resets count for the next request and reattaches the activity as the click
                    // listener.
                    case 2:
                        activity.count = 60;
                        activity.tv_widthdraw_getVerity.setOnClickListener(activity);
                        activity.tv_widthdraw_getVerity.setText(R.string.login_get_verity);
                        break;
                }
            }
        }
    }

    /**
     * Only requests a code when the stored user has a phone number; the countdown starts on a
     * successful response, not on the tap itself.
     */
    private void sendVerity() {
        String phone = DBUtil.getUserInfo().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            HashMap<String, Object> params = new HashMap<>();
            RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/uct/sendMentionCode", params, 0, false, false, new RequestResultListener() {
                @Override
                public void success(String result) {
                    super.success(result);
                    loginHandler.sendEmptyMessage(0);
                }
            });
        } else {
            ToastUtil.toast("手机号不能为空");
        }
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_info:
                // Camera and storage access are requested together under request code 102;
                // scanning starts only once they are granted.
                MPermissionUtil.requestPermissionsResult(this, 102, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(BlackGoldExtraActivity.this, Scanner2Activity.class);
                        //设置是否开启扫描图片二维码
                        intent.putExtra("is_enable_scan_from_pic", true);
                        // Request code 1001 is the one matched in onActivityResult.
                        startActivityForResult(intent, 1001);
                    }

                    @Override
                    public void onPermissionDenied() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BlackGoldExtraActivity.this);
                        builder.setMessage("您拒绝了权限申请，此功能将不能正常使用，您可以去设置页面重新授权");
                        builder.setTitle("权限申请失败");
                        builder.setPositiveButton("前往授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent mIntent = new Intent();
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // For API level 9 and up this opens the app's details page in
                                // system settings; the other branch targets the settings app's
                                // details screen by class name.
                                if (Build.VERSION.SDK_INT >= 9) {
                                    mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                } else if (Build.VERSION.SDK_INT <= 8) {
                                    mIntent.setAction(Intent.ACTION_VIEW);
                                    mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                    mIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                                }
                                startActivity(mIntent);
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
            // Fills in the whole balance with the cursor at the end; setText also runs the text
            // watcher, so fee and net amount update. Does nothing before the page data has loaded.
            case R.id.tv_all_coin_num:
                if (black == null) {
                    break;
                }
                etInputCoinsNum.setText(black);
                etInputCoinsNum.setSelection(black.length());
                break;
            case R.id.tv_request_coin:
                requestUCT();
                break;

            case R.id.tv_widthdraw_getVerity:
                sendVerity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns data changes the address; cancelling keeps whatever
        // was typed.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            data.getStringExtra("result_code_type");
            /*
             * 返回二维码/条码的内容
             */
            String result = data.getStringExtra("result_content");
            etExtraCoin.setText(result);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Passes the grant results to MPermissionUtil, the same helper that issued the request
        // with code 102, before the default handling runs.
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Requests the page data for the current user's id. On success it sets the shared fields and
     * shows balance, net amount and fee for withdrawing the full balance, and the hint shows the
     * minimum amount.
     */
    private void getUctMention() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ownerId", DBUtil.getUserInfo().getId());
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/uct/mentionBlackPage", params, 1, false, false, new RequestResultListener() {
            @Override
            public void success(String action, String result) {
                super.success(action, result);
                if (result == null) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(result);
                black = jsonObject.getString("black");
                poundage = jsonObject.getString("poundage");
                mentionNum = jsonObject.getString("mentionNum");
                jsonObject.getString("poundageBlack");
                // poundage is a percentage string, so '2' becomes a rate of 0.02.
                rate = Double.valueOf(poundage) / 100;
                etInputCoinsNum.setHint("最小提币数量为" + mentionNum + "UCT");
                tvAbleNum.setText(translateData(black, 1));
                tvActualCoin.setText(translateData(black, 1 - rate));
                tvServerRate.setText("提币服务手续费(" + poundage + "%): " + translateData(black, rate) + "UCT");
            }
        });
    }

    /**
     * Checks run in this order and the first failure stops the submit with a toast: empty address,
     * empty amount, page data not yet loaded (returns with no message), non-numeric amount, amount
     * below the minimum, empty code.
     */
    private void requestUCT() {
        String address = etExtraCoin.getText().toString();
        String verity = et_verity.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.toast("地址不能为空");
            return;
        }
        String coin = etInputCoinsNum.getText().toString();
        if (TextUtils.isEmpty(coin)) {
            ToastUtil.toast("提币数量不能为空");
            return;
        }

        if (mentionNum == null) {
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(coin);
        } catch (NumberFormatException e) {
            ToastUtil.toast("最小提币数量为" + mentionNum + "UCT");
            return;
        }
        // An amount equal to the minimum passes: with mentionNum '10', 10 is accepted and 9.5 is
        // refused.
        if (Double.parseDouble(mentionNum) > amount) {
            ToastUtil.toast("最小提币数量为" + mentionNum + "UCT");
            return;
        }

        if (TextUtils.isEmpty(verity)) {
            ToastUtil.toast("验证码不能为空");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("address", address);
        params.put("currency", "UCT");
        // The amount is sent as the typed text, not as the parsed double.
        params.put("mentionBlack", coin);
        params.put("memo", et_input_memo.getText().toString());
        params.put("code", verity);
        // On success the screen closes after the toast.
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/uct/mentionBlack", params, 0, true, true, new RequestResultListener() {
            @Override
            public void success(String result) {
                super.success(result);
                ToastUtil.toast("提币成功");
                finish();
            }
        });

    }

    /**
     * Multiplies an amount string by a rate through ArithmeticUtil.mul2 and formats the result. If
     * Utils.subStringSix of the product is a whole number, the product is cut at its first dot, so
     * '12.0' becomes '12'; otherwise the subStringSix text is returned. Throws
     * NumberFormatException when the amount does not parse, which the text watcher catches.
     */
    private String translateData(String black, double rate) {
        String gold = ArithmeticUtil.mul2(Double.parseDouble(black), rate);
        if (isInteger(Utils.subStringSix(gold))) {
            //是整数
            if (gold.contains(".")) {
                gold = gold.substring(0, gold.indexOf("."));
            }
        } else {
            gold = "" + gold;
            gold = Utils.subStringSix(gold);
        }
        return gold;
    }

    /**
     * A value is whole when its remainder by 1.0 is zero: 12.0 gives true, while 12.5 leaves 0.5
     * and gives false. Throws NumberFormatException for text that is not a number.
     */
    private boolean isInteger(String num) {
        double b = Double.parseDouble(num);
        return (b % 1.0) == 0;
    }


}
