/*
 * Checks the Mine tab of the main screen for the logged-in owner. It covers the header and house
 * strip, that each menu entry starts its screen, profile editing with a new avatar, a refused
 * profile update and the share entry's toast. Profile tests reach PersonInforActivity from the tab
 * through next(), then read what the server stored. This includes fetching the uploaded avatar
 * back over its URL.
 */
package com.zalrivo.jawy.houses;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.staff.activity.StaffMainActivity;
import com.zalrivo.jawy.ui.leifeng.ServiceRecordActivity;
import com.zalrivo.jawy.ui.mine.AddHouseActivity;
import com.zalrivo.jawy.ui.mine.MyActivities2Activity;
import com.zalrivo.jawy.ui.mine.MyDynamicActivity;
import com.zalrivo.jawy.ui.mine.MyHomeActivity;
import com.zalrivo.jawy.ui.mine.PersonInforActivity;
import com.zalrivo.jawy.ui.mine.PersonalActivity;
import com.zalrivo.jawy.ui.mine.SettingActivity;
import com.zalrivo.jawy.ui.service.PaymentRecordsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: the profile header, the house strip and the menu, editing the profile, sharing the app. */
public class MineTest extends HousesTestBase {

    /**
     * Waiting for the owner's name in the header ensures the profile request has answered before
     * any test taps.
     */
    private static MainActivity mineTabLoaded() {
        MainActivity main = mineTab();
        await(() -> "张明".equals(text(main, R.id.tab3_name)));
        return main;
    }

    @Test
    public void mineTabShowsTheOwnerAndTheHousesAndOpensEachScreen() {
        MainActivity main = mineTabLoaded();
        RecyclerView houses = main.findViewById(R.id.rv_community_list);
        // 007 and 018 answer in either order: wait for the house row before the footer alone
        await(() -> houses.getAdapter().getItemCount() > 1);
        assertEquals("青松苑", text(main, R.id.rv_community_list, 0, R.id.tv_community_title));
        // rows and screens are paired by index, and each tap must start the screen at the same
        // index, read from the next started intent. ll_profile6 and iv_setting both start
        // SettingActivity.
        int[] rows = {R.id.ll_myhome, R.id.ll_top, R.id.ll_profile1, R.id.ll_profile2, R.id.ll_profile3,
                R.id.ll_profile4, R.id.ll_profile6, R.id.ll_profile8, R.id.tv_switch_staff, R.id.iv_setting};
        Class<?>[] screens = {MyHomeActivity.class, PersonInforActivity.class, MyActivities2Activity.class, MyDynamicActivity.class,
                PaymentRecordsActivity.class, ServiceRecordActivity.class, SettingActivity.class, PersonalActivity.class, StaffMainActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Row 1 of the house strip is the entry after the single house, and it starts
        // AddHouseActivity.
        click(row(main, R.id.rv_community_list, 1));
        next(main, AddHouseActivity.class);
    }

    @Test
    public void editsTheProfileWithANewAvatar() throws IOException {
        MainActivity main = mineTabLoaded();
        click(main.findViewById(R.id.tab3_name));
        PersonInforActivity person = next(main, PersonInforActivity.class);
        assertEquals("13800000000", text(person, R.id.edit_userPhone_infor));
        click(person.findViewById(R.id.ll_tou));
        // pathIcon is set once the picked photo has been taken in, and only then is the form
        // filled and submitted.
        File photo = pickPhoto(person);
        await(() -> ReflectionHelpers.getField(person, "pathIcon") != null);
        ((EditText) person.findViewById(R.id.edit_userName_infor)).setText("张明远");
        ((EditText) person.findViewById(R.id.edit_userID_infor)).setText("110101199001011237");
        click(person.findViewById(R.id.btn_submit));
        await(person::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The new name and ID number are stored, and the icon URL serves the same bytes as the
        // picked file, so the avatar was uploaded unchanged.
        JSONObject user = server.store().find("users", "id", 1);
        assertEquals("张明远", user.getString("name"));
        assertEquals("110101199001011237", user.getString("idNumber"));
        try (InputStream served = new URL(user.getString("icon")).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void aRefusedProfileUpdateIsShownAndTheScreenStays() {
        MainActivity main = mineTabLoaded();
        click(main.findViewById(R.id.tab3_name));
        PersonInforActivity person = next(main, PersonInforActivity.class);
        ((EditText) person.findViewById(R.id.edit_userID_infor)).setText("110101199001011237");
        // Emptying the users table makes the server refuse the update. The screen then shows its
        // user-not-found toast and does not finish.
        server.store().table("users").clear();
        click(person.findViewById(R.id.btn_submit));
        await(() -> "用户不存在，请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(person.isFinishing());
    }

    @Test
    public void sharingTheAppSaysItCannotBeHadHere() {
        MainActivity main = mineTab();
        // Sharing is not available under test, so this entry only shows a toast.
        click(main.findViewById(R.id.ll_profile7));
        assertEquals("Sharing is not available here", ShadowToast.getTextOfLatestToast());
    }
}
