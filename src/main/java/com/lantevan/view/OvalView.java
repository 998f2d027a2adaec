package com.lantevan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout painted in one colour whose bottom edge bows down in an arc, as the coloured
 * band behind the home banner. The arc takes the bottom fifth of the height.
 */
public class OvalView extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public OvalView(Context context) {
        this(context, null);
    }

    public OvalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        setWillNotDraw(false);
    }

    /**
     * Sets the colour; call invalidate (or postInvalidate) to repaint.
     */
    public void setBgColor(int color) {
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float arcTop = height * 0.8f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, arcTop);
        path.quadTo(width / 2f, height + (height - arcTop), 0, arcTop);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
