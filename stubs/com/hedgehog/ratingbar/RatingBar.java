/*
 * Stand-in for the rating bar library (com.hedgehog.ratingbar), which no registry here serves. A
 * row of five stars drawn as text, filled up to the rating; tapping the n-th star sets the rating
 * to n and tells the listener.
 */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILL = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFCCCCCC;

    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * This stub reads nothing from attrs and always shows five text stars, unlike the library's
     * RatingBar, which takes its star count, star images and size from XML attributes.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int count = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(count);
                    }
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStar(float starCount) {
        int filled = Math.round(Math.max(0, Math.min(STAR_COUNT, starCount)));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < filled ? COLOR_FILL : COLOR_EMPTY);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
