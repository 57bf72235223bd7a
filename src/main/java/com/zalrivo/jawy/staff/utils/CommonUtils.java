/*
 * Small static helpers for the staff screens: a short toast, an empty-input check that uses the
 * field's own hint as the prompt, a login test on the shared staff id, and the installed version
 * name. None keep state; checkStaffLogin only reads GlobalData.staffUserId, which is set
 * elsewhere.
 */
package com.zalrivo.jawy.staff.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.zalrivo.jawy.GlobalData;

/**
 * 员工端常用方法
 */
public class CommonUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 输入框为空时提示其 hint 并返回 true
     */
    public static boolean checkEtEmpty(EditText et) {
        // Trimming first makes a field holding only spaces count as empty.
        if (TextUtils.isEmpty(et.getText().toString().trim())) {
            // With no hint set on the field, the fixed prompt is shown instead.
            showToast(et.getContext(), et.getHint() != null ? et.getHint().toString() : "请输入内容");
            return true;
        }
        return false;
    }

    /**
     * 员工已登录：id 非空且不为 "0"
     */
    public static boolean checkStaffLogin() {
        return !TextUtils.isEmpty(GlobalData.staffUserId) && !"0".equals(GlobalData.staffUserId);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get an empty string rather than null when the package lookup fails.
            return "";
        }
    }
}
