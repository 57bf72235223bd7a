package com.zalrivo.jawy.houses;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.ServerTestBase;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** The seeded owner 13800000000 (id 1, approved house 青松苑1号楼1单元101), logged in as LoginActivity leaves it. */
public abstract class HousesTestBase extends ServerTestBase {

    @Before
    public void loggedIn() {
        SharedpfTools.getInstance(RuntimeEnvironment.getApplication()).setUid(1);
        GlobalData.userId = "1";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void loggedOut() {
        GlobalData.userId = "0";
    }

    /** The main screen on its Mine tab. */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab3));
        return main;
    }

    /** Clicks, then lets ButterKnife's debouncer take the next click. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row at this position of the list, once it is shown. */
    static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view of this id in the row at this position of the list. */
    static String text(Activity screen, int listId, int position, int id) {
        return ((TextView) row(screen, listId, position).findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Hands the result the child screen finished with back to the screen that started it. */
    static void back(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps the positive button of the dialog shown last. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Answers the image selector the screen has opened with a small picture written to a temp dir. */
    static File pickPhoto(Activity screen) throws IOException {
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        Intent selector = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(selector, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(file.getPath()))));
        return file;
    }

    /** A house of the owner, as 104 stores it. */
    JSONObject house(int neighborId, String neighborName, String building, String unit, String room, String photos, int auditStatus) {
        JSONObject house = new JSONObject();
        house.put("userId", 1);
        house.put("neighborId", neighborId);
        house.put("neighborName", neighborName);
        house.put("type", 1);
        house.put("addressType", 1);
        house.put("buildingNo", building);
        house.put("unitNo", unit);
        house.put("roomNo", room);
        house.put("photos", photos);
        house.put("auditStatus", auditStatus);
        return server.store().insert("userAddresses", house);
    }
}
