/*
 * Moves every non-bar child with the finger and shows a header or footer bar in the gap, turning a
 * pull of at least one bar height into onRefresh or onLoadMore. The state field gates the gesture:
 * IDLE allows dragging, BUSY is set when a callback starts and is cleared only by hideRunnable,
 * which refreshFinish or loadmoreFinish post 600 ms later before sliding back. offset is positive
 * when pulled down and negative when pulled up, and setOffset is where children and bars are
 * actually moved.
 */
package com.zalrivo.jawy.staff.view.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的容器。布局里的子视图（列表、空页面）整体随手指移动，
 * 顶部和底部露出提示条。结果码：0 成功，1 失败，2 无数据（刷新），3 没有更多（加载）。
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private static final int IDLE = 0;
    private static final int BUSY = 1;

    private OnPullListener onPullListener;
    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;
    private final TextView headTv;
    private final TextView footTv;
    /**
     * Fifty dp; both the bar's height and the pull distance that triggers an action.
     */
    private final int barHeight;
    private final int touchSlop;
    /**
     * While BUSY, moves and releases leave the offset alone.
     */
    private int state = IDLE;
    private float offset;
    private float lastY;
    private ValueAnimator animator;
    /**
     * Posted by finish, so the result text stays readable for 600 ms before the bars slide away.
     */
    private final Runnable hideRunnable = () -> {
        state = IDLE;
        moveTo(0);
    };

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headTv = addBar(Gravity.TOP);
        footTv = addBar(Gravity.BOTTOM);
    }

    private TextView addBar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.parseColor("#666666"));
        bar.setBackgroundColor(Color.parseColor("#eeeeee"));
        bar.setVisibility(INVISIBLE);
        // Added in the constructor before any inflated children, so contentCanScroll and setOffset
        // tell bars apart by identity, not by index.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    public void setOnPullListener(OnPullListener listener) {
        this.onPullListener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        this.pullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        this.pullUpEnable = enable;
    }

    /**
     * 显示刷新中并调用 onRefresh
     */
    public void autoRefresh() {
        // Cancels a pending hide so an earlier result cannot reset state to IDLE in the middle of
        // this refresh.
        removeCallbacks(hideRunnable);
        state = BUSY;
        headTv.setText("正在刷新...");
        // Parks the content one bar height down so the header stays in view while loading.
        moveTo(barHeight);
        if (onPullListener != null) {
            onPullListener.onRefresh(this);
        }
    }

    public void refreshFinish(int result) {
        // Any code other than 0 and 2 reads as failure, including 3.
        headTv.setText(result == 0 ? "刷新成功" : result == 2 ? "暂无数据" : "刷新失败");
        finish();
    }

    public void loadmoreFinish(int result) {
        footTv.setText(result == 0 ? "加载成功" : result == 3 ? "没有更多数据了" : "加载失败");
        finish();
    }

    private void finish() {
        removeCallbacks(hideRunnable);
        // Removing before posting keeps a single pending hide, so two quick results reset once,
        // 600 ms after the last.
        postDelayed(hideRunnable, 600);
    }

    private void startLoadMore() {
        state = BUSY;
        footTv.setText("正在加载...");
        // The negative target parks the content one bar height up, keeping the footer in view.
        moveTo(-barHeight);
        if (onPullListener != null) {
            onPullListener.onLoadMore(this);
        }
    }

    /** 子视图中可见的内容是否还能向 direction 方向滚动 */
    private boolean contentCanScroll(int direction) {
        // Hidden children are skipped, so when BaseRecyclerView has swapped in its empty view only
        // the visible one decides.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headTv && child != footTv && child.getVisibility() == VISIBLE
                    && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    private boolean canPull(float dy) {
        // Example: dy 30 with the list at its top and pull-down enabled gives true; the same drag
        // while BUSY, or with the list scrolled down, gives false.
        return state == IDLE && (dy > 0 ? pullDownEnable && !contentCanScroll(-1)
                : pullUpEnable && !contentCanScroll(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // DOWN is never intercepted, so children still get taps and their own scrolling.
            lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - lastY;
            // Only a move beyond the touch slop in a pullable direction takes the gesture;
            // onTouchEvent then receives the rest of it.
            if (Math.abs(dy) > touchSlop && canPull(dy)) {
                // Resetting the anchor starts the drag from zero instead of jumping by the slop
                // distance.
                lastY = ev.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Returning true on DOWN keeps the following moves coming here when no child took
                // the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    // Finger travel is halved for resistance: 200px of movement adds 100 to
                    // offset.
                    float next = offset + (ev.getY() - lastY) / 2;
                    // The sign of the new offset picks the direction to check, so dragging back
                    // past zero into a direction the content can still scroll snaps to 0. Example:
                    // offset 40, finger up 100 gives -10, kept only if pull-up is allowed.
                    if (next != 0 && !canPull(next)) {
                        next = 0;
                    }
                    setOffset(next);
                    // The labels flip at barHeight, the same threshold the release uses.
                    headTv.setText(offset >= barHeight ? "释放立即刷新" : "下拉刷新");
                    footTv.setText(-offset >= barHeight ? "释放立即加载" : "上拉加载更多");
                }
                // Updated even while BUSY, so a drag continued after the reset measures from the
                // current finger position.
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == IDLE) {
                    // Cancel is handled like a release; anything short of one bar height in either
                    // direction springs back to 0.
                    if (offset >= barHeight) {
                        autoRefresh();
                    } else if (-offset >= barHeight) {
                        startLoadMore();
                    } else {
                        moveTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveTo(float target) {
        // Cancelling the running animation keeps two animators from fighting over offset; the new
        // one starts wherever the old one stopped.
        if (animator != null) {
            animator.cancel();
        }
        // The duration is fixed at 200 ms, so shorter distances move more slowly.
        animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headTv && child != footTv) {
                child.setTranslationY(value);
            }
        }
        // The header ends just above the moved content and the footer just below it. Example:
        // barHeight 150 and offset 75 put the header at -75, so its lower half shows.
        headTv.setTranslationY(value - barHeight);
        footTv.setTranslationY(value + barHeight);
        // Each bar is visible only on its own side of zero, so at rest both are hidden.
        headTv.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        footTv.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
    }
}
