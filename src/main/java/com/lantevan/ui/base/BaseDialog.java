/*
 * Base dialog in which every constructor sets the subclass layout from getLayoutId and then calls
 * findViews, so the views exist as soon as construction ends. The setWindowParams helpers rewrite
 * the width, height and gravity of the dialog window.
 */
package com.lantevan.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

public abstract   class BaseDialog extends Dialog {

    public Context mContext;

    /**
     * getLayoutId and findViews run inside this super constructor, before the subclass's field
     * initializers and constructor body, so subclass fields still hold their defaults at that
     * point.
     */
    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
        setContentView(getLayoutId()); // 子类布局
        findViews();
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        setContentView(getLayoutId());
        findViews();
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        setContentView(getLayoutId());
        findViews();
    }

    protected  abstract int getLayoutId();

    protected abstract void findViews();

    /** Window 设置 */
    protected abstract void setWindowParam();


    public void setWindowParams(int gravity) {

        // For example, Gravity.BOTTOM gives width MATCH_PARENT, height WRAP_CONTENT, anchored at
        // the bottom edge.
        setWindowParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, gravity);
    }

    public void setWindowParams(int width, int height, int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        window.setAttributes(params);
    }


}
