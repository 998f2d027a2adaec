/*
 * Runs a single WXSDKInstance inside this activity. onCreate works out the page's params and url,
 * sets up the nav bar from the params and calls renderByUrl. The IWXRenderListener callbacks then
 * put the rendered view into the container or show an error text. Each later lifecycle step is
 * forwarded to the instance, which is released in onDestroy. Pictures picked for the page come
 * back through onActivityResult and reach it through WXEventModule's static callback, either
 * directly or after an upload.
 */
package com.solmera.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJActivityManager;
import com.lantevan.util.DBUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmera.app.extend.WXEventModule;
import com.solmera.app.util.AppConfig;
import com.solmera.app.util.CommonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;

/**
 * Hosts one Weex page. A route ("weex?js=login&isShowNav=true&navTitle=...") gives its params in
 * the "info" extra: js names the page, whose bundle url AppConfig gives; isShowNav "true" shows
 * the nav bar titled navTitle. An url in the intent's data (openURL) is rendered as it is, its
 * query giving the params. All params go to the page as its init data. The page joins
 * HJActivityManager's stack, which the Weex modules' back, pop and dismiss work on.
 */
public class WXPageActivity extends AppCompatActivity implements IWXRenderListener {
    /**
     * Passed to renderByUrl as the page name.
     */
    private static final String TAG = "WXPageActivity";

    private WXSDKInstance mInstance;
    private ViewGroup mContainer;
    private TextView mTvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weex_page);
        // Joins the stack first, so even a page that ends at the no-url message is on it.
        HJActivityManager.getInstance().addToStack(this);
        mContainer = findViewById(R.id.weex_container);
        mTvMessage = findViewById(R.id.weex_message);

        HashMap<String, String> params = readParams();
        initNavBar(params);

        mInstance = new WXSDKInstance(this);
        mInstance.registerRenderListener(this);
        // Creation is forwarded right after construction; onResume, onPause, onStop and onDestroy
        // forward the rest.
        mInstance.onActivityCreate();

        String url = getPageUrl(params);
        // Without a url nothing is rendered; the message text tells the user instead.
        if (TextUtils.isEmpty(url)) {
            showMessage("没有要打开的页面");
            return;
        }
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        // The params go as a JSON string of init data. The screen's width and height set the
        // render viewport. APPEND_ASYNC renders asynchronously, and results arrive through this
        // class's listener methods.
        mInstance.renderByUrl(TAG, url, options, JSON.toJSONString(params),
                CommonUtils.getDisplayWidth(this), CommonUtils.getDisplayHeight(this),
                WXRenderStrategy.APPEND_ASYNC);
    }

    /**
     * The route's params, or else the query of the url in the intent's data.
     */
    private HashMap<String, String> readParams() {
        HashMap<String, String> params = new HashMap<>();
        Serializable info = getIntent().getSerializableExtra("info");
        // Keys and values are turned into strings and pairs with a null side are dropped, so the
        // page only sees strings.
        if (info instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) info).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(entry.getKey().toString(), entry.getValue().toString());
                }
            }
        } else {
            Uri uri = getIntent().getData();
            // Opaque uris have no query, and getQueryParameterNames throws on them, hence the
            // check; a query of js=home&id=7 gives the params js=home and id=7.
            if (uri != null && uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    String value = uri.getQueryParameter(name);
                    if (value != null) {
                        params.put(name, value);
                    }
                }
            }
        }
        return params;
    }

    private String getPageUrl(HashMap<String, String> params) {
        String js = params.get("js");
        if (!TextUtils.isEmpty(js)) {
            // A js param wins over the data url, even when js came from that url's own query.
            return AppConfig.getLaunchUrl(js);
        }
        Uri uri = getIntent().getData();
        return uri == null ? null : uri.toString();
    }

    private void initNavBar(HashMap<String, String> params) {
        View navBar = findViewById(R.id.weex_nav_bar);
        // Anything but the exact string "true" hides the bar, including a missing param.
        if (!"true".equals(params.get("isShowNav"))) {
            navBar.setVisibility(View.GONE);
            return;
        }
        navBar.setVisibility(View.VISIBLE);
        TextView tvTitle = findViewById(R.id.weex_nav_title);
        String title = params.get("navTitle");
        tvTitle.setText(title == null ? "" : title);
        // The nav back arrow goes through onBackPressed, so it takes the same HJActivityManager
        // path as the system back key.
        findViewById(R.id.weex_nav_back).setOnClickListener(v -> onBackPressed());
    }

    private void showMessage(String message) {
        mTvMessage.setText(message);
        mTvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the page is left to HJActivityManager.
        HJActivityManager.getInstance().backActivity(this);
    }

    /**
     * The picture picked for the page's picker calls (WXEventModule, WXNavModule.modifyAvatar)
     * goes to WXEventModule.imageUploadCallBack: for 188 its local path, which the page later
     * hands back (e.g. sumbitRefund's imageList); for 199 the url it was uploaded to.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 188 || requestCode == 199) && resultCode == RESULT_OK) {
            for (LocalMedia image : PictureSelector.obtainMultipleResult(data)) {
                // Both codes use the compressed file's path; each picked image gets its own
                // invoke, or for 199 its own upload.
                if (requestCode == 188) {
                    WXEventModule.imageUploadCallBack.invoke(image.getCompressPath());
                } else {
                    uploadImage(new File(image.getCompressPath()));
                }
            }
        }
    }

    private void uploadImage(File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        // Each file is sent in its own request, so several picks make several uploads and
        // callbacks, in whatever order the responses arrive.
        EasyHttp.post("https://api.shop.example/api/v1/android/upload/imgUpload")
                .headers("token", DBUtil.getItem("token", "")).addFileParams("file", files, null)
                .execute(new ProgressDialogCallBack<String>(null, false, false) {
                    @Override
                    public void onSuccess(String data) {
                        // The url is read from the response's data object; only onSuccess is
                        // overridden, so a failed upload sends the page no callback.
                        WXEventModule.imageUploadCallBack.invoke(JSON.parseObject(data).getJSONObject("data").getString("url"));
                    }
                });
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Clears the container first, so only the instance's current root view is shown.
        mContainer.removeAllViews();
        mContainer.addView(view);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        // Hides any earlier message once the page has drawn.
        mTvMessage.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        // Shows the Weex error code and message in the text view that also carries the no-page
        // message.
        showMessage("页面加载失败（" + errCode + "）\n" + msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mInstance != null) {
            mInstance.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mInstance != null) {
            mInstance.onActivityPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mInstance != null) {
            mInstance.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (mInstance != null) {
            // Unregisters this activity before destroying the instance; setting the field to null
            // then turns the guarded lifecycle forwards above into no-ops.
            mInstance.registerRenderListener(null);
            mInstance.onActivityDestroy();
            mInstance = null;
        }
        super.onDestroy();
    }
}
