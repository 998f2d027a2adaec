/*
 * Shows a full-screen popup with two choices: leaving, which dismisses the popup and finishes the
 * hosting Activity, or continuing, which only dismisses it. The constructor inflates the layout
 * and wires both buttons. It also installs a touch listener that dismisses the popup when a finger
 * is lifted above or below the inner pop_layout. showPop does not show the popup at once; it posts
 * a message, and the handler turns that message into showAtLocation, centred over the decor view
 * of the activity held by the application bean.
 */
package com.lantevan.popwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lantevan.hjshop.R;
import com.solmera.app.WXApplication;
import com.zh.androidtweak.utils.VLogUtils;
import com.zh.custom_view.commonshapeview.CommonShapeButton;

public class StrollContinuePop extends PopupWindow {

    private View mMenuView;
    private CommonShapeButton csbLeave, csbContinue;
    private Context context;

    public StrollContinuePop(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup's size comes from the setWidth and setHeight
        // calls below rather than from the root's XML layout params.
        mMenuView = inflater.inflate(R.layout.pop_stroll_continue, null);
        csbContinue = mMenuView.findViewById(R.id.csb_continue);
        csbLeave = mMenuView.findViewById(R.id.csb_leave);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // 设置SelectPicPopupWindow弹出窗体的view
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow的显示宽高为充满父窗体
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // 设置弹出动画
        this.setAnimationStyle(R.style.showPopupAnimation);
        // 离开：关闭弹窗并结束当前页面
        csbLeave.setOnClickListener(v -> {
            dismiss();
            ((Activity) context).finish();
        });
        csbContinue.setOnClickListener(v -> {
            dismiss();
        });
        // 当点击pop_layout范围以外的区域时弹出框消失
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            // Because the content fills the window, taps outside the visible card still land here.
            // Only the vertical bounds of pop_layout are tested, only on ACTION_UP, and every
            // event is consumed by returning true.
            public boolean onTouch(View v, MotionEvent event) {
                //获取控件的上坐标
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                //获取控件的下坐标
                int bottom = mMenuView.findViewById(R.id.pop_layout).getBottom();
                //判断是否点击 是否点击到子控件上
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //不处于控件的上坐标到下坐标的范围
                    if (y < top || y > bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * The anchor comes from the activity held by the application bean, not from the context passed
     * to the constructor, so that activity must be set and have a window when the message arrives.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                StrollContinuePop.this.showAtLocation(WXApplication.getInstance().getApplicationBean().getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                StrollContinuePop.this.update();
            }
        }
    };

    public void showPop() {
        try {
            // The what value 0 must match the check in handleMessage, which ignores any other
            // value; the popup appears about 50 ms later, not when this returns.
            popupHandler.sendEmptyMessageDelayed(0, 50);
        } catch (Exception e) {
            VLogUtils.e(e.getMessage());
        }
    }
}
