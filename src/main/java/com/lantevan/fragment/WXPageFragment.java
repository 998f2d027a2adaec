/*
 * Hosts a Weex page inside a fragment. onCreateView inflates the layout, sets a dark status-bar
 * font and a title, and creates a fresh WXSDKInstance with this fragment as its render listener.
 * It then renders a bundle URL built from "tuijian.js" at the display's width and height. When
 * Weex delivers its root view through onViewCreated, that view replaces whatever is in the
 * container. createWeexInstance destroys any earlier instance before making a new one, and
 * onDestroy tears the instance down.
 */
package com.lantevan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantevan.common.BaseFragment;
import com.lantevan.hjshop.R;
import com.gyf.immersionbar.ImmersionBar;
import com.solmera.app.util.AppConfig;
import com.solmera.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;

public class WXPageFragment extends BaseFragment implements IWXRenderListener {

    private static final String TAG = "WXPageFragment";
    /**
     * Current Weex instance; null before creation and after destoryWeexInstance.
     */
    protected WXSDKInstance mInstance;
    /**
     * Receives the Weex root view in onViewCreated.
     */
    protected ViewGroup mContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_wxpage, container, false);

        // 0.沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // 1.头部操作栏
        setTitle(view, R.string.heijin_tab_tuijian);
        // 2.初始化weex实例
        createWeexInstance();
        // 3.获取容器布局
        mContainer = (ViewGroup) view.findViewById(R.id.container);
        // 4.加载weex文件
        String url = AppConfig.getLaunchUrl("tuijian.js");
        // mContainer is assigned before rendering starts, so the asynchronous onViewCreated
        // callback finds a container to attach to.
        renderPageByURL(url, null);
        return view;
    }

    /**
     * Only reapplies the status-bar styling; the Weex page is not rendered again.
     */
    @Override
    public void reload(String mCategoryTile) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * The URL is passed both directly and in options under "bundleUrl"; jsonInitData may be null,
     * as in onCreateView.
     */
    protected void renderPageByURL(String url, String jsonInitData) {
        Map<String, Object> options = new HashMap<String, Object>();
        options.put("bundleUrl", url);

        mInstance.renderByUrl(TAG,
                url,
                options,
                jsonInitData,
                CommonUtils.getDisplayWidth(getActivity()),
                CommonUtils.getDisplayHeight(getActivity()),
                WXRenderStrategy.APPEND_ASYNC);
    }

    /**
     * Render success, refresh and exception callbacks are ignored.
     */
    @Override
    public void onRenderSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {

    }

    @Override
    public void onException(WXSDKInstance wxsdkInstance, String s, String s1) {

    }

    /**
     * Clearing the container before adding keeps exactly one Weex root in it, even if this
     * callback fires again.
     */
    @Override
    public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
    }

    protected void createWeexInstance() {
        destoryWeexInstance();
        mInstance = new WXSDKInstance(getContext());
        mInstance.registerRenderListener(this);
    }

    /**
     * The Weex instance is released before the fragment's own destruction proceeds.
     */
    @Override
    public void onDestroy() {
        destoryWeexInstance();
        super.onDestroy();
    }

    /**
     * The listener is unregistered before destroy so that no further callbacks reach this
     * fragment; setting mInstance to null makes repeated calls do nothing.
     */
    protected void destoryWeexInstance() {
        if (mInstance != null) {
            mInstance.registerRenderListener(null);
            mInstance.destroy();
            mInstance = null;
        }
    }
}
