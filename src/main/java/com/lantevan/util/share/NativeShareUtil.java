package com.lantevan.util.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.lantevan.base.util.FilUriUtil;
import com.lantevan.util.ToastUtil;

import java.io.File;

/**
 * Shares a picture file straight into WeChat's own share screens through the system intent, so
 * no SDK login is needed.
 */
public class NativeShareUtil {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WECHAT_MOMENT_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private final Activity activity;

    private NativeShareUtil(Activity activity) {
        this.activity = activity;
    }

    public static NativeShareUtil getInstance(Activity activity) {
        return new NativeShareUtil(activity);
    }

    /**
     * Sends the file to a WeChat chat, as an image when isImage is set, else as a plain file.
     */
    public void shareWeChatFriend(File file, boolean isImage) {
        share(file, WECHAT_FRIEND_UI, isImage ? "image/*" : "*/*");
    }

    /**
     * Posts the picture to WeChat Moments.
     */
    public void shareWeChatMoment(File file) {
        share(file, WECHAT_MOMENT_UI, "image/*");
    }

    private void share(File file, String component, String type) {
        if (file == null || !file.exists()) {
            ToastUtil.toast("分享图片生成失败");
            return;
        }
        if (!PlatformUtil.isInstalledSpecifiedApp(activity, WECHAT_PACKAGE)) {
            ToastUtil.toast("请先安装微信");
            return;
        }
        Uri uri = FilUriUtil.getUriByFile(activity, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, component));
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toast("请先安装微信");
        }
    }
}
