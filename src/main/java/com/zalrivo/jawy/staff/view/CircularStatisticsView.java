/*
 * Draws up to four concentric rings, outermost first, each a grey full circle under a coloured arc
 * that starts at the top and sweeps clockwise by its percentage. setPercentage and setCircleWidth
 * only store values and invalidate, so the next onDraw picks them up.
 */
package com.zalrivo.jawy.staff.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 统计圆环：四个同心圆环，每个按百分比画出一段弧
 */
public class CircularStatisticsView extends View {
    private static final int[] COLORS = {
            Color.parseColor("#3bb72a"), Color.parseColor("#2f8fe8"),
            Color.parseColor("#f5a623"), Color.parseColor("#e84c3d")
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int circleWidth = 20;
    private int[] percentages = new int[4];

    public CircularStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCircleWidth(int px) {
        this.circleWidth = px;
        invalidate();
    }

    public void setPercentage(int p0, int p1, int p2, int p3) {
        percentages = new int[]{p0, p1, p2, p3};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius runs to the middle of the stroke, so half the stroke width is taken off to
        // keep the outer ring inside the view.
        float radius = Math.min(cx, cy) - circleWidth / 2f;
        paint.setStrokeWidth(circleWidth);
        // Stops early once the radius is no longer positive. Example: a 200px square with width 20
        // gives radii 90, 60, 30 and 0, so only three rings are drawn.
        for (int i = 0; i < 4 && radius > 0; i++) {
            rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setColor(Color.parseColor("#eeeeee"));
            canvas.drawArc(rect, 0, 360, false, paint);
            paint.setColor(COLORS[i]);
            // -90 degrees is twelve o'clock; 25 percent sweeps 360 * 25 / 100 = 90 degrees.
            canvas.drawArc(rect, -90, 360f * percentages[i] / 100, false, paint);
            // A step of 1.5 widths leaves a gap of half a width between rings.
            radius -= circleWidth * 1.5f;
        }
    }
}
