/*
 * Shows one card voucher passed in by another screen. jumpToCouponHeiJieActivity puts a
 * HeiJieTicketBean into the launch Intent, and onCreate reads it back. initData fills in the name
 * and shows or hides the code, key and link rows depending on whether each value is empty. For
 * card type 2 it also renders the code value as a QR image. The copy buttons reuse the strings
 * that initData caches in fields, so copying does anything only after initData has run with a
 * non-null bean.
 */
package com.lantevan.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.base.BaseNActivity;
import com.lantevan.hjshop.R;
import com.lantevan.mine.bean.OrderDetailBean;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.QrcodeUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.Utils;

public class CouponHeiJieActivity extends BaseNActivity {
    private LinearLayout lin_coupon_amount;
    private TextView tv_coupon_class_name;
    private ImageView iv_code_er;
    private TextView tv_coupon_amount;
    private TextView tv_copy_coupon_amount;
    private TextView tv_coupon_key;
    private TextView tv_copy_coupon_key;
    private TextView tv_coupon_link;
    private TextView tv_copy_coupon_link;
    private LinearLayout lin_coupon_link;
    private LinearLayout lin_coupon_key;

    /**
     * Null when the Intent carries no "ticketBean" extra. initData then skips everything, the
     * views keep their layout defaults and the cached strings stay null, so copy taps do nothing.
     */
    private OrderDetailBean.HeiJieTicketBean ticketBean;
    /**
     * These four strings are cached from ticketBean in initData so that onWidgetClick copies
     * exactly the values on screen.
     */
    private String cardName;
    private String cardValue;
    private String cardPwd;
    private String rechargeUrl;


    /**
     * The bean travels as a Serializable extra under the key "ticketBean", the same key onCreate
     * reads back.
     */
    public static void jumpToCouponHeiJieActivity(Activity activity ,OrderDetailBean.HeiJieTicketBean ticketBean){
        Intent intent = new Intent(activity, CouponHeiJieActivity.class);
        intent.putExtra("ticketBean",ticketBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_heijie);
        initHeadLeftAndTitle("卡券信息");
        setWindowStyle(0);
        ticketBean = (OrderDetailBean.HeiJieTicketBean) getIntent().getSerializableExtra("ticketBean");
        // initView must run before initData, because initData writes into the views it looks up.
        initView();
        initData();
    }

    private void initView(){
        //卡券类型名称
        tv_coupon_class_name = (TextView)findViewById(R.id.tv_coupon_class_name);
        //卡券码
        tv_coupon_amount = (TextView)findViewById(R.id.tv_coupon_amount);
        tv_copy_coupon_amount = (TextView)findViewById(R.id.tv_copy_coupon_amount);
        //密钥
        tv_coupon_key = (TextView)findViewById(R.id.tv_coupon_key);
        tv_copy_coupon_key = (TextView)findViewById(R.id.tv_copy_coupon_key);
        //卡券链接
        tv_coupon_link = (TextView)findViewById(R.id.tv_coupon_link);
        tv_copy_coupon_link = (TextView)findViewById(R.id.tv_copy_coupon_link);
        //二维码
        iv_code_er = (ImageView)findViewById(R.id.iv_code_er);
        lin_coupon_key = (LinearLayout)findViewById(R.id.lin_coupon_key);
        lin_coupon_link = (LinearLayout)findViewById(R.id.lin_coupon_link);
        lin_coupon_amount = (LinearLayout)findViewById(R.id.lin_coupon_amount);

        // The activity itself is the listener, and its onWidgetClick handles these three ids.
        tv_copy_coupon_amount.setOnClickListener(this);
        tv_copy_coupon_key.setOnClickListener(this);
        tv_copy_coupon_link.setOnClickListener(this);
    }

    private void initData(){
        if (ticketBean != null){
            cardName = ticketBean.getCardName();
            cardValue = ticketBean.getCardValue();
            cardPwd = ticketBean.getCardPwd();
            rechargeUrl = ticketBean.getRechargeUrl();
            tv_coupon_class_name.setText(cardName);
            // Empty rows use GONE rather than INVISIBLE so they take no space. For example, a
            // ticket with only a recharge link shows just the link row.
            if (!TextUtils.isEmpty(cardValue)){
                lin_coupon_amount.setVisibility(View.VISIBLE);
                tv_coupon_amount.setText(cardValue);
            }else {
                lin_coupon_amount.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cardPwd)){
                lin_coupon_key.setVisibility(View.VISIBLE);
                tv_coupon_key.setText(cardPwd);
            }else {
                lin_coupon_key.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(rechargeUrl)){
                lin_coupon_link.setVisibility(View.VISIBLE);
                tv_coupon_link.setText(rechargeUrl);
            }else {
                lin_coupon_link.setVisibility(View.GONE);
            }
            //类型2显示二维码
            if (ticketBean.getCardType() == 2){
                iv_code_er.setVisibility(View.VISIBLE);
                // With type 2 but an empty cardValue, the image view is made visible with no
                // bitmap set. The QR bitmap is 230 dp square, converted to pixels for this screen.
                if (!TextUtils.isEmpty(cardValue)){
                    Bitmap bitmap = QrcodeUtil.createQRImage(cardValue, Utils.dpToPx(this,230), Utils.dpToPx(this,230), null);
                    iv_code_er.setImageBitmap(bitmap);
                }
            }
        }
    }


    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()){
            case R.id.tv_copy_coupon_amount:
                //卡券码
                if (!TextUtils.isEmpty(cardValue)){
                    copyText(cardValue);
                }
                break;
            case R.id.tv_copy_coupon_key:
                //密钥
                if (!TextUtils.isEmpty(cardPwd)){
                    copyText(cardPwd);
                }
                break;
            case R.id.tv_copy_coupon_link:
                //卡券链接
                if (!TextUtils.isEmpty(rechargeUrl)){
                    copyText(rechargeUrl);
                }
                break;
        }
    }

    /**
     * Copies to the clipboard, passes the same text to SPUtils.putNoShow, then confirms with a
     * toast.
     */
    private void copyText(String text){
        ClipBoardUtil.copy(this,text);
        //字符串存入本地
        SPUtils.getInstance().putNoShow(text);
        ToastUtil.toast("复制成功");
    }
}
