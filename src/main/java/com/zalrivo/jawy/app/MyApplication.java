/*
 * Application subclass that runs process-wide setup on start and, as the crash coprocessor,
 * supplies a report header and then ends the process. onCreate fills GlobalData and the static
 * context that getContextObject returns, which is null until onCreate has run.
 */
package com.zalrivo.jawy.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.zalrivo.aframework.app.CrashProcessHandler;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.utils.ActivityUtils;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class MyApplication extends Application implements CrashProcessHandler.ICoprocessor {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before any other setup, so an exception thrown by the later SDK initialisation
        // already reaches the crash handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashProcessHandler(this));
        GlobalData.Load(getApplicationContext());
        mContext = getApplicationContext();

        ShareSDK.initSDK(getApplicationContext(), "SHARESDK_APP_KEY");
        //bugly
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);

        // A stored uid of 0 means none and leaves GlobalData.userId untouched; a stored uid of 42
        // becomes the string "42".
        if (SharedpfTools.getInstance(this).getUid() != 0) {
            GlobalData.userId = SharedpfTools.getInstance(this).getUid() + "";
        }
        JPushInterface.init(this);
        YoniClient.getInstance().setDebug(true);
        AutoLayoutConifg.getInstance().useDeviceSize();
    }

    @Override
    public String beforeProccess() {
        String message = "DeviceId:" + GlobalData.deviceId + "\r\n";
        message += "UserId:" + GlobalData.userId + "\r\n";
        return message;
    }

    @Override
    public void afterProcess() {
        // Failures while finishing activities are swallowed so that the process kill below always
        // runs.
        try {
            ActivityUtils.finish();
        } catch (Exception ex) {
            // DO NOTHING
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    public static Context getContextObject() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }
}
