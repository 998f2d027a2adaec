/*
 * A centered dialog for turning black gold fragments into black gold at a given ratio.
 * setFragmentNums must supply the available amount, the ratio pair and the minimum before the
 * dialog is created, because onCreate parses them when filling in its texts. The confirm button
 * checks the typed amount and passes the raw text to OnSynthesisClickListener, which must be set
 * before the user confirms.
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
import com.lantevan.util.ArithmeticUtil;
import com.lantevan.util.ToastUtil;

import java.math.RoundingMode;

public class SynthesisFragmentDialog extends Dialog {

    private TextView tvCancelDialog;

    private TextView tvSureDialog;

    private EditText et_input_black_gold_fragment;

    private TextView tv_all_input_fragment;

    private TextView tv_can_input_fragment;

    private TextView tv_can_use_fragment;

    private TextView tv_dialog_info;
    private String fragmentNum; //可输入碎片

    private String debris; // 合成比例中的黑金碎片数

    private String blackgold; // 合成比例中对应的黑金数

    private String minDebris; // 最小合成黑金碎片


    OnSynthesisClickListener onSynthesisClickListener;

    /**
     * 设置可用碎片数量和合成比例*/
    public void setFragmentNums(String fragmentNum, String debris,String blackgold,String minDebris) {
        // An empty fragmentNum leaves all four values unchanged, including the ratio and minimum
        // passed in the same call.
        if (!TextUtils.isEmpty(fragmentNum)) {
            this.fragmentNum = fragmentNum;
            this.debris = debris;
            this.blackgold = blackgold;
            this.minDebris = minDebris;
        }
    }

    public interface OnSynthesisClickListener{
        void onSynthesis(String amount);
    }



    public SynthesisFragmentDialog(Context context) {
        super(context, R.style.CommonBottomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_synthesis_fragment);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1.0f; //设置透明度
        // The width is 80% of the screen; for example, a 1080 px wide display gives 864 px.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER; //设置位置
        dialogWindow.setAttributes(lp);
        initView();
    }

    private void initView() {
        this.tvCancelDialog = findViewById(R.id.tv_cancel_dialog);
        this.tvSureDialog = findViewById(R.id.tv_sure_dialog);
        this.et_input_black_gold_fragment = findViewById(R.id.et_input_black_gold_fragment);
        this.tv_all_input_fragment = findViewById(R.id.tv_all_input_fragment);
        this.tv_can_input_fragment = findViewById(R.id.tv_can_input_fragment);
        this.tv_can_use_fragment = findViewById(R.id.tv_can_use_fragment);
        this.tv_dialog_info = findViewById(R.id.tv_dialog_info);

        // 取消
        this.tvCancelDialog.setOnClickListener(view -> dismiss());

        // 可输入碎片数量
        tv_can_input_fragment.setText(ArithmeticUtil.DecimalNumber(Double.parseDouble(fragmentNum),6));

        // 可用于合成黑金
        double can_use_num =  Double.parseDouble(fragmentNum) / Double.parseDouble(debris) * Double.parseDouble(blackgold);
        // Available fragments divided by the fragment side of the ratio, times the black gold
        // side; for example, 100 fragments at 10 fragments = 1 black gold gives 10.
        tv_can_use_fragment.setText("可合成黑金（UCT）："+ ArithmeticUtil.DecimalNumber1(can_use_num,6, RoundingMode.HALF_DOWN)+"g");

        // 合成比例
        tv_dialog_info.setText("当前合成比例: "+debris+"黑金碎片="+blackgold+"黑金(UCT)");

        // 全部输入
        tv_all_input_fragment.setOnClickListener(view -> {
            // Fills the field with the full available amount and places the cursor at its end.
            et_input_black_gold_fragment.setText(fragmentNum);
            et_input_black_gold_fragment.setSelection(fragmentNum.length());
        });

        // 确定
        this.tvSureDialog.setOnClickListener(view -> {
            // This local shadows the field of the same name and holds the typed text.
            String fragmentNum = et_input_black_gold_fragment.getText().toString();
            if (TextUtils.isEmpty(fragmentNum)) {
                ToastUtil.toast("请输入需要合成的黑金碎片数");
                return;
            }
            double inputNum;
            // Text that does not parse, such as "abc", becomes 0 so the check below rejects it
            // with the same message as zero or negative input.
            try {
                inputNum = Double.parseDouble(fragmentNum);
            } catch (NumberFormatException e) {
                inputNum = 0;
            }
            if (inputNum <= 0) {
                ToastUtil.toast("请输入正确的黑金碎片数");
                return;
            }
            // Amounts below the minimum are rejected; for example, with minDebris "10", an input
            // of "5" shows the minimum message.
            if (Double.parseDouble(fragmentNum) < Double.parseDouble(minDebris)){
                ToastUtil.toast("合成黑金碎片最小值不小于"+minDebris);
                return;
            }

            // The listener gets the text as typed, not the parsed number.
            onSynthesisClickListener.onSynthesis(fragmentNum);

        });
    }

    public OnSynthesisClickListener getOnSynthesisClickListener() {
        return onSynthesisClickListener;
    }

    public void setOnSynthesisClickListener(OnSynthesisClickListener onSynthesisClickListener) {
        this.onSynthesisClickListener = onSynthesisClickListener;
    }
}
