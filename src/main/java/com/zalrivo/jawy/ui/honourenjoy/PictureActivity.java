/*
 * Shows a full-screen, swipeable gallery of images whose addresses and start position come from
 * the launching intent. onCreate sets a black status bar, then reads the "path" array and "index"
 * extras and hands the array to the inner ImgAdapter. The adapter builds one page per address on
 * demand and loads the image into it with Glide. Tapping any image closes the activity.
 */
package com.zalrivo.jawy.ui.honourenjoy;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;

public class PictureActivity extends Activity {

    private String [] path;
    private ViewPager viewPager;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initWindows();
        setContentView(R.layout.activity_picture);
        viewPager = findViewById(R.id.viewPager);
        path = getIntent().getStringArrayExtra("path");
        index = getIntent().getIntExtra("index", 0);
        // With an empty array no adapter is set, so the pager stays blank and the index is
        // ignored.
        if(path.length>0){
            viewPager.setAdapter(new ImgAdapter());
            // false jumps straight to the requested page without a scroll animation; the default
            // of 0 opens the first image.
            viewPager.setCurrentItem(index, false);
        }
    }

    ImageView pictureShow;

    /**
     * 设置状态栏颜色
     */
    private void initWindows() {
// 只在6.0以上有效
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
// 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// 取消透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this,
                    R.color.black));
        }
    }

    class ImgAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            return path.length;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the page view that instantiateItem returned for this position, so it can
            // be removed from the pager directly.
            container.removeView((View)object);
        }
        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(getApplicationContext(), R.layout.item_picture, null);
            ImageView pictureShow = view.findViewById(R.id.picture_show);
            Glide.with(PictureActivity.this).load(path[position]).into(pictureShow);
            pictureShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureActivity.this.finish();
                }
            });
            // -1 is MATCH_PARENT for both width and height, so each page fills the pager.
            container.addView(view, -1, -1);
            return view;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity check
            // is enough to match them.
            return view == object;
        }
    }
}
