/*
 * Shows a centered confirmation dialog whose title depends on the share target passed in. Its
 * confirm button closes the dialog and launches another app's launcher activity through an
 * explicit ComponentName intent. The constructor only stores the target, context and picture list.
 * onCreate inflates the layout, wires both buttons in initView, then sizes the window to 80% of
 * the screen width with wrap-content height. initView must run after setContentView, because
 * findViewById returns views only once the layout is set.
 */
package com.lantevan.material.widget;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lantevan.base.util.ShareManager;
import com.lantevan.hjshop.R;

import java.util.List;

public class ChooseWeiChatDialog extends Dialog {
    private ShareManager shareManager;
    private TextView tv_choose_title,tv_choose_cancel_dialog,tv_choose_sure_dialog;
    private List<String> picList;
    /**
     * initView checks only whether type equals 0, so any value other than 0 gets the same title as
     * 1.
     */
    private int type = 0; //0 微信好友 1 朋友圈
    private boolean isShareImg = false;
    private Context context;

    public ChooseWeiChatDialog(Context context, int isOwn, List<String> picList){
        super(context, R.style.CommonBottomDialogStyle);
        // isOwn is stored unchanged as type and read only when initView picks the title.
        this.type = isOwn;
        this.context = context;
        this.picList = picList;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_wei_chat);
        initView();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1.0f;
        DisplayMetrics d = getContext().getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Example: on a 1080-pixel-wide screen, 1080 * 0.80 = 864.0, and the int cast gives a
        // window width of 864 pixels.
        lp.width = (int) (d.widthPixels * 0.80); // 宽度为屏幕宽度的80%
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // CENTER places the dialog mid-screen, while the other dialogs that share this style are
        // pinned to the bottom.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }


    private void initView(){
        tv_choose_title = findViewById(R.id.tv_choose_title);
        // The title is fixed once, when the view is built; changing type afterwards does not
        // update it.
        tv_choose_title.setText(type == 0?"去微信好友分享":"去朋友圈分享");
        tv_choose_cancel_dialog = findViewById(R.id.tv_choose_cancel_dialog);
        tv_choose_sure_dialog = findViewById(R.id.tv_choose_sure_dialog);
        tv_choose_cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_choose_sure_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, so it is already gone even if the launch below throws.
                dismiss();
                // 打开微信主界面
                Intent intent = new Intent();
                // An explicit package and class name targets that one launcher activity, instead
                // of letting the system pick among apps.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK is needed because context may not be an Activity, and starting an
                // activity from a non-Activity context without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Builds a new ShareManager on every call, marks isShareImg, and forwards the mode, image
     * list, title and text in ShareManager's own parameter order.
     */
    private void share(int isOwn, String title, List<String> mImage,String mText) {
        isShareImg = true;
        shareManager = new ShareManager(context);
        shareManager.setShareImage(isOwn, mImage, title, mText);
    }
}
