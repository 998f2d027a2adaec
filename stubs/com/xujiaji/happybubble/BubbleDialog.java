/*
 * Stand-in for HappyBubble (com.xujiaji.happybubble), which no registry here serves. A dialog
 * whose content sits in a bubble placed beside the clicked view (above it for Position.TOP), its
 * tail pointing at the view; tapping outside closes it.
 */
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {

    public enum Position { LEFT, TOP, RIGHT, BOTTOM }

    private BubbleLayout mBubbleLayout;
    private View mClickedView;
    private View mContentView;
    private Position mPosition = Position.TOP;
    private boolean mCalBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        mBubbleLayout = new BubbleLayout(context);
    }

    /** Whether the status bar height is taken off the anchor's screen position. */
    public BubbleDialog calBar(boolean cal) {
        mCalBar = cal;
        return this;
    }

    public BubbleDialog setTransParentBackground() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        mPosition = position;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        mBubbleLayout = bubbleLayout;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        mClickedView = view;
        return this;
    }

    public BubbleDialog addContentView(View view) {
        mContentView = view;
        return this;
    }

    @Override
    public void show() {
        switch (mPosition) {
            case LEFT:
                mBubbleLayout.setLook(BubbleLayout.Look.RIGHT);
                break;
            case RIGHT:
                mBubbleLayout.setLook(BubbleLayout.Look.LEFT);
                break;
            case BOTTOM:
                mBubbleLayout.setLook(BubbleLayout.Look.TOP);
                break;
            default:
                mBubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
                break;
        }
        if (mContentView != null && mContentView.getParent() == null) {
            mBubbleLayout.addView(mContentView);
        }
        if (mBubbleLayout.getParent() == null) {
            setContentView(mBubbleLayout);
        }
        place();
        super.show();
    }

    private void place() {
        Window window = getWindow();
        if (window == null || mClickedView == null) {
            return;
        }
        int[] location = new int[2];
        mClickedView.getLocationOnScreen(location);
        if (mCalBar) {
            int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                location[1] -= getContext().getResources().getDimensionPixelSize(id);
            }
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mBubbleLayout.measure(unspecified, unspecified);
        int w = mBubbleLayout.getMeasuredWidth();
        int h = mBubbleLayout.getMeasuredHeight();
        int anchorW = mClickedView.getWidth();
        int anchorH = mClickedView.getHeight();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        switch (mPosition) {
            case LEFT:
                lp.x = location[0] - w;
                lp.y = location[1] + (anchorH - h) / 2;
                break;
            case RIGHT:
                lp.x = location[0] + anchorW;
                lp.y = location[1] + (anchorH - h) / 2;
                break;
            case BOTTOM:
                lp.x = location[0] + (anchorW - w) / 2;
                lp.y = location[1] + anchorH;
                break;
            default:
                lp.x = location[0] + (anchorW - w) / 2;
                lp.y = location[1] - h;
                break;
        }
        // The bubble is only pushed back inside the left and top screen edges, and its tail stays
        // centred on its side, so after that shift the tail may not point at the clicked view;
        // HappyBubble moves the tail along the bubble to keep it aimed at the view.
        lp.x = Math.max(0, lp.x);
        lp.y = Math.max(0, lp.y);
        window.setAttributes(lp);
    }
}
