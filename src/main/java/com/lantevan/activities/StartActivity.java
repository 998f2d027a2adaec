/*
 * Decides where a start goes. With no stored first-enter value it opens WelcomeGuideAc and
 * finishes; otherwise next runs at once. next starts MainActivity only when this activity came
 * from a MAIN/LAUNCHER intent, and it always finishes without a transition, so any other start
 * just closes. mPaused makes onResume call next when the screen comes back from a pause, and it
 * stops a dismissed splash ad from moving on while paused. The splash ad runs through loadSplashAd
 * once the advertisement request reports status 1.
 */
package com.lantevan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.hjshop.R;
import com.lantevan.ui.WelcomeGuideAc;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.mob.adsdk.AdSdk;
import com.taobao.weex.devtools.common.LogUtil;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.Map;

public class StartActivity extends AppCompatActivity {
    private LinearLayout lin_start;
    private LinearLayout view_start_ad;

    /**
     * Set in onPause and cleared at the end of onResume; true means the screen is out of the
     * foreground.
     */
    private boolean mPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //取消页面切换动画
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_start);
        lin_start = (LinearLayout) findViewById(R.id.lin_start);
        view_start_ad = (LinearLayout) findViewById(R.id.view_start_ad);

        if (TextUtils.isEmpty(SPUtils.getInstance().getFirstEnter())) {//第一次进入APP
            Intent intent = new Intent(StartActivity.this, WelcomeGuideAc.class);
            startActivity(intent);
            finish();
        } else {
            next();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume after a pause moves straight on instead of waiting again for an ad callback.
        if (mPaused) {
            next();
        }
        mPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }

    private void loadSplashAd() {
        // Loads ad slot s1 into view_start_ad with a 3000 ms limit. Dismissal moves on only while
        // in the foreground, leaving the background case to onResume; an error moves on at once.
        AdSdk.getInstance().loadSplashAd(this, "s1", view_start_ad, 3000, new AdSdk.SplashAdListener() {
            @Override
            public void onAdLoad(String adspotId) {

            }

            @Override
            public void onAdShow(String adspotId) {
                LogUtil.d("SplashAd onAdShow");
            }

            @Override
            public void onAdClick(String adspotId) {
                LogUtil.d("SplashAd onAdClick");
            }

            @Override
            public void onAdDismiss(String adspotId) {
                LogUtil.d("SplashAd onAdDismiss");
                if (!mPaused) {
                    next();
                }
            }

            @Override
            public void onError(String adspotId, int errorCode, String errorMessage) {
                LogUtil.d("SplashAd onError: code=" + errorCode + ", message=" + errorMessage);
                next();
            }
        });
    }

    /**
     * 请求启动页广告
     */
    private void requestStartAdv() {
        Map<String, Object> map = new HashMap<String, Object>();
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/advertisement", map, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String url, String result) {
                super.success(url, result);
                JSONObject j = JSONObject.parseObject(result);
                int status = j.getInteger("status");
                // Only status 1 loads the splash ad; any other value starts nothing.
                if (status == 1) {
                    loadSplashAd();
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so that a key press cannot leave this screen.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true; //不做任何处理
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isLauncher() {
        Intent intent = getIntent();
        return intent != null
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(intent.getAction());
    }

    private void next() {
        if (isLauncher()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 获取preUrl
     */
    public void getPreUrl() {
        // Fetches the web API domain and stores its url field under preUrl in SPUtils. A failure
        // while parsing or storing is printed and swallowed.
        Map<String, Object> map = new HashMap<String, Object>();
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/{android}/domain/getWebApi", map, 1, false, false, new RequestResultListener() {
            @Override
            public void success(String url, String result) {
                super.success(url, result);
                Log.e("tag", result);
                try {
                    String preUrl = JSONObject.parseObject(result).getString("url");
                    Log.e("tag", preUrl);
                    SPUtils.put("preUrl", preUrl);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
