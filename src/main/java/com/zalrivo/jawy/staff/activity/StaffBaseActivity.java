/*
 * A base screen for the staff activities that fixes the setup order each subclass goes through.
 * onCreate sets the layout from getLayoutId, runs xUtils view injection, calls addViewLayout,
 * binds ButterKnife and registers the screen with ActivityUtils. It then colours the status bar
 * and finally calls initData and iniLogic. The screen stays registered until onDestroy, and resume
 * and pause are reported to MobclickAgent. Helpers start other activities with an optional Bundle
 * and finish the screen.
 */
package com.zalrivo.jawy.staff.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.utils.ActivityUtils;
import com.githang.statusbar.StatusBarCompat;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import org.xutils.x;

public abstract class StaffBaseActivity extends AutoLayoutActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before x.view().inject and ButterKnife.bind, because both look up
		// views in the inflated layout.
		setContentView(getLayoutId());
		x.view().inject(this);
		addViewLayout();
		ButterKnife.bind(this);
		ActivityUtils.add(this);
		initWindow();
		// initData runs before iniLogic, and both run after views are injected and bound, so
		// subclasses can touch their fields here.
		initData();
		iniLogic();
	}

	@Override
	protected void onDestroy() {
		// Pairs with ActivityUtils.add in onCreate and runs before super.onDestroy.
		ActivityUtils.remove(this);
		super.onDestroy();
	}

	private void initWindow() {
		StatusBarCompat.setStatusBarColor(this,
				getResources().getColor(R.color.jawy_green), false);
	}

	/**
	 * 获得Layout资源ID
	 * 
	 * @return
	 */
	protected abstract int getLayoutId();

	/**
	 * 初始化View
	 */
	protected abstract void addViewLayout();

	/**
	 * 初始化页面数据，
	 */
	protected abstract void initData();

	/**
	 * 数据加载和逻辑处理，在所有布局都已经加载完成后进行调用
	 */
	protected abstract void iniLogic();

	public void startActivity(Class<?> activity, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, activity);
		// A null bundle starts the target with no extras; the same rule holds for
		// startActivityForResult below.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	public void startActivityForResult(Class<?> activity, Bundle bundle,
			int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, activity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 关闭软键盘.
	 */
	public void closeKeyboard() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
				0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void goBack(final View view) {
		finish();
	}

}
