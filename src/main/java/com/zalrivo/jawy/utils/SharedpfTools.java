/*
 * Keeps login and user state in the private "userinfo" SharedPreferences file: uid, staff_uid,
 * houseState, pid, time, neighborId, a picture path, a map string, and a list of strings stored as
 * JSON with fastjson. Like SharedpfPay, it caches the first instance from getInstance and commits
 * each write synchronously through one shared editor. Unset strings read as the sentinel "0"
 * instead of null, and getList maps that sentinel back to a null list. Tools reads uid and
 * houseState from here to decide whether a user may go on.
 */
package com.zalrivo.jawy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class SharedpfTools {
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    /**
     * Created lazily without synchronization, from the first Context passed to getInstance.
     */
    private static SharedpfTools instance;

    public SharedpfTools(Context context) {
        preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static SharedpfTools getInstance(Context context) {
        if (instance == null) {
            instance = new SharedpfTools(context);
        }
        return instance;
    }

    public void setUid(int uid) {
        editor.putInt("uid", uid);
        editor.commit();
    }

    public int getUid() {
        return preferences.getInt("uid", 0);
    }

    public void setStaffUid(int staff_uid) {
        editor.putInt("staff_uid", staff_uid);
        editor.commit();
    }

    public int getStaffUid() {
        return preferences.getInt("staff_uid", 0);
    }

    public void setHouseState(int houseState) {
        editor.putInt("houseState", houseState);
        editor.commit();
    }

    public int getHouseState() {
        return preferences.getInt("houseState", 0);
    }

    public void setMapString(String str) {
        editor.putString("mapJson", str);
        editor.commit();
    }

    public String getMapString() {
        // Returns "0", not null, when nothing is stored; callers must compare against "0".
        return preferences.getString("mapJson", "0");
    }

    public void setList(List<String> list) {
        // A null list is skipped and the earlier stored list stays; for example ["a","b"] is
        // stored as the text ["a","b"].
        if (list != null) {
            String json = JSON.toJSONString(list);
            editor.putString("listJson", json);
            editor.commit();
        }
    }

    public List<String> getList() {
        List<String> list = null;
        // Stored JSON always starts with "[", so only the "0" default means "nothing stored", and
        // the method returns null; otherwise the JSON array is parsed back into a list.
        if (!preferences.getString("listJson", "0").equals("0")) {
            list = JSON.parseArray(preferences.getString("listJson", "0"), String.class);
            return list;
        }
        return list;
    }

    public void clear() {
        editor.remove("uid");
        editor.remove("houseState");
        editor.remove("listJson");
        editor.remove("mapJson");
        // clear empties the whole file on commit, so pid, time, staff_uid, path and neighborId are
        // removed as well as the four named keys.
        editor.clear();
        editor.commit();
    }

    public void remove(String str) {
        editor.remove(str);
        editor.commit();
    }

    public void setPid(int pid) {
        editor.putInt("pid", pid);
        editor.commit();
    }

    public int getPid() {
        return preferences.getInt("pid", 0);
    }

    public void setTime(int time) {
        editor.putInt("time", time);
        editor.commit();
    }

    public int getTime() {
        // Defaults to 5 when unset, unlike the other ints, which default to 0.
        return preferences.getInt("time", 5);
    }

    public void setPicpath(String picpath) {
        // Stored under the key "path", not "picpath"; remove("path") is needed to drop it alone.
        editor.putString("path", picpath);
        editor.commit();
    }

    public String getPicpath() {
        return preferences.getString("path", "0");
    }

    public void setNeighborId(int neighborId) {
        editor.putInt("neighborId", neighborId);
        editor.commit();
    }

    public int getNeighborId() {
        return preferences.getInt("neighborId", 0);
    }

    public void deleteId() {
        // Only neighborId is removed, so getNeighborId then returns 0 while every other key stays.
        editor.remove("neighborId");
        editor.commit();
    }
}
