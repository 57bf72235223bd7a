/*
 * The settings screen. initData only fills the version text from GlobalData.verName; a null value
 * leaves the field empty. iniLogic wires both click handlers, and the logout handler clears
 * SharedpfTools and resets GlobalData.userId before closing the tracked activities, so no screen
 * that is still closing reads the old login.
 */
package com.zalrivo.jawy.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.ui.login.LoginActivity;
import com.zalrivo.jawy.utils.ActivityUtils;
import com.zalrivo.jawy.utils.SharedpfTools;

/**
 * 设置: shows the version, opens AboutActivity, and logs out. Logout clears the stored login,
 * closes every screen and opens LoginActivity.
 */
public class SettingActivity extends BaseTitleActivity {

    @Override
    public String setTitle() {
        return "设置";
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_setting_version)).setText(GlobalData.verName);
    }

    @Override
    protected void iniLogic() {
        findViewById(R.id.ll_setting_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
            }
        });
        findViewById(R.id.tv_setting_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出登录
                SharedpfTools.getInstance(SettingActivity.this).clear();
                // The same value a start without a stored uid gives.
                GlobalData.userId = "0";
                // Activity.finish only requests closing, so the startActivity call below still
                // runs from this activity's context afterwards.
                ActivityUtils.finish();
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
            }
        });
    }
}
