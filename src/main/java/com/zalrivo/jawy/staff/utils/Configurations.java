/*
 * Reads and writes the private preference file "staff_config". Each call opens it through prefs,
 * and every write uses apply, so the value is visible to the next read at once while the disk
 * write finishes in the background.
 */
package com.zalrivo.jawy.staff.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 员工端本地配置（登录签名、上次登录的账号和已加密的密码）
 */
public class Configurations {
    private static final String PREFS = "staff_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getSign(Context context) {
        // An absent sign reads as the empty string, never null.
        return prefs(context).getString("sign", "");
    }

    public static void setSign(Context context, String sign) {
        prefs(context).edit().putString("sign", sign).apply();
    }

    public static void setLoginUsername(Context context, String username) {
        prefs(context).edit().putString("login_username", username).apply();
    }

    public static void setLoginPassword(Context context, String password) {
        prefs(context).edit().putString("login_password", password).apply();
    }
}
