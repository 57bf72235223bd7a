/*
 * Activity base that places each subclass's content inside a shared top-bar layout, shows the
 * subclass's title when it is not null, and makes the back area finish the activity.
 */
package com.zalrivo.jawy.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;

public abstract class BaseTitleActivity extends BaseActivity {

    private TextView tvTitle;
    private LinearLayout RL_titlebar_back;
    private LinearLayout topLayout;
    private RelativeLayout tBar;

    @Override
    protected int getLayoutId() {
        return R.layout.topbar;
    }

    @Override
    protected void addViewLayout() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        RL_titlebar_back = (LinearLayout) findViewById(R.id.RL_titlebar_back);
        topLayout = (LinearLayout) findViewById(R.id.top_layout);
        // Inflating with a null parent drops the layout parameters declared on the content root,
        // and the view is then added to top_layout.
        View view = LayoutInflater.from(this).inflate(bindLayout(), null);
        topLayout.addView(view);
        if (setTitle() != null) {
            tvTitle.setText(setTitle());

        }
        RL_titlebar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    //设置是否显示返回键
    public void setIsShowBack(boolean isShowBack) {
        // RL_titlebar_back is assigned only in addViewLayout, so calling this before then throws
        // NullPointerException.
        if (isShowBack) {
            RL_titlebar_back.setVisibility(View.VISIBLE);
        } else {
            RL_titlebar_back.setVisibility(View.GONE);

        }
    }

    public abstract String setTitle();

    public abstract int bindLayout();

}
