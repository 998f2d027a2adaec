/*
 * Stand-in for the badge library (q.rorbin.badgeview), which no registry here serves. The badge
 * draws in its target's overlay, so the target stays where it is in its layout: a red circle at
 * the gravity's corner with the count in white ("99+" above 99), a plain dot for a negative
 * count, and nothing for 0.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {

    private int mBadgeNumber;
    private int mBadgeGravity = Gravity.END | Gravity.TOP;
    private float mBadgeTextSize;
    private float mGravityOffsetX;
    private float mGravityOffsetY;
    private View mTargetView;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable mDrawable = new BadgeDrawable();

    public QBadgeView(Context context) {
        super(context);
        mBadgeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The library instead takes the target out of its parent and puts it, together with the badge
     * view, into a new container at the same index with the same layout params; this stub leaves
     * the view tree as it is.
     */
    @Override
    public Badge bindTarget(View targetView) {
        if (mTargetView != null) {
            mTargetView.getOverlay().remove(mDrawable);
        }
        mTargetView = targetView;
        if (targetView != null) {
            mDrawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
            targetView.getOverlay().add(mDrawable);
            targetView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (v == mTargetView) {
                        mDrawable.setBounds(0, 0, right - left, bottom - top);
                    }
                }
            });
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mBadgeGravity = gravity;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float scale = isDpValue ? getResources().getDisplayMetrics().density : 1f;
        mGravityOffsetX = offsetX * scale;
        mGravityOffsetY = offsetY * scale;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mBadgeTextSize = isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size;
        refresh();
        return this;
    }

    private void refresh() {
        mDrawable.invalidateSelf();
        if (mTargetView != null) {
            mTargetView.invalidate();
        }
    }

    private String badgeText() {
        return mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            if (mBadgeNumber == 0) {
                return;
            }
            Rect bounds = getBounds();
            mTextPaint.setTextSize(mBadgeTextSize);
            float pad = mBadgeTextSize / 3;
            float height;
            float width;
            if (mBadgeNumber < 0) {
                height = width = mBadgeTextSize / 2;
            } else {
                height = mBadgeTextSize + pad;
                width = Math.max(height, mTextPaint.measureText(badgeText()) + 2 * pad);
            }
            int horizontal = Gravity.getAbsoluteGravity(mBadgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = mBadgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
            // the offsets move the badge in from the gravity's edges
            float left = horizontal == Gravity.LEFT ? bounds.left + mGravityOffsetX
                    : horizontal == Gravity.CENTER_HORIZONTAL ? bounds.centerX() - width / 2 + mGravityOffsetX
                    : bounds.right - width - mGravityOffsetX;
            float top = vertical == Gravity.BOTTOM ? bounds.bottom - height - mGravityOffsetY
                    : vertical == Gravity.CENTER_VERTICAL ? bounds.centerY() - height / 2 + mGravityOffsetY
                    : bounds.top + mGravityOffsetY;
            canvas.drawRoundRect(left, top, left + width, top + height, height / 2, height / 2, mBackgroundPaint);
            if (mBadgeNumber > 0) {
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                float baseline = top + height / 2 - (fm.ascent + fm.descent) / 2;
                canvas.drawText(badgeText(), left + width / 2, baseline, mTextPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
