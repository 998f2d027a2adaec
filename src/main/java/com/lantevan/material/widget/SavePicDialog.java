/*
 * Shows a full-width bottom sheet with a save action and a cancel action for a single picture URL.
 * onCreate sizes the window first, then initView wires the buttons. The save button gets a
 * listener only when a URL was given, so with a null URL tapping it does nothing. Saving wraps the
 * URL in a one-element list for FileUtils.saveProductPic, then shows a success toast and
 * dismisses.
 */
package com.lantevan.material.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.util.FileUtils;
import com.lantevan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SavePicDialog extends Dialog {
    private TextView tv_save_pic,tv_cancel_dia;
    private String picUrl;
    /**
     * initView fills this with picUrl so the list-based saver can take a single picture.
     */
    private List<String> picList = new ArrayList<>();
    private Context context;

    public SavePicDialog(Context context, String picUrl){
        super(context,R.style.CommonBottomDialogStyle);
        this.context = context;
        this.picUrl = picUrl;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_pic);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1.0f;
        DisplayMetrics d = getContext().getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // FILL_PARENT is the older name for MATCH_PARENT and has the same value, so the sheet
        // spans the full screen width.
        lp.width =ViewGroup.LayoutParams.FILL_PARENT; // 宽度铺满屏幕
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // BOTTOM gravity together with full width makes the dialog sit as a sheet along the
        // screen's lower edge.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        initView();
    }

    private void initView(){
        tv_save_pic = findViewById(R.id.tv_save_pic);
        tv_cancel_dia = findViewById(R.id.tv_cancel_dia);
        tv_cancel_dia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With a null picUrl the list stays empty and no save listener is attached.
        if(picUrl != null){
            picList.add(picUrl);
            tv_save_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The save call, the toast and the dismissal all run in that order on the same
                    // click.
                    FileUtils.saveProductPic(context, picList, false);
                    ToastUtil.toast("保存图片成功");
                    dismiss();
                }
            });
        }
    }
}
