/*
 * Hosts a Weex page inside the fragment. onCreateView makes a fresh WXSDKInstance registered to
 * this fragment, then asks it to render the category launch URL with JSON arguments setting isTop
 * to true. Rendering is asynchronous, and the rendered view arrives through the IWXRenderListener
 * callback onViewCreated, which places it in the container. The instance is destroyed with the
 * fragment, and analytics page tracking starts and ends with resume and pause.
 */
package com.lantevan.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.lantevan.common.BaseFragment;
import com.lantevan.hjshop.R;
import com.umeng.analytics.MobclickAgent;
import com.solmera.app.util.AppConfig;
import com.solmera.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;

public class HJSelectFragment extends BaseFragment implements IWXRenderListener {
    private static final String TAG = "HJSelectFragment";
    /**
     * Parent for the rendered Weex view; onViewCreated replaces its children with that view.
     */
    protected ViewGroup mContainer;

    protected WXSDKInstance mInstance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select, container, false);
        setTitle(rootView, R.string.heijin_tab_tuijian);
        createWeexInstance();
        mContainer = rootView.findViewById(R.id.container);
        String url = AppConfig.getLaunchUrl("category");

        Map<String, Object> data = new HashMap<>();
        data.put("isTop", true);

        renderPageByURL(url, JSON.toJSONString(data));
        return rootView;
    }

    protected void renderPageByURL(String url, String args) {
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        // Width and height are the display size, and APPEND_ASYNC renders the page without
        // blocking this call.
        mInstance.renderByUrl(TAG, url, options, args, CommonUtils.getDisplayWidth(getActivity()), CommonUtils.getDisplayHeight(getActivity()), WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is passed to onPageStart here and to onPageEnd in onPause, so each
        // visit is recorded as a matched pair.
        MobclickAgent.onPageStart("Page_searchdetail");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Page_searchdetail");
    }

    @Override
    public void onDestroy() {
        destoryWeexInstance();
        super.onDestroy();
    }

    @Override
    public void reload(String tag) {

    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (mContainer != null) {
            // Old children are removed first, so a re-render shows only the newest view.
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        Log.d(TAG, "errCode" + errCode + ",msg" + msg);
    }

    protected void createWeexInstance() {
        // Any previous instance is torn down first, so only one instance renders into this
        // fragment.
        destoryWeexInstance();
        mInstance = new WXSDKInstance(getContext());
        mInstance.registerRenderListener(this);
    }

    protected void destoryWeexInstance() {
        if (mInstance != null) {
            // The listener is cleared before destroy, so the instance no longer calls back into
            // this fragment.
            mInstance.registerRenderListener(null);
            mInstance.destroy();
            mInstance = null;
        }
    }
}
