/*
 * Draws a horizontal progress bar with a thumb, all in onDraw, using six Paint objects and one
 * reused RectF. Setters store state and call invalidate. The start-text size setter also calls
 * requestLayout, because onMeasure derives the desired height from the text line heights and the
 * thumb diameter. onDraw and onTouchEvent share trackLeft and trackRight, so the drawn track and
 * the touch mapping use the same pixel range. Touch changes progress only after setClick(true).
 */
package com.lantevan.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Task progress bar: a rounded track with the reached part filled (one colour, or a gradient from
 * the start to the end colour), a round thumb at the reached point with the content text (e.g.
 * the amount reached) above it, the start text under the left end and the end text (the goal)
 * under the right end. With setClick(true) the user can drag the progress.
 */
public class MSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint startTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint endTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Pixels per dp, read once; trackHeight, thumbRadius and the 4dp gaps are derived from it.
     */
    private final float density;

    /**
     * Kept at 1 or more by setMaxValue, so the divisions by maxValue in onDraw and in the touch
     * mapping never divide by zero.
     */
    private int maxValue = 100;
    private int progress;
    private int progressMargin;
    private boolean gradient;
    private boolean clickable;
    private int colorProgressStart = 0xFFDD5757;
    private int colorProgressEnd = 0xFF8C38FF;
    private String startProgressText = "";
    private String endProgressText = "";
    private String content = "";

    public MSeekBar(Context context) {
        this(context, null);
    }

    public MSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(0xFFFFD750);
        progressPaint.setColor(colorProgressStart);
        thumbPaint.setColor(Color.WHITE);
        // 12sp converted with scaledDensity, so all three texts follow the user's font-size
        // setting.
        float textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        startTextPaint.setTextSize(textSize);
        startTextPaint.setColor(0xFF666666);
        contentPaint.setTextSize(textSize);
        contentPaint.setColor(0xFFE9B813);
        contentPaint.setTextAlign(Paint.Align.CENTER);
        endTextPaint.setTextSize(textSize);
        endTextPaint.setColor(0xFFD63F3F);
        // Right alignment makes the x passed to drawText the text's right edge, which lets onDraw
        // anchor the end text at the right inset.
        endTextPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setStartProgressText(String text) {
        // Null becomes "" because onDraw passes these strings straight to drawText and
        // measureText.
        startProgressText = text == null ? "" : text;
        invalidate();
    }

    public void setStartProgressTextColor(int color) {
        startTextPaint.setColor(color);
        invalidate();
    }

    /**
     * Text size of the start text, in pixels.
     */
    public void setStartProgressTextSize(int size) {
        startTextPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setEndProgressText(String text) {
        endProgressText = text == null ? "" : text;
        invalidate();
    }

    public void setEndTextColor(int color) {
        endTextPaint.setColor(color);
        invalidate();
    }

    /**
     * Colour of the content text above the thumb.
     */
    public void setNormalTextColor(int color) {
        contentPaint.setColor(color);
        invalidate();
    }

    /**
     * The text above the thumb.
     */
    public void setmContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        // Re-applies the current progress under the new maximum: with progress 80, setMaxValue(50)
        // leaves progress at 50; setMaxValue(0) stores 1.
        this.maxValue = Math.max(1, maxValue);
        setProgress(progress);
    }

    /**
     * Sets the progress, clamped to 0 .. max.
     */
    public void setProgress(int progress) {
        // For example, with maxValue 100, -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(maxValue, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Space in pixels left free at both ends of the track.
     */
    public void setProgressMargin(int margin) {
        progressMargin = Math.max(0, margin);
        invalidate();
    }

    /**
     * Track colour.
     */
    public void setColorBg(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    /**
     * Whether the reached part is a gradient (true) or the start colour alone.
     */
    public void setIeGradient(boolean gradient) {
        this.gradient = gradient;
        invalidate();
    }

    /**
     * Whether the user may drag the progress.
     */
    public void setClick(boolean clickable) {
        // Only changes touch handling, so no redraw is requested.
        this.clickable = clickable;
    }

    public void setColorProgressStart(int color) {
        // Stored only; onDraw sets progressPaint from it on every draw, so the new colour shows on
        // the next frame.
        colorProgressStart = color;
        invalidate();
    }

    public void setColorProgressEnd(int color) {
        colorProgressEnd = color;
        invalidate();
    }

    private float trackHeight() {
        return 10 * density;
    }

    private float thumbRadius() {
        return 8 * density;
    }

    /**
     * Full text height from the font metrics; ascent is negative, so descent - ascent is positive.
     */
    private float lineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float gap = 4 * density;
        // Stacks content line, gap, thumb diameter, gap and the taller bottom text, plus padding.
        // At density 2 with 24px lines that is 24 + 8 + 32 + 8 + 24 = 96px before padding;
        // resolveSize then honours an exact or at-most height from the parent.
        float desired = lineHeight(contentPaint) + gap + 2 * thumbRadius() + gap
                + Math.max(lineHeight(startTextPaint), lineHeight(endTextPaint)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(desired), heightMeasureSpec));
    }

    private float trackLeft() {
        // Inset by the thumb radius so the thumb at 0 or at max stays fully inside the view.
        return getPaddingLeft() + progressMargin + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - progressMargin - thumbRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = 4 * density;
        float left = trackLeft();
        // Clamped so a view too narrow for margins and thumb draws an empty track instead of an
        // inverted one.
        float right = Math.max(left, trackRight());
        float centerY = getPaddingTop() + lineHeight(contentPaint) + gap + thumbRadius();
        float half = trackHeight() / 2f;
        rect.set(left, centerY - half, right, centerY + half);
        canvas.drawRoundRect(rect, half, half, trackPaint);

        // Linear position of the thumb: with left 20, right 220, progress 25 and max 100, reached
        // = 20 + 200 * 25 / 100 = 70.
        float reached = left + (right - left) * progress / maxValue;
        if (progress > 0) {
            if (gradient) {
                // The gradient spans the whole track, so the colour at a point depends on its x,
                // not on progress; a new shader is built on each draw.
                progressPaint.setShader(new LinearGradient(left, 0, right, 0, colorProgressStart, colorProgressEnd, Shader.TileMode.CLAMP));
            } else {
                progressPaint.setShader(null);
                progressPaint.setColor(colorProgressStart);
            }
            // Fill is at least trackHeight wide, so a tiny progress still draws a rounded cap
            // instead of a sliver.
            rect.set(left, centerY - half, Math.max(reached, left + trackHeight()), centerY + half);
            canvas.drawRoundRect(rect, half, half, progressPaint);
        }
        thumbPaint.setColor(Color.WHITE);
        canvas.drawCircle(reached, centerY, thumbRadius(), thumbPaint);
        // Shader cleared so the inner dot is solid start colour; this also leaves progressPaint
        // solid for the next draw.
        progressPaint.setShader(null);
        progressPaint.setColor(colorProgressStart);
        canvas.drawCircle(reached, centerY, thumbRadius() / 2f, progressPaint);

        // Subtracting the negative ascent puts the text top at the top padding.
        float contentBaseline = getPaddingTop() - contentPaint.getFontMetrics().ascent;
        float contentHalf = contentPaint.measureText(content) / 2f;
        // Keeps the centred content text inside the padding: width 300, no padding, text 60 wide
        // gives x between 30 and 270, so reached 10 draws at 30.
        float contentX = Math.max(getPaddingLeft() + contentHalf, Math.min(reached, getWidth() - getPaddingRight() - contentHalf));
        canvas.drawText(content, contentX, contentBaseline, contentPaint);

        float bottomTop = centerY + thumbRadius() + gap;
        canvas.drawText(startProgressText, getPaddingLeft() + progressMargin, bottomTop - startTextPaint.getFontMetrics().ascent, startTextPaint);
        canvas.drawText(endProgressText, getWidth() - getPaddingRight() - progressMargin, bottomTop - endTextPaint.getFontMetrics().ascent, endTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When dragging is off, events go to the default View handling.
        if (!clickable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float left = trackLeft();
                // right is at least left + 1, so the division below cannot be by zero on a narrow
                // view.
                float right = Math.max(left + 1, trackRight());
                // fraction may fall outside 0 .. 1 when the finger is past either end; setProgress
                // clamps the result. With left 20, right 220, x 120 and max 100, fraction 0.5
                // gives progress 50.
                float fraction = (event.getX() - left) / (right - left);
                setProgress(Math.round(fraction * maxValue));
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
                    // Stops a scrolling parent from taking over the drag once it has started on
                    // this bar.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning true keeps the following move and up events coming to this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
