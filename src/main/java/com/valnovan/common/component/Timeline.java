/*
 * Draws one vertical timeline segment: a line from the top to the centre, a line from the centre
 * to the bottom, and a filled dot at the centre. Either half can be swapped for any drawable, or
 * set to null so that half is not drawn.
 */
package com.valnovan.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间轴：一条竖线和中间的圆点。圆点上方为起始线，下方为结束线，传入null则不画该段。
 */
public class Timeline extends View {

    private static final int LINE_COLOR = Color.parseColor("#90A4AE");
    private static final int MARKER_COLOR = Color.parseColor("#1565C0");

    /**
     * Both halves start as the same solid line colour, and the setters below replace them.
     */
    private Drawable startLine = new ColorDrawable(LINE_COLOR);
    private Drawable finishLine = new ColorDrawable(LINE_COLOR);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public Timeline(Context context) {
        this(context, null);
    }

    public Timeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns dp sizes into pixels for the line width and the dot radius.
        density = context.getResources().getDisplayMetrics().density;
        markerPaint.setColor(MARKER_COLOR);
    }

    public void setStartLine(Drawable startLine) {
        this.startLine = startLine;
        // Invalidate so the new drawable is painted on the next frame.
        invalidate();
    }

    public void setFinishLine(Drawable finishLine) {
        this.finishLine = finishLine;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Half the line width is one dp rounded and never under one pixel. At density 1.5 it is 2
        // px, so the line is 4 px wide.
        int halfLine = Math.max(1, Math.round(density));
        // Dot radius is 5 dp, for example 15 px at density 3.
        float radius = 5 * density;
        if (startLine != null) {
            startLine.setBounds(centerX - halfLine, 0, centerX + halfLine, centerY);
            startLine.draw(canvas);
        }
        if (finishLine != null) {
            finishLine.setBounds(centerX - halfLine, centerY, centerX + halfLine, getHeight());
            finishLine.draw(canvas);
        }
        // The dot is drawn last so it covers the two line ends that meet at the centre.
        canvas.drawCircle(centerX, centerY, radius, markerPaint);
    }
}
