/*
 * Shows a centered dialog from the black_jie_fail layout with a single confirm text, sized at 80%
 * of screen width by 25% of screen height. Tapping the confirm text only forwards the tapped view
 * to the OnOrderClickListener. The dialog does not dismiss itself, so the listener decides whether
 * to close it.
 */
package com.lantevan.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lantevan.hjshop.R;

public class WaitBlackJieResultFileDialog extends Dialog {
    private Context mContext;
    OnOrderClickListener orderClickListener;

    public WaitBlackJieResultFileDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_black_jie_fail);
        // Outside taps are ignored, but the back key still follows the Dialog default and cancels
        // the dialog.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;//透明度 范围 0.0-1.0 1.0完全不透明,0.0f完全透明
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Both sizes are truncated to whole pixels, so a 1080 by 1920 screen gives 864 by 480.
        params.width = (int) (displayMetrics.widthPixels * 0.8);
        params.height = (int) (displayMetrics.heightPixels * 0.25);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        TextView tv_sure= (TextView)findViewById(R.id.tv_order_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the confirm text is tapped, because it is called
                // here with no check.
                orderClickListener.onOrderClick(v);
            }
        });
    }

    public WaitBlackJieResultFileDialog.OnOrderClickListener getOrderClickListener() {
        return orderClickListener;
    }

    public void setOrderClickListener(WaitBlackJieResultFileDialog.OnOrderClickListener orderClickListener) {
        this.orderClickListener = orderClickListener;
    }

    public interface OnOrderClickListener {
        void onOrderClick(View view);
    }
}
