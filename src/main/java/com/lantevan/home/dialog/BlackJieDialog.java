/*
 * Shows a bottom-anchored, full-width purchase sheet for one BlackJieBean, with its image, price
 * and stock, plus a StepperView for choosing a quantity. onCreate inflates the layout, then
 * initView binds the views and sizes the window, then initData fills them from the bean. That
 * order matters because initData uses views that initView looks up. Tapping the buy text closes
 * the sheet and hands the chosen quantity to the OnBuyBlackJieInterface set by the caller, which
 * needs to be in place before that tap.
 */
package com.lantevan.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.home.bean.BlackJieBean;
import com.lantevan.util.GlideUtil;
import com.lantevan.view.StepperView;

public class BlackJieDialog extends Dialog {

    private ImageView iv_dialog_pic;
    private TextView tv_dialog_price, tv_less_num, tv_now_buy;
    private Context mContext;
    private StepperView stepper_num;
    private BlackJieBean blackJieBeans;
    OnBuyBlackJieInterface onBuyBlackJieInterface;

    public BlackJieDialog(Context mContext, BlackJieBean blackJieBeans) {
        super(mContext, R.style.CommonBottomDialogStyle);
        this.mContext = mContext;
        this.blackJieBeans = blackJieBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_black_jie);
        initView();
        initData();
    }

    private void initView() {
        iv_dialog_pic = (ImageView) findViewById(R.id.iv_dialog_pic);
        tv_dialog_price = (TextView) findViewById(R.id.tv_dialog_price);
        tv_less_num = (TextView) findViewById(R.id.tv_less_num);
        stepper_num = (StepperView) findViewById(R.id.stepper_num);
        tv_now_buy = (TextView) findViewById(R.id.tv_now_buy);
        // Sets the stepper's minimum to 1 here; the stock limit is passed to it later, in
        // initData.
        stepper_num.setMinDefaultNum(1);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void initData() {
        // With no bean, the views keep their layout defaults and no click handler is attached, so
        // the buy text does nothing.
        if (blackJieBeans == null)
            return;
        stepper_num.setCurrentInventory(blackJieBeans.getStockNum());
        GlideUtil.loadImage(mContext, blackJieBeans.getGoodsIcon(), iv_dialog_pic);
        // A stock of 5 shows as 库存5件. The price only gets a ¥ prefix with no formatting, so 9.9
        // shows as ¥9.9.
        tv_less_num.setText("库存" + blackJieBeans.getStockNum() + "件");
        tv_dialog_price.setText("¥" + blackJieBeans.getPrice());
        tv_now_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                int numText = stepper_num.getNumText();
                onBuyBlackJieInterface.onBuyBlackJieNum(numText);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    public BlackJieDialog.OnBuyBlackJieInterface getOnBuyBlackJieInterface() {
        return onBuyBlackJieInterface;
    }

    public void setOnBuyBlackJieInterface(BlackJieDialog.OnBuyBlackJieInterface onBuyBlackJieInterface) {
        this.onBuyBlackJieInterface = onBuyBlackJieInterface;
    }

    public interface OnBuyBlackJieInterface {
        void onBuyBlackJieNum(int num);
    }
}
