/*
 * Builds a centred confirm dialog whose title, HTML body and two button labels come from fields
 * set before it is first shown. onCreate runs on the first show and inflates the layout. It sizes
 * the window to 80% of the screen width, copies the stored text and visibility flags into the
 * views, then attaches the click handlers. The listeners are called back with the dialog, and no
 * handler here dismisses it, so closing is left to them. Text and flags changed after the first
 * show do not reach the views.
 */
package com.lantevan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;

public class CommonDialog extends Dialog {


    /**
     * Bound in initView, so these are null until onCreate runs.
     */
    private TextView
            tv_dialog_title,
            tv_dialog_info,
            tv_cancel_dialog_freezing_info,
            tv_sure_dialog_freezing_info;
    private LinearLayout
            lin_cancel_dialog,
            lin_sure_dialog;

    public OnSetSureClickButton onSetSureClickButton;
    public OnSetCancelClickButton onSetCancelClickButton;
    /**
     * Each text is applied only when non-empty, so a null or empty value keeps the layout's own
     * text.
     */
    private String dialogContent, dialogCancel, dialogSure, dialogTitle;//对话框内容
    /**
     * By default the cancel row is shown and the title is hidden.
     */
    private boolean isShowCancel = true;
    private boolean isShowTitle = false;

    public CommonDialog(Context context) {
        super(context, R.style.CommonBottomDialogStyle);
    }

    /**
     * Uses the platform default dialog theme rather than CommonBottomDialogStyle, and presets the
     * body text.
     */
    public CommonDialog(Context context, String dialogContent) {
        super(context);
        this.dialogContent = dialogContent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_freezing_black_gold_info);
        initView();
        // These pass the current flags back to their own setters, so the stored values stay the
        // same; initData reads them later to set visibility.
        hideCancel(isShowCancel);
        hideTitle(isShowTitle);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1.0f; // 透明度
        // 80% of the display width, truncated to int; for example, 1080 px gives 864 px.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER; // 显示的位置
        dialogWindow.setAttributes(lp);
        // initData and initEvent must run after initView, which binds the views they use.
        initData();
        initEvent();
    }

    private void initView() {
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        tv_dialog_info = findViewById(R.id.tv_dialog_info);
        tv_cancel_dialog_freezing_info = findViewById(R.id.tv_cancel_dialog_freezing_info);
        tv_sure_dialog_freezing_info = findViewById(R.id.tv_sure_dialog_freezing_info);
        lin_cancel_dialog = findViewById(R.id.lin_cancel_dialog);
        lin_sure_dialog = findViewById(R.id.lin_sure_dialog);
    }

    private void initData() {
        if (!TextUtils.isEmpty(dialogContent)) {
            // The body is parsed as HTML, so tags in the content become formatting and plain text
            // shows unchanged.
            tv_dialog_info.setText(Html.fromHtml(dialogContent));
        }
        if (!TextUtils.isEmpty(dialogCancel)) {
            tv_cancel_dialog_freezing_info.setText(dialogCancel);
        }
        if (!TextUtils.isEmpty(dialogSure)) {
            tv_sure_dialog_freezing_info.setText(dialogSure);
        }
        if (!TextUtils.isEmpty(dialogTitle)) {
            tv_dialog_title.setText(dialogTitle);
        }
        if (isShowTitle) {
            tv_dialog_title.setVisibility(View.VISIBLE);
        } else {
            tv_dialog_title.setVisibility(View.GONE);
        }
        if (isShowCancel) {
            lin_cancel_dialog.setVisibility(View.VISIBLE);
        } else {
            lin_cancel_dialog.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the argument as the title's show flag: true makes the title visible and false hides
     * it. It takes effect only if called before the first show.
     */
    public void hideTitle(boolean isShow) {
        isShowTitle = isShow;
    }

    /**
     * Stores the argument as the cancel row's show flag: true shows the row and false hides it. It
     * must be called before the first show.
     */
    public void hideCancel(boolean isShow) {
        isShowCancel = isShow;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }



    private void initEvent() {
        // With no listener set, tapping the confirm label does nothing and the dialog stays open.
        tv_sure_dialog_freezing_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSetSureClickButton != null) {
                    onSetSureClickButton.onSure(CommonDialog.this);
                }
            }
        });

        tv_cancel_dialog_freezing_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSetCancelClickButton != null) {
                    onSetCancelClickButton.onCancel(CommonDialog.this);
                }
            }
        });


    }

    /**
     * A null label keeps any earlier label, while the listener is always replaced, so passing a
     * null listener removes the callback.
     */
    public void setOnSetCancelClickButton(String dialogCancel, OnSetCancelClickButton onSetCancelClickButton) {
        if (dialogCancel != null){
            this.dialogCancel = dialogCancel;
        }
        this.onSetCancelClickButton = onSetCancelClickButton;
    }

    public void setOnSetSureClickButton(String dialogSure,OnSetSureClickButton onSetSureClickButton) {
        if (dialogSure != null){
            this.dialogSure = dialogSure;
        }
        this.onSetSureClickButton = onSetSureClickButton;
    }

    /**
     * Receives the dialog itself so the handler can dismiss it.
     */
    public interface OnSetSureClickButton {
        void onSure(CommonDialog commonDialog);
    }

    public interface OnSetCancelClickButton {
        void onCancel(CommonDialog commonDialog);
    }
}
