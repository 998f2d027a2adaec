/*
 * Shows a full-width bottom sheet with two share options. Tapping either one closes this sheet and
 * opens a ChooseWeiChatDialog, passing 0 for one option and 1 for the other, with the same picture
 * list. initView runs right after setContentView, before the window is sized to the screen width
 * and pinned to the bottom.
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
import android.widget.LinearLayout;

import com.lantevan.hjshop.R;

import java.util.List;

public class WeiChatDialog extends Dialog {
    private LinearLayout lin_share_friend,lin_share_weichat;
    private Context context;
    private List<String> picList;

    public WeiChatDialog(Context context, List<String> picList){
        super(context,R.style.CommonBottomDialogStyle);
        this.context = context;
        // The list is handed unchanged to whichever ChooseWeiChatDialog a tap opens.
        this.picList = picList;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wei_chat);
        initView();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1.0f;
        DisplayMetrics d = getContext().getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width =ViewGroup.LayoutParams.FILL_PARENT; // 宽度铺满屏幕
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initView(){
        lin_share_weichat = findViewById(R.id.lin_share_weichat);
        lin_share_friend = findViewById(R.id.lin_share_friend);
        // This option passes type 0, which makes ChooseWeiChatDialog choose its type-0 title.
        lin_share_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before showing the next dialog keeps only one of the two dialogs on
                // screen at a time.
                dismiss();
                new ChooseWeiChatDialog(context,0,picList).show();
            }
        });
        // This option passes type 1, so ChooseWeiChatDialog shows its other title.
        lin_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new ChooseWeiChatDialog(context,1,picList).show();
            }
        });
    }

}
