/*
 * A view that draws five stars from one shared star path, filling those whose index is below
 * starMark. A touch picks a whole-star mark from the finger's x position, stores it and reports it
 * to the listener. setOnClickCan(false) makes the bar ignore touches, and setStarMark sets the
 * mark from code.
 */
package com.zalrivo.jawy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条：触摸选择整星并通知监听，setOnClickCan(false) 后只读
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private OnStarChangeListener onStarChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starSize;
    private final int gap;
    private float starMark;
    private boolean clickCan = true;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (28 * density);
        gap = (int) (8 * density);
        // 单位圆上的五角星，绘制时再缩放
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float r = i % 2 == 0 ? 0.5f : 0.2f;
            float x = 0.5f + (float) (r * Math.cos(angle));
            float y = 0.55f + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    public void setStarMark(float mark) {
        // Clamps to the range 0 to 5, so a touch past the last star still gives 5.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public void setOnClickCan(boolean can) {
        this.clickCan = can;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five stars and four gaps: at density 2 that is 5 × 56 + 4 × 16 = 344 px wide by
        // 56 px high, which resolveSize fits to the parent's limits.
        setMeasuredDimension(resolveSize(STAR_COUNT * starSize + (STAR_COUNT - 1) * gap, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            // A fractional mark fills the star it reaches: with 2.5, stars 0, 1 and 2 are filled.
            paint.setColor(i < starMark ? Color.parseColor("#ffb400") : Color.parseColor("#dddddd"));
            canvas.save();
            canvas.translate(i * (starSize + gap), 0);
            canvas.scale(starSize, starSize);
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickCan) {
            // Returning false lets the parent handle the touch.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Keeps a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
            // Each star takes starSize + gap pixels: at density 2, x = 150 gives 150 / 72,
            // truncated to 2, so the mark is 3. The listener is called on every down and move,
            // even when the mark is unchanged.
            setStarMark((int) (event.getX() / (starSize + gap)) + 1);
            if (onStarChangeListener != null) {
                onStarChangeListener.onStarChange(starMark);
            }
        }
        return true;
    }
}
