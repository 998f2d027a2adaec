/*
 * Positions up to eight coin bubbles and one fixed more-bubble inside a FrameLayout by hand, and
 * animates the coins with a repeating CountDownTimer. setWaters rebuilds two parallel lists, the
 * beans and their TextViews. These share indexes with each other and with SPOTS, and onLayout, the
 * timer and removeCoin all rely on that pairing. The timer runs only while there are coins and the
 * view is attached. setWaters and onAttachedToWindow start it, and it stops when the last coin
 * goes or the view is detached. Taps reach the listeners before any removal.
 */
package com.lantevan.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lantevan.modal.GoldCoinBean;
import com.lantevan.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Floating coins ("water drops") over the bonus header, one per GoldCoinBean, at up to eight
 * fixed spots, bobbing up and down, plus a "更多" bubble. Tapping a coin tells the grab listener;
 * a claimable coin then disappears, a type 5 coin (not yet claimable, drawn grey) stays.
 */
public class WaterView extends FrameLayout {

    public interface OnCoinClickListener {
        void onClick(GoldCoinBean bean);
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    /**
     * Centre of each coin spot as fractions of the view's width and height.
     */
    private static final float[][] SPOTS = {
            {0.12f, 0.30f}, {0.30f, 0.15f}, {0.50f, 0.28f}, {0.70f, 0.15f},
            {0.88f, 0.30f}, {0.20f, 0.62f}, {0.45f, 0.70f}, {0.75f, 0.62f}};
    /**
     * Bean type that is drawn grey and left in place when tapped.
     */
    private static final int LOCKED_TYPE = 5;
    /**
     * Interval between bob updates; at 50 ms, one 2 s bob takes 40 updates.
     */
    private static final long TICK_MS = 50;
    /**
     * A day-long timer whose onFinish restarts it, so the bobbing goes on for as long as the timer
     * is not cancelled.
     */
    private static final long TIMER_SPAN_MS = 24 * 60 * 60 * 1000L;

    /**
     * Drives the bobbing; runs while coins are shown. Owners cancel it when they are destroyed.
     */
    public CountDownTimer countDownTimer;

    /**
     * Beans on show, at most SPOTS.length; index i here pairs with coinViews index i and spot
     * SPOTS[i].
     */
    private final List<GoldCoinBean> waters = new ArrayList<>();
    private final List<TextView> coinViews = new ArrayList<>();
    private final TextView moreView;
    private final int coinSize;
    private OnCoinClickListener coinClickListener;
    private OnMoreClickListener moreClickListener;
    /**
     * Counts ticks across timer restarts and is not reset, so the bob phase carries on where it
     * was.
     */
    private long tick;

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Side of every bubble, coins and more alike: 46 dp in pixels.
        coinSize = DensityUtils.dip2px(context, 46);
        moreView = makeBubble("更多", 0xFF8C38FF);
        moreView.setOnClickListener(v -> {
            if (moreClickListener != null) {
                moreClickListener.onMoreClick();
            }
        });
        addView(moreView, new LayoutParams(coinSize, coinSize));
    }

    public void setGrabCoinListener(OnCoinClickListener listener) {
        coinClickListener = listener;
    }

    public void setMoreClickListener(OnMoreClickListener listener) {
        moreClickListener = listener;
    }

    /**
     * Shows these coins instead of the current ones; only the first eight get a spot.
     */
    public void setWaters(List<GoldCoinBean> beans) {
        // Only coin views are removed; moreView stays a child across calls.
        for (TextView view : coinViews) {
            removeView(view);
        }
        coinViews.clear();
        waters.clear();
        if (beans != null) {
            for (GoldCoinBean bean : beans) {
                // Nulls are dropped and beans past the eighth are ignored, so SPOTS[i] in onLayout
                // is always in range.
                if (bean != null && waters.size() < SPOTS.length) {
                    waters.add(bean);
                }
            }
        }
        for (final GoldCoinBean bean : waters) {
            boolean locked = bean.getType() == LOCKED_TYPE;
            final TextView coin = makeBubble(String.valueOf(bean.getAmt()), locked ? 0xFFB3B9B9 : 0xFFE9B813);
            // bean's type is read again at tap time, so a type change on the same object after
            // this call decides whether the coin is removed.
            coin.setOnClickListener(v -> {
                if (coinClickListener != null) {
                    coinClickListener.onClick(bean);
                }
                if (bean.getType() != LOCKED_TYPE) {
                    removeCoin(bean);
                }
            });
            coinViews.add(coin);
            addView(coin, new LayoutParams(coinSize, coinSize));
        }
        // New children need positions from onLayout. startFloating restarts the timer for the new
        // list, or leaves it stopped when the list is empty.
        requestLayout();
        startFloating();
    }

    /**
     * Removes the shown coin with this id, if any.
     */
    public void removeWater(String id) {
        // Iterates a copy because removeCoin shrinks waters; only the first bean with a matching
        // non-null id is removed.
        for (GoldCoinBean bean : new ArrayList<>(waters)) {
            if (bean.getId() != null && bean.getId().equals(id)) {
                removeCoin(bean);
                return;
            }
        }
    }

    private void removeCoin(GoldCoinBean bean) {
        // indexOf matches by equals; the same index is then removed from both lists to keep them
        // paired.
        int index = waters.indexOf(bean);
        if (index < 0) {
            return;
        }
        removeView(coinViews.remove(index));
        waters.remove(index);
        // With no coins left there is nothing to animate.
        if (waters.isEmpty()) {
            stopFloating();
        }
    }

    private TextView makeBubble(String text, int color) {
        TextView bubble = new TextView(getContext());
        bubble.setText(text);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(12);
        bubble.setGravity(Gravity.CENTER);
        bubble.setSingleLine(true);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        bubble.setBackground(circle);
        return bubble;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Each coin is centred at its spot's fractions of the size; in a 300 x 200 view the first
        // coin centres at (36, 60).
        for (int i = 0; i < coinViews.size(); i++) {
            placeAt(coinViews.get(i), SPOTS[i][0] * width, SPOTS[i][1] * height);
        }
        // The more bubble is centred on the bottom-right corner, which would put half of it
        // outside; placeAt's clamp pulls it back flush into the corner, at left = width -
        // coinSize.
        placeAt(moreView, width - coinSize / 2f, height - coinSize / 2f);
    }

    private void placeAt(View view, float centerX, float centerY) {
        int l = Math.round(centerX - coinSize / 2f);
        int t = Math.round(centerY - coinSize / 2f);
        // Keeps each bubble inside the view; if the view is smaller than a bubble, it is pinned at
        // 0.
        l = Math.max(0, Math.min(l, Math.max(0, getWidth() - coinSize)));
        t = Math.max(0, Math.min(t, Math.max(0, getHeight() - coinSize)));
        view.layout(l, t, l + coinSize, t + coinSize);
    }

    private void startFloating() {
        // Cancels any running timer first, so two timers never drive the same views.
        stopFloating();
        if (waters.isEmpty()) {
            return;
        }
        final float amplitude = DensityUtils.dip2px(getContext(), 4);
        countDownTimer = new CountDownTimer(TIMER_SPAN_MS, TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick advances the phase by 50 * 2π / 2000 = 0.05π radians, so 40 ticks make
                // one cycle; adding i puts neighbours one radian apart.
                tick++;
                for (int i = 0; i < coinViews.size(); i++) {
                    // Neighbouring coins move out of step, one full bob every 2 s.
                    double phase = tick * TICK_MS * 2 * Math.PI / 2000.0 + i;
                    // Translation moves only the drawing, so the positions from onLayout are kept;
                    // the offset swings between -amplitude and +amplitude (4 dp).
                    coinViews.get(i).setTranslationY((float) (Math.sin(phase) * amplitude));
                }
            }

            @Override
            public void onFinish() {
                // A day has passed: keep bobbing.
                start();
            }
        };
        countDownTimer.start();
    }

    private void stopFloating() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the timer from updating a detached view; onAttachedToWindow restarts
        // it.
        stopFloating();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when coins remain and no timer is running, so an existing timer is kept.
        if (countDownTimer == null && !waters.isEmpty()) {
            startFloating();
        }
    }
}
