/*
 * On a worker thread, turns each image entry into a local file, downloading web addresses and
 * keeping existing paths. Back on the main thread, it builds one multi-image send intent aimed at
 * a fixed WeChat screen. Entries that fail are dropped, and the share goes ahead with the rest.
 */
package com.lantevan.base.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lantevan.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares several pictures with a text straight into WeChat's share screens (a chat or Moments)
 * through the system intent. Web pictures are downloaded first, on a worker thread.
 */
public class ShareManager {

    /**
     * The intent targets this package and these activity names directly, so no chooser is shown.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WECHAT_MOMENT_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ShareManager(Context context) {
        this.context = context;
    }

    /**
     * isOwn 0 shares to a chat, any other value to Moments. Images are web addresses or local
     * file paths; text goes along as the post's description.
     */
    public void setShareImage(final int isOwn, final List<String> images, final String title, final String text) {
        // Downloads block on the network, which Android forbids on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Uri> uris = new ArrayList<>();
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        // The index keeps download names apart: three web pictures become
                        // share_0.jpg, share_1.jpg and share_2.jpg.
                        File file = toFile(images.get(i), i);
                        if (file != null) {
                            uris.add(FilUriUtil.getUriByFile(context, file));
                        }
                    }
                }
                // Starting the activity and showing toasts happen back on the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        share(isOwn, uris, title, text);
                    }
                });
            }
        }).start();
    }

    private void share(int isOwn, ArrayList<Uri> uris, String title, String text) {
        // Also reached when every entry failed, so one toast covers both a null list and total
        // failure.
        if (uris.isEmpty()) {
            ToastUtil.toast("分享图片获取失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, isOwn == 0 ? WECHAT_FRIEND_UI : WECHAT_MOMENT_UI));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // WeChat's Moments screen reads the post text from this extra.
        intent.putExtra("Kdescription", text);
        // NEW_TASK lets a non-activity context start the screen; the read grant lets WeChat open
        // the content of the attached URIs.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toast("请先安装微信");
        }
    }

    /**
     * A local path as it is; a web picture downloaded into the share folder. Null when it fails.
     */
    private File toFile(String image, int index) {
        if (image == null) {
            return null;
        }
        if (!image.startsWith("http://") && !image.startsWith("https://")) {
            File local = new File(image);
            return local.exists() ? local : null;
        }
        File dir = new File(FilUriUtil.ROOT_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A later share reuses the same names and overwrites the earlier downloads.
        File file = new File(dir, "share_" + index + ".jpg");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(image).openConnection();
            // Waits up to 10 s to connect and up to 20 s for data on each read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            InputStream in = connection.getInputStream();
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    // The nested finally blocks release both streams even when a read or write
                    // throws.
                    out.close();
                }
            } finally {
                in.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
