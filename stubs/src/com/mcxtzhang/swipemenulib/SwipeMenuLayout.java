/*
 * Unlike the library, touching another row does not close the one that is open. A release opens or
 * closes the menu by distance alone, with no fling speed taken into account.
 */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for SwipeMenuLayout of the mcxtzhang SwipeDelMenuLayout library: the first child is
 * the row, the others are menu buttons laid beside it (right of it for a left swipe). A
 * horizontal swipe slides the menu in; released past half its width it opens, else it closes.
 * A tap on the row while open closes the menu; in iOS mode that tap goes no further.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final int touchSlop;
    private boolean ios = true;
    private boolean leftSwipe = true;
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    /**
     * The library reads ios, leftSwipe and swipeEnable from XML attributes; this stub ignores
     * them, so only the setters change these flags, which all start true.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuLayout setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        requestLayout();
        return this;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        int x = leftSwipe ? content.getMeasuredWidth() : 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            int w = menu.getMeasuredWidth();
            x = leftSwipe ? x : x - w;
            menu.layout(x, 0, x + w, menu.getMeasuredHeight());
            x = leftSwipe ? x + w : x;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                float x = ev.getX() + getScrollX();
                if (getScrollX() != 0 && x >= 0 && x < getChildAt(0).getWidth()) {
                    smoothScrollTo(0);
                    return ios;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (swipeEnable && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    startDrag(ev.getX());
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging && swipeEnable && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev.getX());
                }
                if (dragging) {
                    int scroll = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(leftSwipe ? Math.max(0, Math.min(menuWidth, scroll)) : Math.max(-menuWidth, Math.min(0, scroll)), 0);
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    boolean open = Math.abs(getScrollX()) > menuWidth / 2;
                    smoothScrollTo(open ? (leftSwipe ? menuWidth : -menuWidth) : 0);
                }
                dragging = false;
                break;
        }
        return true;
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void smoothScrollTo(int target) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recycled row comes back closed.
        scrollTo(0, 0);
    }
}
