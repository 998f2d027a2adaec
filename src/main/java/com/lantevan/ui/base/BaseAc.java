/*
 * Base activity that runs a fixed startup order for subclasses and wraps it with shared behaviour:
 * slide transitions when opening and closing, closing on the back key, hiding the soft keyboard on
 * touch, a white status bar with dark icons, and Umeng session tracking. Subclasses supply
 * initView, initData and initListener, and may override getInstanceState and isImmersionBarEnabled
 * to change the steps onCreate runs between them.
 */
package com.lantevan.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lantevan.activities.BaseAppDialogActivity;
import com.lantevan.hjshop.R;
import com.lantevan.util.FollowIosToast;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zh.androidtweak.utils.InputToolUtils;
import com.zh.androidtweak.utils.VLogUtils;

public abstract class BaseAc extends BaseAppDialogActivity implements View.OnClickListener  {

    static {
        // 设置５.0　以下可以使用 矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Holds this activity itself; onCreate assigns it only after initView and getInstanceState
     * return, so it is still null during those two calls.
     */
    public
    BaseAc baseActivity;
    // 沉浸状态
    private ImmersionBar mImmersionBar;

    /** 是否可以侧滑 */
    private boolean isSlidr = true;

    public boolean isSlidr() {
        return isSlidr;
    }

    public void setSlidr(boolean slidr) {
        isSlidr = slidr;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPendingTransition();
        initView();
        getInstanceState(savedInstanceState);
        baseActivity =this;

        // 在BaseActivity里初始化,减少每个Activity代码量
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        // initData and initListener run last, after the status bar setup, so they can use the
        // views built in initView and the baseActivity reference.
        initData();
        initListener();
        VLogUtils.d("执行的方法",getLocalClassName()+"---onCreate");
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * [获取类内对象]
     *
     * @param bundle
     */
    public void getInstanceState(Bundle bundle) {
    }

    /**
     * [加载布局文件]
     */
    public abstract void initView();

    /**
     * [初始化数据]
     */
    public abstract void initData();

    /**
     * [加载事件]
     */
    public abstract void initListener();

    /**
     * 启动act设置跳转动画
     */
    public void setPendingTransition(){
        // 打开act动画
        overridePendingTransition(R.anim.fragment_right_in,R.anim.fragment_left_out);
    }

    /**
     * 系统-返回键监听 关闭act动画
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here: actFinish closes with the reverse animation, and
        // returning true keeps super.onKeyDown from handling it again; every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            actFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击空白位置 隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This only runs for touches that no view consumed; on a press it hides the keyboard of
        // the focused view, checking both the focus and its window token because either can be
        // null.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null
                    && this.getCurrentFocus().getWindowToken() != null) {
                ((InputMethodManager) this
                        .getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 关闭act 并设置退出动画
     */
    public void actFinish(){
        this.finish();
        // Called right after finish so the exit slide mirrors the one used when opening.
        this.overridePendingTransition(R.anim.fragment_left_in,R.anim.fragment_right_out);
    }


    /**
     * 按下时点击位置不在输入框上 隐藏软键盘
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees every press before any child view does; the event is always passed on to super, so
        // hiding the keyboard never swallows the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputToolUtils.isHideInput(v, ev)) {
                InputToolUtils.HideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置状态栏颜色
     */
    public void initImmersionBar(){
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)//使用该属性，必须指定状态栏颜色
                .statusBarColor(R.color.color_white_fff)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 设置是否可以使用ImmersionBar
     */
    protected boolean isImmersionBarEnabled() {
        // A subclass returns false to skip initImmersionBar; mImmersionBar then stays null, which
        // onDestroy checks for.
        return true;
    }

    /**
     * 统计代码
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        VLogUtils.d("执行的方法",getLocalClassName()+"---onResume");
    }
    @Override
    public void onPause() {
        super.onPause();
        // Cancels any FollowIosToast still showing as the activity leaves the foreground;
        // MobclickAgent.onPause pairs with the onResume call above.
        FollowIosToast.cancelToast();//关闭提示
        MobclickAgent.onPause(this);
        VLogUtils.d("执行的方法",getLocalClassName()+"---onPause");
    }

    /**
     * 销毁任务
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isDestroyed()){
            if (mImmersionBar != null)
                mImmersionBar.removeSupportAllView();
            VLogUtils.d("执行的方法",getLocalClassName()+"---onDestroy");
        }
    }

    /**
     * 跳转
     *
     * @param cla 跳转的活动
     */
    public void startMyActivity(Class<?> cla) {
        // Uses baseActivity as the Intent context, so it only works once onCreate has assigned it.
        startActivity(new Intent(baseActivity, cla));
    }
}
