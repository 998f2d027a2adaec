/*
 * Draws a rounded sale-progress bar in onDraw from a single clamped percentage: a full-width
 * track, a filled part proportional to progress, and a centred label. The default height is 14dp,
 * and the label size and corner radius follow the actual height.
 */
package com.lantevan.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal sale progress (0 to 100) of a limited-time item: a pale red track, the sold part in
 * red, and "已抢N%" written on it.
 */
public class ProgressBarLimitTime extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public ProgressBarLimitTime(Context context) {
        this(context, null);
    }

    public ProgressBarLimitTime(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarLimitTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0xFFFBD3D3);
        progressPaint.setColor(0xFFD63F3F);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the percentage sold; values outside 0 to 100 are clamped.
     */
    public void setProgress(int progress) {
        // For example, -10 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0) {
            // Fill width is at least the height, so small values still show a full round cap:
            // width 200, height 14, progress 3 gives 6, which is raised to 14.
            rect.set(0, 0, Math.max(height, width * progress / 100f), height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        // Text size follows the bar: 70% of a 14px height is about 9.8px.
        textPaint.setTextSize(height * 0.7f);
        // Above 50% the fill reaches past the centre where the label sits, so the label turns
        // white to contrast with the red; otherwise it is red on the pale track.
        textPaint.setColor(progress > 50 ? Color.WHITE : 0xFFD63F3F);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifts the baseline by half of ascent plus descent so the text's glyph box is centred
        // vertically.
        float baseline = height / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText("已抢" + progress + "%", width / 2f, baseline, textPaint);
    }
}
