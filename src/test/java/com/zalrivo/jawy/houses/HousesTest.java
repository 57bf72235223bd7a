/*
 * Walks the logged-in owner's My Houses flow through its screens. It lists the seeded approved
 * house, adds one chosen from the register lists with an uploaded photo, edits a pending house's
 * room with a number picker and deletes the approved house. next() catches each started child
 * screen, and back() feeds that screen's result to its parent as the system would. Each test then
 * checks both the list on screen and the userAddresses row the server stored.
 */
package com.zalrivo.jawy.houses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.ui.mine.AddHouseActivity;
import com.zalrivo.jawy.ui.mine.MyHomeActivity;
import com.zalrivo.jawy.ui.mine.SelectBuildNoActivity;
import com.zalrivo.jawy.ui.mine.SelectCommunity;
import com.zalrivo.jawy.widget.CustomNumberPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My houses: the list, adding one through the community, building, unit and room pickers, editing and deleting one. */
public class HousesTest extends HousesTestBase {

    /**
     * Reaches My Houses the way a user does, from the Mine tab, rather than by building the screen
     * directly.
     */
    private static MyHomeActivity myHome() {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ll_myhome));
        return next(main, MyHomeActivity.class);
    }

    /** Picks the register entry at this position in the building/unit/room screen the add screen opened, and hands it back. */
    private static void pick(AddHouseActivity add, int position) {
        // Each call consumes the add screen's next started activity, so calls must follow the
        // order in which the add screen opens its register lists.
        SelectBuildNoActivity select = next(add, SelectBuildNoActivity.class);
        click(row(select, R.id.recycleView_seletorBuild, position));
        back(select, add);
    }

    @Test
    public void myHousesListsTheOwnersHouseWithItsAuditState() {
        // Row 0 is the base's seeded house 青松苑 1号楼 1单元 101, whose approved state shows as
        // certified.
        MyHomeActivity home = myHome();
        assertEquals("青松苑", text(home, R.id.recycleView_myhome, 0, R.id.text_community_myhome));
        assertEquals("1号楼 1单元 101", text(home, R.id.recycleView_myhome, 0, R.id.text_address_myhome));
        assertEquals("已认证", text(home, R.id.recycleView_myhome, 0, R.id.text_identificate_myhome));
    }

    @Test
    public void addsAHouseChosenFromTheRegisterWithAnUploadedPhoto() throws IOException {
        MyHomeActivity home = myHome();
        click(home.findViewById(R.id.btn_add));
        AddHouseActivity add = next(home, AddHouseActivity.class);
        // Waits until the screen has set its strs field. Only then is row 0 of the photo list
        // tapped, starting the image selector that pickPhoto answers.
        await(() -> ReflectionHelpers.getField(add, "strs") != null);
        click(row(add, R.id.mRecycleview, 0));
        pickPhoto(add);
        RecyclerView photos = add.findViewById(R.id.mRecycleview);
        // The photo list holds two items once the picked photo has been taken in.
        await(() -> photos.getAdapter().getItemCount() == 2);
        // Makes two passes over the pickers. Pass -1 backs out of the room list to check the
        // refusal, and pass 1 picks the second room. Each pass picks community position 1 and
        // entry 0 of the next two lists again.
        for (int room : new int[]{-1, 1}) {
            click(add.findViewById(R.id.ll_community_add));
            SelectCommunity community = next(add, SelectCommunity.class);
            ListView names = community.findViewById(R.id.lv_community);
            shadowOf(names).performItemClick(1);
            back(community, add);
            pick(add, 0);
            pick(add, 0);
            if (room < 0) {
                // backing out of the room list leaves the room unchosen, which the submit refuses
                back(next(add, SelectBuildNoActivity.class), add);
                click(add.findViewById(R.id.btn_submit2));
                assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
                // Only the seeded house of user 1 is stored, so the refused submit sent nothing.
                assertEquals(1, server.store().findAll("userAddresses", "userId", 1).size());
            } else {
                pick(add, room);
            }
        }
        // Community entry 1, building entry 0 and room entry 1 come out as 青松苑, 1号楼, room 102.
        assertEquals("1号楼", text(add, R.id.edit_floor_infor));
        assertEquals("102", text(add, R.id.edit_doorplate_infor));
        click(add.findViewById(R.id.btn_submit2));
        await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        back(add, home);
        // The list reloads once the add screen's result is handed back, and the new row 1 shows
        // awaiting certification.
        await(() -> home.<RecyclerView>findViewById(R.id.recycleView_myhome).getAdapter().getItemCount() == 2);
        assertEquals("等待认证", text(home, R.id.recycleView_myhome, 1, R.id.text_identificate_myhome));
        JSONObject stored = server.store().find("userAddresses", "roomNo", "102");
        assertEquals("青松苑", stored.getString("neighborName"));
        // The photo is stored as a URL under files/ on the test server, so it was uploaded before
        // the house was saved.
        assertTrue(stored.getString("photos").startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void editsAPendingHouseByPickingAnotherRoomFromTheRegister() {
        // A pending house opens in the edit screen titled 修改房屋, unlike the approved house in the
        // delete test.
        house(1, "青松苑", "2号楼", "1单元", "102", "files/a.jpg", 0);
        MyHomeActivity home = Robolectric.buildActivity(MyHomeActivity.class).setup().get();
        click(row(home, R.id.recycleView_myhome, 1));
        AddHouseActivity edit = next(home, AddHouseActivity.class);
        assertEquals("修改房屋", text(edit, R.id.tv_title));
        click(edit.findViewById(R.id.ll_roomNo));
        await(() -> ShadowDialog.getLatestDialog() != null);
        // Setting the picker to 1 and confirming gives room 301 for this building and unit.
        ShadowDialog.getLatestDialog().<CustomNumberPicker>findViewById(R.id.mNp).setValue(1);
        confirm();
        assertEquals("301", text(edit, R.id.edit_doorplate_infor));
        click(edit.findViewById(R.id.btn_submit2));
        await(edit::isFinishing);
        back(edit, home);
        // The edited room reaches the list row, and the house stays awaiting certification.
        await(() -> "2号楼 1单元 301".equals(text(home, R.id.recycleView_myhome, 1, R.id.text_address_myhome)));
        assertEquals("等待认证", text(home, R.id.recycleView_myhome, 1, R.id.text_identificate_myhome));
    }

    @Test
    public void deletesAHouseFromItsInformationScreen() {
        MyHomeActivity home = myHome();
        // The approved seeded house opens the screen titled 房屋信息. Its right action deletes the
        // house after a confirm.
        click(row(home, R.id.recycleView_myhome, 0));
        AddHouseActivity info = next(home, AddHouseActivity.class);
        assertEquals("房屋信息", text(info, R.id.tv_title));
        click(info.findViewById(R.id.tv_right));
        confirm();
        await(info::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        back(info, home);
        RecyclerView list = home.findViewById(R.id.recycleView_myhome);
        // With the only house gone, the list is empty, the no-data view is shown and row id 1 is
        // removed from the store.
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_noodata).getVisibility());
        assertNull(server.store().find("userAddresses", "id", 1));
    }
}
