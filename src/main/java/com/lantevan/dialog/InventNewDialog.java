/*
 * Builds a full-width bottom dialog that shows an invite link and offers three ways to pass it on.
 * The constructor fixes the link from the stored user, shows it in tv_invite_link and wires the
 * buttons. The two share buttons go through share with a scene number, and the copy button puts
 * the link on the clipboard; each of these dismisses the dialog once it has done its work.
 * mShareUrl is the one value all of them read, so setShareUrl changes what is both shared and
 * copied.
 */
package com.lantevan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.HJUser;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.DBUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.WXUtil;

/**
 * Bottom sheet for inviting friends: shares the invite link to a WeChat chat or Moments, or
 * copies it. Without setShareUrl the link carries the stored user's member id.
 */
public class InventNewDialog extends Dialog {

    private static final String INVITE_URL = "http://h5.shopapp.example/#/inviteOpen";
    private static final String SHARE_TITLE = "邀请你加入黑金公社";
    private static final String SHARE_TEXT = "打开链接，和我一起加入黑金公社";

    private Context mContext;
    private String mShareUrl;
    private TextView tvInviteLink;

    public InventNewDialog(Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        this.mContext = context;
        setContentView(R.layout.dialog_invent_new);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // For example, a user with member id 42 gets INVITE_URL + "?fromMid=42". Without a stored
        // user, or without an id, the bare INVITE_URL is used.
        HJUser user = DBUtil.getUserInfo();
        if (user != null && user.getMemberId() != null) {
            mShareUrl = INVITE_URL + "?fromMid=" + user.getMemberId();
        } else {
            mShareUrl = INVITE_URL;
        }
        tvInviteLink = (TextView) findViewById(R.id.tv_invite_link);
        tvInviteLink.setText(mShareUrl);

        findViewById(R.id.ll_invite_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(0);
            }
        });
        findViewById(R.id.ll_invite_wx_timeline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(1);
            }
        });
        findViewById(R.id.ll_invite_copy_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mShareUrl at click time, so a link set later through setShareUrl is the
                // one that gets copied.
                ClipBoardUtil.copy(mContext, mShareUrl);
                // Marks the copied text as the app's own, so the clipboard check does not offer it.
                SPUtils.getInstance().putNoShow(mShareUrl);
                ToastUtil.toast("复制链接成功");
                dismiss();
            }
        });
        findViewById(R.id.tv_invite_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces both the link that is shared and the text that is shown, so the two stay the same.
     */
    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
        tvInviteLink.setText(shareUrl);
    }

    /**
     * scene 0 a chat, 1 Moments.
     */
    private void share(int scene) {
        // When WeChat is not installed, a toast is shown and the dialog stays open.
        if (!WXUtil.isWeiXinAppInstall()) {
            ToastUtil.toast("请先安装微信");
            return;
        }
        // The app logo is decoded again on each share and passed as the thumbnail of the shared
        // web page.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.app_logo);
        WXUtil.shareWeb(mContext, mShareUrl, SHARE_TITLE, SHARE_TEXT, thumb, scene);
        dismiss();
    }
}
