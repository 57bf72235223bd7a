/*
 * Fragment base that fixes the order of view creation: the subclass supplies a root view, adds
 * layout to it, gets ButterKnife bindings, then loads data and runs its logic.
 */
package com.zalrivo.jawy.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=getLayoutView();
        addViewLayout(view);
        // Binding comes after addViewLayout so that views attached there are bound, and before
        // initData so that bound fields are already set when it runs.
        ButterKnife.bind(this, view);
        initData(view);
        iniLogic();
        return view;
    }

    /**
     * 获取内容区域布局
     */
    protected abstract View getLayoutView();

    /**
     * 异步请求数据
     */
    protected abstract void initData(View veiw);

    /**
     * 添加视图布局
     */
    protected abstract void addViewLayout(View view);

    /**
     * 初始化界面及相关业务处理逻辑
     *
     */
    protected abstract void iniLogic();
}
