/*
 * Draws a filled circle with centred bold text, sized from the view's own bounds since there is no
 * onMeasure override. The fill is either one colour or a diagonal gradient, chosen by singleColor
 * at draw time. Setters only store values and invalidate.
 */
package com.lantevan.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round task badge with a number in the middle, filled with one colour or with a diagonal
 * gradient from a start to an end colour.
 */
public class ShapeTaskView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Single-colour mode by default; setGradientColor does not switch it, so setSingleColor(false)
     * is also needed for the gradient to show.
     */
    private boolean singleColor = true;
    private int color = Color.LTGRAY;
    private int startColor = Color.LTGRAY;
    private int endColor = Color.LTGRAY;
    private String centerText = "";

    public ShapeTaskView(Context context) {
        this(context, null);
    }

    public ShapeTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setSingleColor(boolean singleColor) {
        this.singleColor = singleColor;
        invalidate();
    }

    /**
     * The fill while in single-colour mode.
     */
    public void setSingleColors(int color) {
        this.color = color;
        invalidate();
    }

    public void setCenterText(String text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /**
     * Sets the text and the gradient used while not in single-colour mode.
     */
    public void setGradientColor(String text, int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        // Going through setCenterText applies the null-to-"" rule and triggers the redraw.
        setCenterText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // The circle fits the shorter side, so a non-square view still draws a circle, centred.
        float radius = Math.min(width, height) / 2f;
        if (singleColor) {
            fillPaint.setShader(null);
            fillPaint.setColor(color);
        } else {
            // Gradient runs from the top-left corner to the bottom-right corner of the view; a new
            // shader is built on every draw.
            fillPaint.setShader(new LinearGradient(0, 0, width, height, startColor, endColor, Shader.TileMode.CLAMP));
        }
        canvas.drawCircle(width / 2f, height / 2f, radius, fillPaint);
        // Text size equals the radius: a 40px view gives radius 20 and 20px text.
        textPaint.setTextSize(radius);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the glyph box vertically by offsetting the baseline by half of ascent plus
        // descent.
        float baseline = height / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(centerText, width / 2f, baseline, textPaint);
    }
}
