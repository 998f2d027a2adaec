/*
 * Builds a centred dialog with a title, plain-text content, a confirm label and a close icon, all
 * set through setters before the first show. onCreate inflates the layout, blocks outside-tap
 * cancelling and binds the views. It sizes the window to 85% of the screen width, applies the
 * stored text and flags, and wires both clicks to the optional listeners. Neither click dismisses
 * the dialog, so that is up to the listener. A hidden title or close icon is made INVISIBLE, so it
 * keeps its space in the layout.
 */
package com.lantevan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;

public class CommonDialog2 extends Dialog {


    private String dialogSure, dialogTitle, dialogContent, dialogCancel;
    /**
     * Both default to false, so the title and close icon stay hidden unless set to true before the
     * dialog is first shown.
     */
    private boolean showCancel, showTitle;
    private TextView tv_title_dialog, tv_content_dialog, tv_sure_dialog;
    private ImageView iv_cancel_dialog;
    public OnSetSureClickButton onSetSureClickButton;
    public OnSetCancelClickButton onSetCancelClickButton;

    public CommonDialog2(Context context) {
        super(context, R.style.CommonBottomDialogStyle);
    }

    /**
     * Uses the platform default dialog theme, not CommonBottomDialogStyle.
     */
    public CommonDialog2(Context context, String dialogContent) {
        super(context);
        this.dialogContent = dialogContent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_2);
        setCanceledOnTouchOutside(false);
        iv_cancel_dialog = findViewById(R.id.iv_cancel_dialog);
        tv_content_dialog = findViewById(R.id.tv_content_dialog);
        tv_sure_dialog = findViewById(R.id.tv_sure_dialog);
        tv_title_dialog = findViewById(R.id.tv_title_dialog);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1.0f; // 透明度
        // 85% of the display width, truncated to int; for example, 1080 px gives 918 px.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER; // 显示的位置
        dialogWindow.setAttributes(lp);
        // Runs after the findViewById calls above, because both methods use the bound views.
        initData();
        initEvent();
    }

    private void initEvent() {
        // The close icon calls only the cancel listener; with none set, the tap has no effect.
        iv_cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSetCancelClickButton != null) {
                    onSetCancelClickButton.onCancel(CommonDialog2.this);
                }
            }
        });
        tv_sure_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSetSureClickButton != null) {
                    onSetSureClickButton.onSure(CommonDialog2.this);
                }
            }
        });
    }

    private void initData() {
        // An empty title hides the view here, but the showTitle check below decides its final
        // visibility, so showTitle true with no title shows an empty title view.
        if (!TextUtils.isEmpty(dialogTitle)) {
            tv_title_dialog.setText(dialogTitle);
        } else {
            tv_title_dialog.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(dialogContent)) {
            // Content is set as plain text, not parsed as HTML; empty content leaves the layout's
            // text.
            tv_content_dialog.setText(dialogContent);
        }
        if (!TextUtils.isEmpty(dialogSure)) {
            tv_sure_dialog.setText(dialogSure);
        }
        if (showTitle) {
            tv_title_dialog.setVisibility(View.VISIBLE);
        } else {
            tv_title_dialog.setVisibility(View.INVISIBLE);
        }
        if (showCancel) {
            iv_cancel_dialog.setVisibility(View.VISIBLE);
        } else {
            iv_cancel_dialog.setVisibility(View.INVISIBLE);
        }
    }


    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    /**
     * Like the other setters, this only matters before the first show, when onCreate copies the
     * value into the view.
     */
    public void setDialogSure(String dialogSure) {
        this.dialogSure = dialogSure;
    }


    public void setOnSetCancelClickButton(OnSetCancelClickButton onSetCancelClickButton) {
        this.onSetCancelClickButton = onSetCancelClickButton;
    }


    public void setOnSetSureClickButton(OnSetSureClickButton onSetSureClickButton) {
        this.onSetSureClickButton = onSetSureClickButton;
    }

    public interface OnSetSureClickButton {
        void onSure(CommonDialog2 commonDialog2);
    }

    public interface OnSetCancelClickButton {
        void onCancel(CommonDialog2 commonDialog2);
    }
}
