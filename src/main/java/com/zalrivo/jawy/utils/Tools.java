/*
 * Static helpers for the UI layer: 500 ms slide-in and slide-out animations, screen and status bar
 * sizes, dp/px conversion, activity launching with an optional String, Integer or Bundle extra,
 * date formatting, and access checks. The three userInfo checks read uid and houseState from
 * SharedpfTools. Where access is refused, they show a toast and may open LoginActivity or
 * AddHouseActivity, and they return an int code that callers compare against 0 to allow access.
 * Each check reads the stored values again on every call, so it reflects the latest commit.
 */
package com.zalrivo.jawy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.zalrivo.jawy.ui.login.LoginActivity;
import com.zalrivo.jawy.ui.mine.AddHouseActivity;

import java.text.SimpleDateFormat;

public class Tools {
    public static TranslateAnimation showAnimation() {
        // 出现动画
        TranslateAnimation showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Starts one full own height above its place (Y factor -1.0 relative to itself) and slides
        // down into position.
        showAnimation.setDuration(500);
        return showAnimation;
    }

    public static TranslateAnimation hideAnimation() {
        // 消失动画
        TranslateAnimation hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        // The reverse of showAnimation: slides from its place up by one full own height.
        hideAnimation.setDuration(500);
        return hideAnimation;
    }

    public static int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            // Reads the internal resource id of status_bar_height by reflection, then converts it
            // to pixels; if any step throws, the method returns -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Height in pixels of the default display as reported by DisplayMetrics.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 100 px at density 3.0 gives 33.33 + 0.5 = 33.83, which truncates to 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }
    // 带返回值

    public static void GoActivityVlauseReturn(Activity activity, Class<?> otherClass, String name, Object object) {
        // Only a String, Integer or Bundle value starts an activity; any other type, or null,
        // starts nothing. The request code is always 0, so onActivityResult can't tell these
        // launches apart by code.
        String str = "";
        if (object instanceof String) {
            str = StringNull((String) object);
            Intent intent = new Intent();
            intent.setClass(activity, otherClass);
            // The String is put as a String extra under name; the Integer branch below stores an
            // int extra, and a Bundle is merged in whole, ignoring name.
            intent.putExtra(name, (String) str);
            activity.startActivityForResult(intent, 0);
        }
        if (object instanceof Integer) {
            int number = (Integer) object;
            Intent intent = new Intent();
            intent.setClass(activity, otherClass);
            intent.putExtra(name, number);
            activity.startActivityForResult(intent, 0);
        }
        if (object instanceof Bundle) {
            Intent intent = new Intent();
            intent.setClass(activity, otherClass);
            intent.putExtras((Bundle) object);
            activity.startActivityForResult(intent, 0);
        }
    }

    public static void GoActivity(Activity activity, Class<?> otherClass) {
        Intent intent = new Intent();
        intent.setClass(activity, otherClass);
        activity.startActivity(intent);
    }


    public static void GoActivityVlause(Activity activity, Class<?> otherClass, String name, Object object) {
        // Same type dispatch as GoActivityVlauseReturn, but uses startActivity, so no result comes
        // back.
        String str = "";
        if (object instanceof String) {
            str = (String) object;
            Intent intent = new Intent();
            intent.setClass(activity, otherClass);
            intent.putExtra(name, str);
            activity.startActivity(intent);
        }
        if (object instanceof Integer) {
            int number = (Integer) object;
            Intent intent = new Intent();
            intent.setClass(activity, otherClass);
            intent.putExtra(name, number);
            activity.startActivity(intent);
        }
        if (object instanceof Bundle) {
            Intent intent = new Intent();
            intent.setClass(activity, otherClass);
            intent.putExtras((Bundle) object);
            activity.startActivity(intent);
        }
    }

    /**
     * 不结束当前活动开启新活动
     */
    public static void GoActivityReturn(Activity activity, Class<?> otherClass) {
        // Uses request code 0, the same code as GoActivityVlauseReturn.
        Intent intent = new Intent();
        intent.setClass(activity, otherClass);
        activity.startActivityForResult(intent, 0);
    }

    public static String printData(long time) {
        // A new formatter is made per call, using the default locale and time zone; time is epoch
        // milliseconds, so 0 formats as "1970-01-01 00:00" in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(time);
    }

    /**
     * Codes: 1 means not logged in (uid 0) and opens LoginActivity; houseState 4 gives 0; 1 gives
     * 4 and opens AddHouseActivity; 2 gives 5; 3 gives 6; any other state gives 3 with no toast.
     */
    public static int userInfo2(Context context) {
        int result = 0;
        if (SharedpfTools.getInstance(context).getUid() == 0) {
            result = 1;
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, LoginActivity.class));

        } else {
            if (SharedpfTools.getInstance(context).getHouseState() == 4) {
                result = 0;
            } else if (SharedpfTools.getInstance(context).getHouseState() == 1) {
                Toast.makeText(context, "请先添加小区", Toast.LENGTH_SHORT).show();
                result = 4;
                context.startActivity(new Intent(context, AddHouseActivity.class));
            } else if (SharedpfTools.getInstance(context).getHouseState() == 2) {
                Toast.makeText(context, "请先等待小区认证", Toast.LENGTH_SHORT).show();
                result = 5;
            } else if (SharedpfTools.getInstance(context).getHouseState() == 3) {
                Toast.makeText(context, "认证小区非示例公司", Toast.LENGTH_SHORT).show();
                result = 6;
            } else {
                result = 3;
            }

        }
        return result;
    }


    /**
     * Like userInfo2, but houseState 1, 2 and any other state except 4 all return 3; only state 1
     * opens AddHouseActivity, and only states 1 and 2 show a toast.
     */
    public static int userInfo(Context context) {
        int result = 0;
        if (SharedpfTools.getInstance(context).getUid() == 0) {
            result = 1;
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, LoginActivity.class));

        } else {
            if (SharedpfTools.getInstance(context).getHouseState() == 4) {
                result = 0;
            } else if (SharedpfTools.getInstance(context).getHouseState() == 1) {
                Toast.makeText(context, "请先添加小区", Toast.LENGTH_SHORT).show();
                context.startActivity(new Intent(context, AddHouseActivity.class));
                result = 3;
            } else if (SharedpfTools.getInstance(context).getHouseState() == 2) {
                Toast.makeText(context, "请先等待小区认证", Toast.LENGTH_SHORT).show();
                result = 3;
            } else {
                result = 3;
            }
        }
        return result;
    }

    /**
     * The least strict check: after login, only houseState 1 is refused, with code 3 and
     * AddHouseActivity; every other state, including 0 and 2, returns 0.
     */
    public static int userInfo3(Context context) {
        int result = 0;
        if (SharedpfTools.getInstance(context).getUid() == 0) {
            result = 1;
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, LoginActivity.class));

        } else {
            if (SharedpfTools.getInstance(context).getHouseState() == 1) {
                Toast.makeText(context, "请先添加小区", Toast.LENGTH_SHORT).show();
                context.startActivity(new Intent(context, AddHouseActivity.class));
                result = 3;
            } else {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Maps null to "" and returns any other string unchanged.
     */
    public static String StringNull(String object) {
        if (object == null) {
            object = "";
        }
        return object;
    }

}
