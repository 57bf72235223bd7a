package com.zalrivo.jawy.services;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.ServerTestBase;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.activity.main.Tab2Fragment;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The service screens as the seeded owner 13800000000 (id 1, approved house 青松苑1号楼1单元101)
 * sees them, logged in as LoginActivity leaves it.
 */
public abstract class ServicesTestBase extends ServerTestBase {
    static final String HOUSE = "青松苑1号楼1单元101";

    @Before
    public void loggedIn() {
        SharedpfTools.getInstance(RuntimeEnvironment.getApplication()).setUid(1);
        GlobalData.userId = "1";
    }

    @After
    public void loggedOut() {
        GlobalData.userId = "0";
    }

    /** The main screen once its start-up check has found the approved house. */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> SharedpfTools.getInstance(main).getHouseState() == 4);
        return main;
    }

    /** The service tab: taps the category at left, then the item at right. */
    static MainActivity serviceTab(int category, int item) {
        MainActivity main = main();
        // the menu (204) and the providers a 家政服务 tap looks up (214) answer in either order
        Object tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Tab2Fragment).findFirst().get();
        await(() -> !ReflectionHelpers.<List<?>>getField(tab, "mlist").isEmpty());
        main.findViewById(R.id.tab2).performClick();
        tap(main, R.id.rv_first_classification, category, R.id.ll_layout);
        tap(main, R.id.rv_two_classification, item, R.id.ll_layout);
        return main;
    }

    /** The row at this position of the list, once it is shown. */
    static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view of this id in the row (the row itself when it has the id). */
    static void tap(Activity screen, int listId, int position, int viewId) {
        row(screen, listId, position).findViewById(viewId).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the positive button of the dialog shown last (the dialog hands the tap on through the main looper). */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A second approved house of the owner in the same community: id 2, 青松苑2号楼1单元301. */
    JSONObject secondHouse() {
        JSONObject house = JSONObject.parseObject("{\"userId\":1,\"neighborId\":1,\"neighborName\":\"青松苑\",\"type\":1,"
                + "\"addressType\":1,\"buildingNo\":\"2号楼\",\"unitNo\":\"1单元\",\"roomNo\":\"301\",\"photos\":\"\",\"auditStatus\":1}");
        return server.store().insert("userAddresses", house);
    }

    /** A 疏通马桶 booking of the owner at the house of this id, in the given state. */
    JSONObject booking(int status, int addressId, String address) {
        JSONObject booking = JSONObject.parseObject("{\"userId\":1,\"type\":10011,\"typeName\":\"疏通马桶\",\"level\":0,"
                + "\"name\":\"张明\",\"phone\":\"13800000000\",\"content\":\"马桶堵了\",\"photos\":\"files/helper.png\"}");
        booking.put("status", status);
        booking.put("userAddressId", addressId);
        booking.put("userAddress", address);
        booking.put("neighborId", 1);
        booking.put("createTime", System.currentTimeMillis());
        return server.store().insert("bookings", booking);
    }
}
