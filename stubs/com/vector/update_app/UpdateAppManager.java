/*
 * Stand-in for the app-update library (com.vector.update_app), which no registry here serves.
 * checkNewApp asks the caller's HttpManager (POST or GET) at the update URL with the app's
 * version name, hands the JSON to the callback's parser, and reports a newer version (hasNewApp)
 * or none (noNewApp). showDialogFragment shows the version, its log and an update button, which
 * downloads the package through the HttpManager into the app's cache and opens it for install
 * (from Android 7 through the app's FileProvider, authority <package>.fileprovider);
 * a constrained update cannot be dismissed.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vector.update_app.listener.ExceptionHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {

    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final boolean mIsPost;
    private final int mTopPic;
    private final int mThemeColor;
    private final ExceptionHandler mExceptionHandler;
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mHttpManager = builder.httpManager;
        mUpdateUrl = builder.updateUrl;
        mIsPost = builder.isPost;
        mTopPic = builder.topPic;
        mThemeColor = builder.themeColor;
        mExceptionHandler = builder.exceptionHandler;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        Map<String, String> params = new HashMap<>();
        try {
            params.put("version", mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            handle(e);
        }
        HttpManager.Callback httpCallback = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                try {
                    UpdateAppBean bean = callback.parseJson(result);
                    if (bean != null && bean.isUpdate()) {
                        mUpdateApp = bean;
                        callback.hasNewApp(bean, UpdateAppManager.this);
                    } else {
                        callback.noNewApp("没有新版本");
                    }
                } catch (Exception e) {
                    handle(e);
                    callback.noNewApp(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (mIsPost) {
            mHttpManager.asyncPost(mUpdateUrl, params, httpCallback);
        } else {
            mHttpManager.asyncGet(mUpdateUrl, params, httpCallback);
        }
    }

    private void handle(Exception e) {
        if (mExceptionHandler != null) {
            mExceptionHandler.onException(e);
        }
    }

    /** Shows the newer version found by checkNewApp, with a button that downloads and installs it. */
    public void showDialogFragment() {
        if (mUpdateApp == null || mActivity.isFinishing()) {
            return;
        }
        float density = mActivity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        if (mTopPic != 0) {
            ImageView top = new ImageView(mActivity);
            top.setImageResource(mTopPic);
            top.setAdjustViewBounds(true);
            root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView title = new TextView(mActivity);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setPadding(pad, pad, pad, 0);
        title.setText(!TextUtils.isEmpty(mUpdateApp.getUpdateDefDialogTitle())
                ? mUpdateApp.getUpdateDefDialogTitle() : "是否升级到" + mUpdateApp.getNewVersion() + "版本？");
        root.addView(title);
        TextView log = new TextView(mActivity);
        log.setPadding(pad, pad, pad, pad);
        log.setText(mUpdateApp.getUpdateLog());
        root.addView(log);
        final TextView update = new TextView(mActivity);
        update.setText("立即升级");
        update.setTextColor(Color.WHITE);
        update.setGravity(Gravity.CENTER);
        update.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(mThemeColor != 0 ? mThemeColor : 0xFFE94339);
        background.setCornerRadius(4 * density);
        update.setBackground(background);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad, 0, pad, pad);
        root.addView(update, lp);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setView(root);
        boolean constraint = mUpdateApp.isConstraint();
        builder.setCancelable(!constraint);
        if (!constraint) {
            builder.setNegativeButton("取消", null);
        }
        // The dialog is a plain AlertDialog built here, where the library shows its own dialog
        // fragment.
        final AlertDialog dialog = builder.show();
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update.setEnabled(false);
                download(dialog, update);
            }
        });
    }

    private void download(final AlertDialog dialog, final TextView progressView) {
        String url = mUpdateApp.getApkFileUrl();
        File dir = mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir() : mActivity.getCacheDir();
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
            name = "update_" + mUpdateApp.getNewVersion() + ".apk";
        }
        // The download runs straight through the HttpManager, with progress shown only on the
        // button, where the library runs it in its own download service with a notification.
        mHttpManager.download(url, dir.getAbsolutePath(), name, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                progressView.setText("正在下载");
            }

            @Override
            public void onProgress(float progress, long total) {
                progressView.setText("正在下载 " + Math.round(progress * 100) + "%");
            }

            @Override
            public void onError(String error) {
                progressView.setText("下载失败，点击重试");
                progressView.setEnabled(true);
            }

            @Override
            public void onResponse(File file) {
                if (!mUpdateApp.isConstraint()) {
                    dialog.dismiss();
                } else {
                    progressView.setText("安装");
                    progressView.setEnabled(true);
                    progressView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            install(file);
                        }
                    });
                }
                install(file);
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", apk) : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(intent);
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean isPost;
        private int topPic;
        private int themeColor;
        private ExceptionHandler exceptionHandler;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            isPost = post;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
                throw new NullPointerException("activity, httpManager and updateUrl must be set");
            }
            return new UpdateAppManager(this);
        }
    }
}
