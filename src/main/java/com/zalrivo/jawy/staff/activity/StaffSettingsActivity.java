/*
 * Runs the staff settings screen: it shows the app version name and handles three taps. Logging
 * out goes through a confirmation dialog that resets the stored staff uid to 0 and the sign to an
 * empty string. It then broadcasts GlobalData.BROADCAST_ACTION_STAFF_LOGOUT and finishes. The
 * other taps open AboutActivity, or open the dialer after a second confirmation dialog.
 */
package com.zalrivo.jawy.staff.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.utils.Configurations;
import com.zalrivo.jawy.staff.view.StaffCommonDialog;
import com.zalrivo.jawy.ui.mine.AboutActivity;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 员工设置界面
 */
public class StaffSettingsActivity extends StaffBaseActivity {

    @ViewInject(R.id.tv_version)
    private TextView mVersionTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_settings;
    }

    @Override
    protected void addViewLayout() {
    }

    @Override
    protected void initData() {
        // The version text is filled once, in initData, and is not refreshed afterwards.
        mVersionTv.setText(CommonUtils.getVersionName(this));
    }

    @Override
    protected void iniLogic() {
    }

    //退出登录点击事件
    @Event({R.id.tv_staff_logout})
    private void logoutClick(View v) {
        final StaffCommonDialog dialog = new StaffCommonDialog(this);
        // The dialog is shown before its buttons and message are set.
        dialog.show();
        dialog.setLeftButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //退出登录
                SharedpfTools.getInstance(StaffSettingsActivity.this).setStaffUid(0);
                // Local login state is cleared before the broadcast, so any receiver of that
                // action sees the staff as already logged out.
                Configurations.setSign(StaffSettingsActivity.this, "");
                Intent intent = new Intent(GlobalData.BROADCAST_ACTION_STAFF_LOGOUT);
                // Sent from this activity's context with no extras, so receivers get only the
                // action.
                sendBroadcast(intent);
                finish();
            }
        });
        dialog.setRightButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setMessage("确定要退出登录么？");
    }

    //版本介绍点击事件
    @Event({R.id.layout_register})
    private void registerClick(View v) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    //业主中心点击事件
    @Event({R.id.tv_proprietor_center})
    private void proprietorClick(View v) {
        final StaffCommonDialog dialog = new StaffCommonDialog(this);
        dialog.show();
        dialog.setLeftButton("拨打电话", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //跳转到拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the fixed number filled in, and no call is
                // placed until the user starts it.
                intent.setData(Uri.parse("tel:" + "5550100"));
                startActivity(intent);
            }
        });
        dialog.setRightButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setMessage("确定要拨打客服电话么？");
    }
}
