/*
 * A small dialog whose only control, a cancel text, closes it and then notifies the
 * OnNoResultClickListener the caller set. onCreate sizes the window to 70% of the screen width and
 * 30% of its height.
 */
package com.lantevan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lantevan.hjshop.R;

public class TkCopyNoResultDialog extends Dialog {

    /**
     * This must be set before the cancel text is tapped, because the click handler calls it
     * directly.
     */
    OnNoResultClickListener onNoResultClickListener;

    public TkCopyNoResultDialog(Context context) {
        super(context,R.style.CommonBottomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tk_copy_no_result);
        initView();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // params.alpha is the opacity of the window itself; 1.0 leaves it fully opaque.
        float dimAmount = 1.0f;
        params.alpha = dimAmount;
        DisplayMetrics dm = this.getContext().getResources().getDisplayMetrics();
        // On a 1080x1920 screen this gives 756x576 pixels, since the int casts truncate the
        // products.
        params.width = (int) (dm.widthPixels * 0.7);
        params.height = (int) (dm.heightPixels * 0.3);               //高度设置为屏幕的0.3
        window.setAttributes(params);
    }

    private void initView(){

        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and only then is the tapped view reported to the
                // listener.
                dismiss();
                onNoResultClickListener.OnResultClick(v);
            }
        });
    }

    public OnNoResultClickListener getOnNoResultClickListener() {
        return onNoResultClickListener;
    }

    public void setOnNoResultClickListener(OnNoResultClickListener onNoResultClickListener) {
        this.onNoResultClickListener = onNoResultClickListener;
    }

    public interface OnNoResultClickListener{
        void OnResultClick(View view);
    }
}
