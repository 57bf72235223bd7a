/*
 * Sends error-level lines under one fixed tag, and drops them entirely unless AppConfig.debug is
 * set.
 */
package com.zalrivo.jawy.staff.utils;

import android.util.Log;

import com.zalrivo.jawy.AppConfig;

/**
 * 员工端日志，仅在调试模式下输出
 */
public class LogUtils {
    private static final String TAG = "jawy-staff";

    public static void e(String msg) {
        if (AppConfig.debug) {
            Log.e(TAG, msg);
        }
    }
}
