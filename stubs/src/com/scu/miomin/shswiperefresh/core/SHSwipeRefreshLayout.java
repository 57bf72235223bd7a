/*
 * The list only shifts by its translation and snaps back with no animation. The three pull states
 * are private numbers here (1 pull, 2 release, 3 refreshing), while the library publishes them as
 * public constants of this class, so callers here must match the raw numbers.
 */
package com.scu.miomin.shswiperefresh.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for SHSwipeRefreshLayout of the SHSwipeRefresh library (scu.miomin): hosts one list.
 * Pulling down at the top of the list shows a loader text and, released far enough, calls
 * onRefresh; pulling up at its bottom shows the footer and calls onLoading. The list stays
 * shifted until finishRefresh or finishLoadmore.
 */
public class SHSwipeRefreshLayout extends FrameLayout {

    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    private final TextView loaderView;
    private final int touchSlop;
    private final int triggerDistance;
    private View footerView;
    private SHSOnRefreshListener listener;
    private boolean loadmoreEnable = true;
    private boolean busy;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;

    public SHSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        loaderView = new TextView(context);
        loaderView.setGravity(Gravity.CENTER);
        loaderView.setPadding(0, triggerDistance / 4, 0, triggerDistance / 4);
        loaderView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(loaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setOnRefreshListener(SHSOnRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoaderViewText(String text) {
        loaderView.setText(text);
    }

    public void setFooterView(View view) {
        removeView(footerView);
        footerView = view;
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setLoadmoreEnable(boolean enable) {
        loadmoreEnable = enable;
    }

    public void finishRefresh() {
        reset();
    }

    public void finishLoadmore() {
        reset();
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loaderView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private boolean startDrag(float dy) {
        View content = getContent();
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            dragging = 1;
        } else if (dy < -touchSlop && loadmoreEnable && !content.canScrollVertically(1)) {
            dragging = -1;
        }
        return dragging != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener == null || busy) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            startDrag(ev.getY() - downY);
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener == null || busy) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging != 0 || startDrag(dy)) {
                    pull(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    release(dy);
                }
                dragging = 0;
                break;
        }
        return true;
    }

    private void pull(float dy) {
        float distance = Math.max(0, dy * dragging) / 2;
        float percent = distance / triggerDistance;
        int state = percent >= 1 ? STATE_RELEASE : STATE_PULL;
        getContent().setTranslationY(dragging * Math.min(distance, 2 * triggerDistance));
        if (dragging > 0) {
            loaderView.setVisibility(VISIBLE);
            listener.onRefreshPulStateChange(percent, state);
        } else {
            if (footerView != null) {
                footerView.setVisibility(VISIBLE);
            }
            listener.onLoadmorePullStateChange(percent, state);
        }
    }

    private void release(float dy) {
        int direction = dragging;
        if (Math.max(0, dy * direction) / 2 < triggerDistance) {
            reset();
            return;
        }
        busy = true;
        getContent().setTranslationY(direction * triggerDistance);
        if (direction > 0) {
            listener.onRefreshPulStateChange(1, STATE_REFRESHING);
            listener.onRefresh();
        } else {
            listener.onLoadmorePullStateChange(1, STATE_REFRESHING);
            listener.onLoading();
        }
    }

    private void reset() {
        busy = false;
        getContent().setTranslationY(0);
        loaderView.setVisibility(GONE);
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    public interface SHSOnRefreshListener {
        void onRefresh();

        void onLoading();

        /** state: 1 pull, 2 release, 3 refreshing. */
        void onRefreshPulStateChange(float percent, int state);

        void onLoadmorePullStateChange(float percent, int state);
    }
}
