/*
 * Shows a centered dialog announcing how many fragments were gained, with a close icon and a claim
 * button, each wired to its own caller-set listener. The button text changes to 完成任务 when the
 * count returned by SPUtils equals the totalCount passed to the constructor. Both click handlers
 * dismiss the dialog first and then call their listener, so both listeners need to be set before
 * the dialog is shown.
 */
package com.lantevan.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.util.SPUtils;

public class TaskDialog extends Dialog {

    private Context context;
    private String num;
    private int totalCount;
    private TextView tv_fragment_num;
    private TextView tv_get_coins;
    private ImageView iv_cancel_fragment;

    OnFragmentCompleteClickListener onFragmentCompleteClickListener;
    OnCancelDialogClickListener onCancelDialogClickListener;

    /**
     * num is shown exactly as given; totalCount is used only for the comparison in onCreate.
     */
    public TaskDialog(Context context, String num, int totalCount) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        this.num = num;
        this.totalCount=totalCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_eleme);
        tv_fragment_num = (TextView) findViewById(R.id.tv_fragment_num);
        tv_fragment_num.setText("恭喜！+" + num + "碎片");
        iv_cancel_fragment = (ImageView) findViewById(R.id.iv_cancel_fragment);
        tv_get_coins = (TextView) findViewById(R.id.tv_get_coins);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;//透明度 范围 0.0-1.0 1.0完全不透明,0.0f完全透明
        // The width is 80% of the screen, truncated to whole pixels; a 1080-pixel-wide screen
        // gives 864 pixels.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);


        // This is an exact-equality check: a stored count above or below totalCount leaves the
        // button with its layout text.
        if (SPUtils.getInstance().getSeeAdNum()==totalCount){
            tv_get_coins.setText("完成任务");
        }

        iv_cancel_fragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCancelDialogClickListener.onCancelClickDialog(v);
            }
        });


        tv_get_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The claim button reports through the completion listener, separate from the
                // close icon's cancel listener, so callers can tell the two ways of leaving apart.
                dismiss();
                onFragmentCompleteClickListener.complete(v);
            }
        });
    }

    public OnFragmentCompleteClickListener getOnFragmentCompleteClickListener() {
        return onFragmentCompleteClickListener;
    }

    public void setOnFragmentCompleteClickListener(OnFragmentCompleteClickListener onFragmentCompleteClickListener) {
        this.onFragmentCompleteClickListener = onFragmentCompleteClickListener;
    }

    public OnCancelDialogClickListener getOnCancelDialogClickListener() {
        return onCancelDialogClickListener;
    }

    public void setOnCancelDialogClickListener(OnCancelDialogClickListener onCancelDialogClickListener) {
        this.onCancelDialogClickListener = onCancelDialogClickListener;
    }

    public interface OnFragmentCompleteClickListener {
        void complete(View view);
    }

    public interface OnCancelDialogClickListener {
        void onCancelClickDialog(View view);
    }
}
