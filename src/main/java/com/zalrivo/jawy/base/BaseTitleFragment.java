/*
 * Fragment base that puts each subclass's content under a shared top bar with a title, a back area
 * that finishes the host activity, and a house area. It follows BaseFragment's order:
 * getLayoutView inflates the bar, addViewLayout finds the bar's views and adds the bindLayout
 * content, and onCreateView runs that whole flow before returning the view.
 */
package com.zalrivo.jawy.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrivo.jawy.R;

public abstract class BaseTitleFragment extends BaseFragment{
    private TextView tvTitle;
    private LinearLayout RL_titlebar_back;
    private LinearLayout topLayout;
    private RelativeLayout tBar;
    private LinearLayout RL_titlebar_house;
    @Override
    protected View getLayoutView() {
        return View.inflate(getActivity(),R.layout.topbar,null);
    }

    /**
     * Both show and hide methods use views that are found in addViewLayout, so they work only
     * after onCreateView has run; an earlier call throws NullPointerException.
     */
    public void setIsShowBack(boolean isShowBack) {
        if (isShowBack) {
            RL_titlebar_back.setVisibility(View.VISIBLE);
        } else {
            RL_titlebar_back.setVisibility(View.GONE);

        }
    }

    public void setIsShowHouse(boolean isShowBack) {
        if (isShowBack) {
            RL_titlebar_house.setVisibility(View.VISIBLE);
        } else {
            RL_titlebar_house.setVisibility(View.GONE);

        }
    }

    @Override
    protected void addViewLayout(View view) {
        topLayout = (LinearLayout)view. findViewById(R.id.top_layout);
        RL_titlebar_back = (LinearLayout)view. findViewById(R.id.RL_titlebar_back);
        RL_titlebar_house=(LinearLayout)view. findViewById(R.id.RL_titlebar_hose);
        tvTitle = (TextView)view. findViewById(R.id.tv_title);
        // The content is inflated without a parent, so layout parameters on its root are dropped
        // before it is added to top_layout.
        View layoutview = LayoutInflater.from(getActivity()).inflate(bindLayout(), null);
        topLayout.addView(layoutview);
        if (setTitle() != null) {
            tvTitle.setText(setTitle());
        }
        RL_titlebar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // The base flow has already inflated the bar, attached the content and called
       // ButterKnife.bind; the view is then bound once more here and returned.
       View view=super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,view);
        return  view;
    }

    public abstract String setTitle();

    public abstract int bindLayout();
}
