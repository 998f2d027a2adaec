/*
 * Stand-in for HappyBubble (com.xujiaji.happybubble), which no registry here serves:
 * a rounded box in the bubble colour with a pointed tail ("look") on one side, holding the
 * bubble's content.
 */
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    public enum Look { LEFT, TOP, RIGHT, BOTTOM }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Look mLook = Look.BOTTOM;
    private int mLookLength;
    private final int mRadius;
    private final int mPad;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint.setColor(Color.WHITE);
        mRadius = Util.dpToPx(context, 6);
        mPad = Util.dpToPx(context, 8);
        mLookLength = Util.dpToPx(context, 10);
        updatePadding();
    }

    public void setBubbleColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setLookLength(int lookLength) {
        mLookLength = lookLength;
        updatePadding();
    }

    void setLook(Look look) {
        mLook = look;
        updatePadding();
    }

    private void updatePadding() {
        setPadding(mPad + (mLook == Look.LEFT ? mLookLength : 0), mPad + (mLook == Look.TOP ? mLookLength : 0),
                mPad + (mLook == Look.RIGHT ? mLookLength : 0), mPad + (mLook == Look.BOTTOM ? mLookLength : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        RectF box = new RectF(mLook == Look.LEFT ? mLookLength : 0, mLook == Look.TOP ? mLookLength : 0,
                w - (mLook == Look.RIGHT ? mLookLength : 0), h - (mLook == Look.BOTTOM ? mLookLength : 0));
        canvas.drawRoundRect(box, mRadius, mRadius, mPaint);
        mPath.reset();
        float half = mLookLength;
        switch (mLook) {
            case TOP:
                mPath.moveTo(w / 2 - half, box.top);
                mPath.lineTo(w / 2, 0);
                mPath.lineTo(w / 2 + half, box.top);
                break;
            case LEFT:
                mPath.moveTo(box.left, h / 2 - half);
                mPath.lineTo(0, h / 2);
                mPath.lineTo(box.left, h / 2 + half);
                break;
            case RIGHT:
                mPath.moveTo(box.right, h / 2 - half);
                mPath.lineTo(w, h / 2);
                mPath.lineTo(box.right, h / 2 + half);
                break;
            default:
                mPath.moveTo(w / 2 - half, box.bottom);
                mPath.lineTo(w / 2, h);
                mPath.lineTo(w / 2 + half, box.bottom);
                break;
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
