/*
 * Turns a list of image addresses into ViewPager pages, loads each page's picture with Glide and
 * lays a row of dots over the bottom edge that follows the selected page. setViewUrls builds the
 * adapter, the dots and the timer from the list. The Runnable next then moves one page every
 * INTERVAL and posts itself again. Attaching restarts the timer and detaching cancels it. A tap on
 * a page passes that page's index to the listener, if one is set.
 */
package com.zalrivo.jawy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 图片轮播：用 Glide 加载图片地址，每 3 秒自动翻页，底部圆点指示当前页
 */
public class BannerLayout extends FrameLayout {
    private static final long INTERVAL = 3000;

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private OnBannerItemClickListener onBannerItemClickListener;
    private final ViewPager pager;
    private final LinearLayout dots;
    private List<String> urls;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps with modulo: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. It is only posted
            // when the list has more than one entry, so size is never zero here.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
            postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Lifts the dot row 8 dp above the bottom edge. It is added after the pager, so it draws
        // on top.
        dotsParams.bottomMargin = dp(8);
        addView(dots, dotsParams);
        // Keeps the dots in step with both swipes and automatic turns, since setCurrentItem also
        // reports the newly selected page here.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    /**
     * viewUrls must not be null. An empty list gives no pages, no dots and no timer. The list is
     * kept by reference, and the adapter reads it each time it builds a page.
     */
    public void setViewUrls(List<String> viewUrls) {
        // Cancels a timer left from an earlier list before the new one is set up.
        removeCallbacks(next);
        urls = viewUrls;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(urls.get(position)).into(image);
                // position is captured for each page, so a tap reports the index of the page that
                // was tapped.
                image.setOnClickListener(v -> {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Builds one dot for each address: an 8 dp square with 3 dp on each side, made round by
        // selectDot.
        dots.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = params.rightMargin = dp(3);
            dots.addView(dot, params);
        }
        // Marks the first dot, which matches the page a new adapter starts on.
        selectDot(0);
        if (urls.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    /**
     * Gives every dot a new oval drawable, white when its index equals position and the other fill
     * otherwise, both with a thin outline. A position past the last dot leaves no dot marked.
     */
    private void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : Color.parseColor("#80ffffff"));
            circle.setStroke(1, Color.parseColor("#40000000"));
            dots.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels by truncation: at density 2.75, dp(3) is 8.25 and becomes 8.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes before posting, so a view that is detached and attached again does not end up
        // with two timers.
        removeCallbacks(next);
        if (urls != null && urls.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
