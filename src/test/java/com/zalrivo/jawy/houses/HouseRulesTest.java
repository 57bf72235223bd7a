/*
 * Drives the app's house screens against the test server and checks the rules it applies to
 * houses. It covers the audit that approves or refuses an address, services gated on the stored
 * house state, refusal to change another user's house and refusal to submit a house without a
 * photo. Each test seeds userAddresses rows through house(), opens a screen with Robolectric and
 * reads the outcome from toasts, list rows, started activities or the store. Row 0 of the My
 * Houses list is the base's approved house, so houses seeded here start at row 1.
 */
package com.zalrivo.jawy.houses;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.bean.UserAddressBean;
import com.zalrivo.jawy.ui.main.LeiFengServiceActivity;
import com.zalrivo.jawy.ui.mine.AddHouseActivity;
import com.zalrivo.jawy.ui.mine.MyHomeActivity;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The server's house rules (the audit by the register, ownership) and the app's branches that rest on them. */
public class HouseRulesTest extends HousesTestBase {

    @Test
    public void theAuditApprovesAnAddressInTheRegisterAndRefusesOneNotInIt() {
        // Both houses are stored pending (auditStatus 0): row 1 is the 枫林小区 house inserted first,
        // and row 2 is 青松苑 room 109.
        house(2, "枫林小区", "3号楼", "2单元", "202", "files/a.jpg", 0);
        house(1, "青松苑", "1号楼", "1单元", "109", "files/b.jpg", 0);
        // The first screen still shows both houses as awaiting certification. The second screen,
        // loaded afterwards, shows the first house approved and the second refused, so the audit
        // decided them between the two loads.
        MyHomeActivity first = Robolectric.buildActivity(MyHomeActivity.class).setup().get();
        assertEquals("等待认证", text(first, R.id.recycleView_myhome, 1, R.id.text_identificate_myhome));
        assertEquals("等待认证", text(first, R.id.recycleView_myhome, 2, R.id.text_identificate_myhome));
        MyHomeActivity later = Robolectric.buildActivity(MyHomeActivity.class).setup().get();
        assertEquals("已认证", text(later, R.id.recycleView_myhome, 1, R.id.text_identificate_myhome));
        assertEquals("已拒绝", text(later, R.id.recycleView_myhome, 2, R.id.text_identificate_myhome));
    }

    /** Taps the service at this place of the services tab of a new main screen, once it knows the house state. */
    private static MainActivity service(int state, int category, int item) {
        // Each call builds a fresh main screen, so the house state is read anew. Waiting for the
        // stored state to match keeps the taps from landing before the app has fetched it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> SharedpfTools.getInstance(main).getHouseState() == state);
        click(main.findViewById(R.id.tab2));
        click(row(main, R.id.rv_first_classification, category).findViewById(R.id.ll_layout));
        click(row(main, R.id.rv_two_classification, item).findViewById(R.id.ll_layout));
        return main;
    }

    @Test
    public void servicesFollowTheHouseAuditState() {
        // With no houses at all the stored state is 1. The service at category 2, item 0 then asks
        // for a community first and starts the add-house screen.
        server.store().table("userAddresses").clear();
        MainActivity main = service(1, 2, 0);
        assertEquals("请先添加小区", ShadowToast.getTextOfLatestToast());
        assertEquals(AddHouseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With only a house of audit status 2 the state becomes 2. Item 1 of category 0 then asks
        // the user to wait for certification and starts nothing.
        house(1, "青松苑", "1号楼", "1单元", "109", "files/b.jpg", 2);
        main = service(2, 0, 1);
        assertEquals("请先等待小区认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // An approved house of community 2 gives state 3. Item 1 of category 0 is still refused
        // with a toast, while item 0 of category 2 now opens LeiFengServiceActivity.
        house(2, "枫林小区", "3号楼", "2单元", "202", "files/a.jpg", 1);
        main = service(3, 0, 1);
        assertEquals("认证小区非示例公司", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(row(main, R.id.rv_first_classification, 2).findViewById(R.id.ll_layout));
        click(row(main, R.id.rv_two_classification, 0).findViewById(R.id.ll_layout));
        next(main, LeiFengServiceActivity.class);
    }

    @Test
    public void anotherUsersHouseCanBeNeitherEditedNorDeleted() {
        // The row is handed to user 2 after insertion. The edit screen, opened in edit mode by the
        // active extra and requestCode 0, therefore acts on a house the logged-in user 1 does not
        // own.
        JSONObject theirs = house(1, "青松苑", "1号楼", "1单元", "102", "files/a.jpg", 0);
        theirs.put("userId", 2);
        Intent intent = new Intent().putExtra("active", JSON.parseObject(theirs.toJSONString(), UserAddressBean.class))
                .putExtra("requestCode", 0);
        AddHouseActivity edit = Robolectric.buildActivity(AddHouseActivity.class, intent).setup().get();
        // Submitting is answered with the add-failed toast and deleting with house-not-found. The
        // stored row must still equal the one handed to user 2.
        click(edit.findViewById(R.id.btn_submit2));
        await(() -> "添加失败".equals(ShadowToast.getTextOfLatestToast()));
        click(edit.findViewById(R.id.tv_right));
        confirm();
        await(() -> "房屋不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(theirs, server.store().find("userAddresses", "userId", 2));
    }

    @Test
    public void aHouseWithoutAPhotoIsNotSent() {
        // An empty photos value gives a house without a photo. The incomplete-information toast is
        // asserted right after the click, with no await, so the refusal needs no server reply.
        house(1, "青松苑", "1号楼", "1单元", "102", "", 0);
        MyHomeActivity home = Robolectric.buildActivity(MyHomeActivity.class).setup().get();
        click(row(home, R.id.recycleView_myhome, 1));
        AddHouseActivity edit = next(home, AddHouseActivity.class);
        click(edit.findViewById(R.id.btn_submit2));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
    }
}
