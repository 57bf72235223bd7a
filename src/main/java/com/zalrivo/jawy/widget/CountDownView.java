/*
 * A TextView that counts down to an end point on SystemClock.elapsedRealtime, so changes to the
 * wall clock do not move it. setLeftTime fixes the end point, and start begins ticking. tick
 * writes the text and posts itself again until the time is up. running stays set across detaching,
 * so a view that comes back on screen resumes counting, while stop ends it.
 */
package com.zalrivo.jawy.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时：显示剩余的天、时、分、秒，每秒刷新，到时显示“已结束”
 */
public class CountDownView extends TextView {
    private long endTime;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                setText("已结束");
                return;
            }
            long s = left / 1000;
            setText(String.format(Locale.CHINA, "剩余%d天 %02d:%02d:%02d", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60));
            // Waits until just past the next whole second: with 90,061,500 ms left, the text shows
            // 1 day 01:01:01 and the next tick comes 501 ms later.
            postDelayed(this, left % 1000 + 1);
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setLeftTime(long millis) {
        endTime = SystemClock.elapsedRealtime() + millis;
    }

    /** 开始计时，先取消之前的计时 */
    public void start() {
        removeCallbacks(tick);
        running = true;
        tick.run();
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    /** "green" 或 "red" 背景 */
    public void setBackground(String colour) {
        // Overloads setBackground(Drawable) rather than overriding it. Any value other than "red",
        // null included, gives the green colour.
        setBackgroundColor(Color.parseColor("red".equals(colour) ? "#e84c3d" : "#3bb72a"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
