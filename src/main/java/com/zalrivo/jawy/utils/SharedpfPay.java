/*
 * Stores payment-related values in the private "payinfo" SharedPreferences file: two ints (type,
 * chargeId) and three strings (wuye, wx_id, al_id). Every setter writes through one editor created
 * in the constructor and commits synchronously, so a value is on disk when the setter returns.
 * Unset strings read as null and unset ints as 0. getInstance caches the first instance, so the
 * Context given on later calls is ignored.
 */
package com.zalrivo.jawy.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedpfPay {
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    /**
     * Not synchronized; two threads calling getInstance at once may each build an instance, though
     * both read the same "payinfo" file.
     */
    private static SharedpfPay instance;

    public SharedpfPay(Context context) {
        preferences = context.getSharedPreferences("payinfo", Context.MODE_PRIVATE);
        // This one editor is reused by every setter; a commit applies whatever is pending on it.
        editor = preferences.edit();
    }

    public static SharedpfPay getInstance(Context context) {
        if (instance == null) {
            instance = new SharedpfPay(context);
        }
        return instance;
    }

    public void setWuYe(String wuye) {
        editor.putString("wuye", wuye);
        // commit writes to disk on the calling thread; its boolean result is ignored.
        editor.commit();
    }

    public String getWuYe() {
        return preferences.getString("wuye", null);
    }

    public void setType(int type) {
        editor.putInt("type", type);
        editor.commit();
    }

    public int getType() {
        // 0 stands for "never set", so a stored 0 can't be told apart from an absent value.
        return preferences.getInt("type", 0);
    }

    public void setChargeId(int chargeid) {
        editor.putInt("chargeId", chargeid);
        editor.commit();
    }

    public int getChargeId() {
        return preferences.getInt("chargeId", 0);
    }

    public void setWXId(String wx_id) {
        editor.putString("wx_id", wx_id);
        editor.commit();
    }

    public String getWXId() {
        return preferences.getString("wx_id", null);
    }

    public void setAlId(String al_id) {
        editor.putString("al_id", al_id);
        editor.commit();
    }

    public String getAlId() {
        return preferences.getString("al_id", null);
    }

    public void clear() {
        editor.remove("wuye");
        editor.remove("type");
        editor.remove("chargeId");
        editor.remove("wx_id");
        editor.remove("al_id");
        // On commit, clear is applied before the removes and wipes every key in the file,
        // including keys this class does not name.
        editor.clear();
        editor.commit();
    }

    /**
     * Removes any key by name; an unknown key changes nothing.
     */
    public void remove(String str) {
        editor.remove(str);
        editor.commit();
    }
}
