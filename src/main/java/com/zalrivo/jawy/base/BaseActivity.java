package com.zalrivo.jawy.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrivo.jawy.utils.ActivityUtils;

/**
 * Base for owner screens. onCreate runs layout, addViewLayout, view binding, initData, then
 * iniLogic, in that order; the bound fields are set back to null when it unbinds in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        addViewLayout();
        // Binding comes after addViewLayout so the content added there is bound too.
        unbinder = ButterKnife.bind(this);
        ActivityUtils.add(this);
        initData();
        iniLogic();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        ActivityUtils.remove(this);
        super.onDestroy();
    }

    /**
     * 获得Layout资源ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void addViewLayout();

    /**
     * 初始化页面数据
     */
    protected abstract void initData();

    /**
     * 数据加载和逻辑处理，在所有布局都已经加载完成后进行调用
     */
    protected abstract void iniLogic();

    public void startActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 关闭软键盘.
     */
    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }
}
