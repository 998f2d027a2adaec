package com.lantevan.view.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import java.util.Locale;

/**
 * Shows the time left as "HH:MM:SS" and counts it down each second to "00:00:00". Hours go past
 * 24 when needed (e.g. "36:00:00").
 */
public class CountdownView extends AppCompatTextView {
    private CountDownTimer timer;
    /**
     * elapsedRealtime at which the running countdown ends, or 0 when none runs.
     */
    private long endAt;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        show(0);
    }

    /**
     * Starts counting down from millis, replacing any running countdown. Zero or less shows
     * "00:00:00" at once.
     */
    public void start(long millis) {
        stop();
        if (millis <= 0) {
            show(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        run(millis);
    }

    private void run(long millis) {
        show(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                endAt = 0;
                show(0);
            }
        };
        timer.start();
    }

    public void stop() {
        endAt = 0;
        pause();
    }

    private void pause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long millis) {
        // Rounds up, so the last second shows "00:00:01" rather than zero.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    /**
     * The timer is paused while the view is off screen and picks up the real time left when it
     * comes back.
     */
    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null && endAt > 0) {
            long left = endAt - SystemClock.elapsedRealtime();
            if (left > 0) {
                run(left);
            } else {
                endAt = 0;
                show(0);
            }
        }
    }
}
