package com.lantevan.ui.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zh.androidtweak.utils.VLogUtils;

/**
 * Description: <BaseLazyFragment>
 * 基于 Fragment + ViewPager setUserVisibleHint()
 * TabLayout + ViewPager + Fragment 实现指定懒惰加载
 */

public abstract class BaseLazyFragment extends ViewPagerFragment implements View.OnClickListener {


    public static final String TAG = "Fragment";

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * 是否对用户可见 -- 针对情况 viewpager
     */
    public  boolean isFragmentVisible;//viewPager中的当前fragment展示状态
    /**
     * 是否是第一次加载--针对情况 viewpager
     */
    public  boolean isFirstVisible = true;
    /**
     * 标志位 标志Fragment已经初始化完成
     */
    public  boolean isViewCreated;


    private View rootBaseView = null;
    private ViewDataBinding mBinding;


    /**
     * 设置布局
     */
    protected abstract int setContentView();


    /**
     * 由ViewPager传入fragment是否显示了
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /*
         *isVisibleToUser这个boolean值表示:该Fragment的UI 用户是否可见，获取该标志以记录下来
         */
        isFragmentVisible = isVisibleToUser;
        // setUserVisibleHint can arrive before onCreateView, so isViewCreated gates every branch.
        // On the first visible call after the view exists, both requestData and
        // requestDataAutoRefresh run.
        if (isVisibleToUser && isViewCreated && isFirstVisible) {
            // 可见，并且已经 onCreateView，并且是第一次可见
            VLogUtils.e(TAG, "只有自动请求一次数据  requestData");
            requestData();
            isFirstVisible = false;
        }
        if (isVisibleToUser && isViewCreated) {
            Log.e(TAG, "每次都可见数据  requestDataAutoRefresh");
            // 可见，并且已经 onCreateView
            requestDataAutoRefresh();
        }
        // Hints that arrive before onCreateView only record isFragmentVisible. Once the view
        // exists, hiding the page stops its refresh.
        if (!isVisibleToUser && isViewCreated) {
            // 不可见,并且已经 onCreateView
            stopRefresh();
        }

    }

    /**
     * Header可以使用该方法来停止刷新
     */
    protected void stopRefresh() {

    }

    /**
     * 可见并且已经 onCreateView 时请求数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only the page currently shown in the ViewPager reloads on resume.
        if (isFragmentVisible && isViewCreated)
        {
            requestResumeData();
        }
    }

    /**
     *  获取相关的布局控件
     * @param binding
     */
    protected abstract void initView(ViewDataBinding binding);



    @Override
    public void onClick(View view) {

    }

    /**
     * 由子类实现,在fragment第一次可见并且已经 onCreateView 时执行请求 -> 加载数据
     */
    protected void requestData() {

    }


    /**
     * 由子类实现,在fragment每次可见时执行的少量请求
     * 一般是用来刷新适配器 -> 加载数据
     */
    protected void requestDataAutoRefresh() {

    }

    /**
     * 由子类实现,可在这里请求网络
     * 可见时每次 onResume()加载
     */
    protected void requestResumeData() {

    }

    /**
     * 初始化点击监听
     */
    protected void initListener() {
    }


    /**
     * 防止多次加载数据
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is inflated once and reused. A later onCreateView detaches it from its old
        // parent, since a View can have only one parent.
        if (rootBaseView == null) {
            mBinding = DataBindingUtil.inflate(inflater, setContentView(), container, false);
            rootBaseView = mBinding.getRoot();

        } else {
            ViewGroup parent = (ViewGroup) rootBaseView.getParent();
            if (parent != null) {
                parent.removeView(rootBaseView);
            }
        }
        //Fragment 创建并配置完成后调用 setUserVisibleHint(true) 的时机是在 onCreateView() 之前
        //判断第一次加载,因为我们通过viewPager加载几个fragment的时候，创建了多个fragment对象，而真正用户可见的fragment需要再次进行加载，
        //如果在setUserVisibleHint()方法中进行加载回调，此时mBanner等很多view还没有添加进来，当然无法设置对应的值

        isViewCreated = true;

        // initView and initListener run on every onCreateView with the same binding, so they must
        // tolerate repeated calls.
        initView(mBinding);
        initListener();
        // This covers a fragment that became visible before its view existed.
        // requestData and requestDataAutoRefresh run here and isFirstVisible is cleared, so
        // requestData is not called for it again afterwards.
        if (isFragmentVisible && isFirstVisible) {
            /**
             * 1. Adapter 默认展示的那个 Fragment ；
             * 2. 或者隔 tab 选中的时候
             * 这2种情况下，setUserVisibleHint() 中的请求不会执行
             * 于是，将请求数据推迟到 onCreateView() 后
             */
            VLogUtils.e(TAG, "Adapter 默认展示的那个 Fragment ，或者隔 tab 选中的时候  requestData 推迟到 onCreateView 后 ");
            requestData();
            requestDataAutoRefresh();
            isFirstVisible = false;
        }


        return rootBaseView;
    }

    public void startMyActivity(Class<?> cla) {
        startActivity(new Intent(getActivity(), cla));
    }



}
