package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPushInterface of the JPush SDK. There is no push service here: starting it and
 * tagging this device with an alias do nothing.
 */
public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
