/*
 * Asks the user how much black gold to freeze and passes a valid amount to a listener. Callers
 * must set the available amount (setCanInput), the minimum (setMinFreezing) and the listener
 * before the dialog is shown, because onCreate reads them through initData. The confirm button
 * checks that the input is non-empty, numeric and not below the minimum, then calls onSureFreezing
 * with the raw text and this dialog. It never dismisses itself on confirm, so closing is left to
 * the listener.
 */
package com.lantevan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.util.ToastUtil;

public class FreezingBlackGoldDialog extends Dialog {

    EditText etFreezingInput;
    TextView tvChooseAll;
    TextView tvAbleNums;

    TextView tvCancelDialog;

    TextView tvSureDialog;

    /**
     * Available amount as text; it is shown with a "g" suffix and used by the choose-all button.
     */
    private String freezingNum;

    /**
     * Minimum amount as text; it is parsed on each confirm click.
     */
    private String minFreezeBalance;

    public void setMinFreezing(String v) {
        minFreezeBalance = v;
    }

    public FreezingBlackGoldDialog(Context context) {
        super(context, R.style.CommonBottomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_freezing_black_gold);

        initView();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //弹出代键盘时加上这句，防止弹软键盘时页面上移
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        lp.alpha = 1.0f;
        // The width is 80% of the screen width; for example, 1080 px gives 864.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        initData();
    }

    private void initView() {
        etFreezingInput = findViewById(R.id.et_freezing_input);
        tvChooseAll = findViewById(R.id.tv_choose_all);
        tvAbleNums = findViewById(R.id.tv_able_nums);
        tvCancelDialog = findViewById(R.id.tv_cancel_dialog);
        tvSureDialog = findViewById(R.id.tv_sure_dialog);
    }

    public void setCanInput(String freezeNum){
        freezingNum = freezeNum;
    }

    private void initData() {
        tvAbleNums.setText(freezingNum + "g");
        tvChooseAll.setOnClickListener(v -> {
            // Fills the input with the full available amount and puts the cursor at its end.
            etFreezingInput.setText(freezingNum);
            etFreezingInput.setSelection(freezingNum.length());
        });
        tvCancelDialog.setOnClickListener(v -> dismiss());
        tvSureDialog.setOnClickListener(v -> {
            String input = etFreezingInput.getText().toString();
            if (TextUtils.isEmpty(input)) {
                ToastUtil.toast("请输入需要冻结的黑金数");
                return;
            }

            double amount;
            try {
                amount = Double.parseDouble(input);
            } catch (NumberFormatException e) {
                ToastUtil.toast("请输入需要冻结的黑金数");
                return;
            }

            // The check is strictly less-than, so with a minimum of "10", "9.5" is rejected and
            // "10" passes.
            if (amount < Double.parseDouble(minFreezeBalance)) {
                ToastUtil.toast("冻结的黑金数不能小于" + minFreezeBalance + "g");
                return;
            }
            // The original text is passed, not the parsed number, so "010" reaches the listener
            // unchanged.
            onSureClickLister.onSureFreezing(input, FreezingBlackGoldDialog.this);
        });
    }


    public interface OnSureClickLister {
        void onSureFreezing(String count, FreezingBlackGoldDialog self);
    }


    OnSureClickLister onSureClickLister;

    public OnSureClickLister getOnSureClickLister() {
        return onSureClickLister;
    }

    public void setOnSureClickLister(OnSureClickLister onSureClickLister) {
        this.onSureClickLister = onSureClickLister;
    }
}
