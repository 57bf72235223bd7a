/*
 * Drives the staff screens under Robolectric against the test server, then checks the rules behind
 * them, such as single-device sessions, stopped and pending members and admin-only actions. Tests
 * log in by typing into the real login screen, take each started activity off Robolectric's queue,
 * and build the next screen from it. Asynchronous results are awaited by polling views, toasts and
 * server rows through the base class's await. Server state is read straight from its store, either
 * to assert the effect of a screen or to change a row under a running session. The static login
 * state in GlobalData is cleared before each test so that one test's session does not reach the
 * next.
 */
package com.zalrivo.jawy.staff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.ServerTestBase;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.staff.activity.StaffCustomInfoActivity;
import com.zalrivo.jawy.staff.activity.StaffForgetPasswordActivity;
import com.zalrivo.jawy.staff.activity.StaffLoginActivity;
import com.zalrivo.jawy.staff.activity.StaffMainActivity;
import com.zalrivo.jawy.staff.activity.StaffMatterDetailActivity;
import com.zalrivo.jawy.staff.activity.StaffMatterTodoListActivity;
import com.zalrivo.jawy.staff.activity.StaffModifyPasswordActivity;
import com.zalrivo.jawy.staff.activity.StaffNoticeDetailActivity;
import com.zalrivo.jawy.staff.activity.StaffNoticeListActivity;
import com.zalrivo.jawy.staff.activity.StaffOnDutyListActivity;
import com.zalrivo.jawy.staff.activity.StaffRegisterActivity;
import com.zalrivo.jawy.staff.activity.StaffSettingsActivity;
import com.zalrivo.jawy.staff.activity.StaffUserVerifyListActivity;
import com.zalrivo.jawy.staff.activity.StaffVerifyActivity;
import com.zalrivo.jawy.staff.activity.StaffVerifySuccessActivity;
import com.zalrivo.jawy.staff.activity.StaffWorkRecordListActivity;
import com.zalrivo.jawy.staff.activity.fragment.CountWebFragment;
import com.zalrivo.jawy.staff.activity.fragment.HomeFragment;
import com.zalrivo.jawy.staff.activity.fragment.MatterFragment;
import com.zalrivo.jawy.staff.activity.fragment.MyFragment;
import com.zalrivo.jawy.staff.bean.UserAuditIn;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.Configurations;
import com.zalrivo.jawy.ui.login.LoginActivity;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The staff side through its screens against the stand-in server, then the rules
 * they rest on. Seeded staff (password 123456): an approved admin of both communities, a pending
 * member and an approved ordinary member of 青松苑, which has two residents' posts.
 */
public class StaffTest extends ServerTestBase {
    private static final String ADMIN = "13900000001";
    private static final String PENDING = "13900000002";
    private static final String WORKER = "13900000003";
    /**
     * Toast shown by every screen that sends a code; awaitToast compares with equals, so this text
     * must match exactly.
     */
    private static final String CODE_SENT = "验证码已发送，请注意查收";

    /**
     * GlobalData's fields are static, so a login in an earlier test would otherwise still count
     * here; each test starts logged out and its own login sets the session.
     */
    @Before
    public void loggedOut() {
        GlobalData.staffUserId = "";
        GlobalData.getUserInfoOut = null;
    }

    // ---- helpers ----

    private static void click(Activity activity, int id) {
        // Goes through the guarded click below, so a null view from a wrong id fails there with a
        // NullPointerException.
        click(activity.findViewById(id));
    }

    /** Clicks as a user does, who never taps twice within xUtils' 300 ms double-tap guard. */
    private static void click(View view) {
        // lastClickTime is a static field, which is why setLong takes a null receiver; setting it
        // to 0 makes the next click look far from the last one, so it is never dropped as a double
        // tap. If the class or field cannot be found, the AssertionError fails the test at once
        // instead of letting clicks vanish silently.
        try {
            Field last = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    private static String text(View root, int id) {
        // Casts whatever view the id finds to TextView, so the id must name a TextView or a
        // subclass such as EditText or Button.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window from the decor view rather than only the content view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void awaitToast(String text) {
        // Only the latest toast counts, so an earlier toast with the same text already satisfies
        // this; ShadowToast.reset is needed before waiting for a repeated message.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Robolectric keeps one queue of started activities for the whole app: tests take each one. */
    private static void awaitStarted(Activity activity) {
        // Only peeks, so the intent stays queued for next or getNextStartedActivity to take
        // afterwards.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    private static View row(RecyclerView list, int position) {
        // The holder is null until the list has bound and laid out that position, so the wait must
        // come before reading itemView.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void awaitRows(RecyclerView list, int count) {
        // An adapter must be set even when the expected count is 0, so an empty list counts only
        // after its adapter exists.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** Picks a row of the single-choice dialog showing now. */
    private static void choose(int position) {
        // Assumes the dialog's content holds the choice list as its first child; position is the
        // adapter position, starting at 0.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        row((RecyclerView) content.getChildAt(0), position).performClick();
    }

    /** Clicks the left or right button of the confirm dialog showing now. */
    private static void confirm(boolean left) {
        // Left and right are the two buttons of the staff confirm dialog; the tests show the left
        // one confirming logout and deletion.
        ShadowDialog.getLatestDialog().findViewById(left ? R.id.btn_staff_dialog_left : R.id.btn_staff_dialog_right).performClick();
    }

    /** The first button under the view (the screens whose one button has no id). */
    private static View button(View view) {
        // Depth-first over the children before the view itself, so it returns the first Button in
        // layout order, or null when there is none, which the click helper would then fail on.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof Button ? view : null;
    }

    private JSONObject record(String table, Object id) {
        // Looks a row up by its "id" column; null when the table has no such row.
        return server.store().find(table, "id", id);
    }

    /** A resident's open handyman booking 换水龙头 (service 10012) in 青松苑, newer than the posts. */
    private JSONObject booking() {
        // Inserted before login, so the lists load it along with the seeded posts; the tests read
        // the returned object later to see the status the server wrote.
        JSONObject booking = new JSONObject();
        booking.put("userId", 1);
        booking.put("neighborId", 1);
        booking.put("status", 0);
        booking.put("type", 10012);
        booking.put("typeName", "换水龙头");
        booking.put("name", "张明");
        booking.put("phone", "13800000000");
        booking.put("userAddress", "青松苑1号楼1单元101");
        booking.put("content", "厨房水龙头一直滴水");
        // The current time makes the booking newer than the seeded posts, which puts it first on
        // the home list in aHandymanBookingKeepsItsServiceAndTakesTheNewState.
        booking.put("createTime", System.currentTimeMillis());
        return server.store().insert("bookings", booking);
    }

    /** Logs in on the staff login screen; returns the intent of the screen it opens next. */
    private static Intent login(String phone) {
        // Every seeded staff account uses the password 123456.
        StaffLoginActivity login = Robolectric.buildActivity(StaffLoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.b_login);
        awaitStarted(login);
        // Takes the intent off the queue, so the caller builds the screen from it; it may be the
        // main screen or the pending page.
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in and opens the staff main screen, returning it once its pages are built. */
    private static StaffMainActivity main(String phone) {
        Intent intent = login(phone);
        assertEquals(StaffMainActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the login's intent so the main screen gets what the login passed it; its
        // pager adapter is set once the pages exist.
        StaffMainActivity main = Robolectric.buildActivity(StaffMainActivity.class, intent).setup().get();
        await(() -> ((ViewPager) main.findViewById(R.id.main_pager)).getAdapter() != null);
        return main;
    }

    /** The view of the main screen's page of this type, once it is made. */
    private static View page(StaffMainActivity main, Class<? extends Fragment> type) {
        // Fragments are made asynchronously, so this waits for an instance of the type that
        // already has a view before returning it.
        await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** The home page once its community is loaded. */
    private static View home(StaffMainActivity main) {
        View home = page(main, HomeFragment.class);
        // Both ADMIN and WORKER sessions open on this community first, so the name is the sign
        // that the page's data has loaded.
        await(() -> text(home, R.id.tv_neighbor_name).equals("青松苑"));
        return home;
    }

    private static View my(StaffMainActivity main, String name) {
        // Clicking the tab makes the page; the name passed in must be the seeded name of the
        // logged-in account, otherwise the wait never ends.
        click(main, R.id.ll_bottom_my);
        View my = page(main, MyFragment.class);
        await(() -> text(my, R.id.tv_name).equals(name));
        return my;
    }

    // ---- jobs ----

    @Test
    public void staffLogin() {
        StaffLoginActivity login = Robolectric.buildActivity(StaffLoginActivity.class).setup().get();
        type(login, R.id.et_phone, ADMIN);
        // A wrong password first, to see the refusal toast and that the screen stays usable for a
        // second try.
        type(login, R.id.et_password, "654321");
        click(login, R.id.b_login);
        awaitToast("用户名或密码错误");
        type(login, R.id.et_password, "123456");
        click(login, R.id.b_login);
        awaitStarted(login);
        next(login, StaffMainActivity.class);
        // A successful login keeps the staff id in three places: GlobalData, shared preferences,
        // and the sign stored to match the server row.
        assertEquals("1", GlobalData.staffUserId);
        assertEquals(1, SharedpfTools.getInstance(login).getStaffUid());
        assertEquals(record("staffUsers", 1).getString("sign"), Configurations.getSign(login));
    }

    @Test
    public void staffRegistrationInTwoStepsThenPendingPage() {
        StaffLoginActivity login = Robolectric.buildActivity(StaffLoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        StaffRegisterActivity register = next(login, StaffRegisterActivity.class);
        type(register, R.id.et_phone, "13900000009");
        click(register, R.id.tv_send_verify_code);
        awaitToast(CODE_SENT);
        // The code is read from the server's store, since no SMS is sent.
        type(register, R.id.et_verify_code, server.lastAuthCode("13900000009"));
        type(register, R.id.et_name, "孙丽");
        type(register, R.id.et_password, "abc12345");
        type(register, R.id.et_verify_password, "abc12345");
        type(register, R.id.et_staff_id, "JA009");
        click(register, R.id.btn_staff_register);
        awaitStarted(register);
        StaffVerifyActivity verify = next(register, StaffVerifyActivity.class);
        // Waits for the job list to load; the first job is shown before any choice.
        await(() -> text(verify, R.id.tv_job_name).equals("物业经理"));
        click(verify, R.id.tv_job_name);
        // The second job, then the second community; the assertions below expect these picks
        // stored as role "2" and neighborIds "2".
        choose(1);
        row(verify.findViewById(R.id.brv_neighbor_list), 1).performClick();
        click(button(verify.getWindow().getDecorView()));
        awaitStarted(verify);
        StaffVerifySuccessActivity pending = next(verify, StaffVerifySuccessActivity.class);
        JSONObject staff = server.store().find("staffUsers", "userName", "13900000009");
        // The server keeps the password as typed and the new account unaudited, with auditStatus
        // 0.
        assertEquals("abc12345", staff.getString("password"));
        assertEquals(0, staff.getIntValue("auditStatus"));
        assertEquals("2", staff.getString("role"));
        assertEquals("2", staff.getString("neighborIds"));
        // The pending page's only button closes it.
        click(button(pending.getWindow().getDecorView()));
        assertTrue(pending.isFinishing());
    }

    @Test
    public void staffForgotPassword() {
        StaffLoginActivity login = Robolectric.buildActivity(StaffLoginActivity.class).setup().get();
        click(login, R.id.tv_forget_password);
        StaffForgetPasswordActivity forget = next(login, StaffForgetPasswordActivity.class);
        type(forget, R.id.et_phone, WORKER);
        click(forget, R.id.tv_send_verify_code);
        awaitToast(CODE_SENT);
        type(forget, R.id.et_verify_code, server.lastAuthCode(WORKER));
        type(forget, R.id.et_password, "newpass1");
        type(forget, R.id.et_verify_password, "newpass1");
        click(forget, R.id.btn_staff_modify_password);
        awaitStarted(forget);
        next(forget, StaffLoginActivity.class);
        // resetPassword in AccountApi updates both the resident and the staff account with this
        // phone, and row 3 is the WORKER account.
        assertEquals("newpass1", record("staffUsers", 3).getString("password"));
    }

    @Test
    public void aRefusedCodeLetsTheWorkerAskForANewOne() {
        StaffForgetPasswordActivity forget = Robolectric.buildActivity(StaffForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_phone, WORKER);
        click(forget, R.id.tv_send_verify_code);
        awaitToast(CODE_SENT);
        // Appending a digit makes a seven-digit code, which never equals the stored six-digit one,
        // so checkAuthCode fails with its mismatch message and keeps the stored code.
        type(forget, R.id.et_verify_code, server.lastAuthCode(WORKER) + "0");
        type(forget, R.id.et_password, "newpass1");
        type(forget, R.id.et_verify_password, "newpass1");
        click(forget, R.id.btn_staff_modify_password);
        awaitToast("验证码错误");
        // After a refused code the send button is enabled again and shows its first label, so a
        // new code can be asked for at once.
        assertTrue(forget.findViewById(R.id.tv_send_verify_code).isEnabled());
        assertEquals("发送验证码", text(forget, R.id.tv_send_verify_code));
    }

    @Test
    public void sessionStartAndTabs() {
        StaffMainActivity main = main(ADMIN);
        ViewPager pager = main.findViewById(R.id.main_pager);
        // Four pages; the bottom tabs select page 1 for matters and page 3 for the profile.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, GlobalData.neighborId);
        click(main, R.id.ll_bottom_matter);
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.ll_bottom_my);
        assertEquals(3, pager.getCurrentItem());
        main.onBackPressed();
        // Back from the staff main screen opens the owner's MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeSummaryTickerListAndCommunitySwitch() {
        View home = home(main(ADMIN));
        // Both seeded posts of the first community are open, so total and unfinished both read 2.
        await(() -> text(home, R.id.tv_item_total).equals("2") && text(home, R.id.tv_item_no_finish).equals("2"));
        awaitRows(home.findViewById(R.id.rv_matter_list), 2);
        // the notices answer on their own and each title goes to the switcher's other child: read the one shown
        TextSwitcher ticker = home.findViewById(R.id.ts_notice);
        await(() -> ((TextView) ticker.getCurrentView()).getText().toString().equals("张明 发布了随手拍：垃圾桶满了没人清"));
        // Choosing row 1 of the community dialog switches to the second community, which has no
        // posts, so counts and list go to 0.
        click(home.findViewById(R.id.tv_neighbor_name));
        choose(1);
        await(() -> text(home, R.id.tv_neighbor_name).equals("枫林小区") && text(home, R.id.tv_item_total).equals("0"));
        awaitRows(home.findViewById(R.id.rv_matter_list), 0);
    }

    @Test
    public void matterTabFiltersByStatus() {
        StaffMainActivity main = main(ADMIN);
        click(main, R.id.ll_bottom_matter);
        View matter = page(main, MatterFragment.class);
        RecyclerView list = matter.findViewById(R.id.rv_matter_list);
        awaitRows(list, 2);
        click(matter.findViewById(R.id.ll_supply_status));
        // Row 2 of the status choices selects the in-progress state, leaving the one post in that
        // state.
        row(matter.findViewById(R.id.rv_status_choice_list), 2).performClick();
        await(() -> text(matter, R.id.tv_supply_status_name).equals("处理中"));
        awaitRows(list, 1);
        assertEquals("楼道灯不亮", text(row(list, 0), R.id.tv_supply_title));
    }

    @Test
    public void toDoListWithSearchAndServiceFilter() {
        booking();
        StaffMainActivity main = main(ADMIN);
        click(home(main).findViewById(R.id.tv_matter_todo_list));
        StaffMatterTodoListActivity todo = next(main, StaffMatterTodoListActivity.class);
        RecyclerView list = todo.findViewById(R.id.rv_matter_list);
        // Before any filter only a post is listed, not the booking.
        awaitRows(list, 1);
        assertEquals("垃圾桶满了没人清", text(row(list, 0), R.id.tv_supply_title));
        EditText search = todo.findViewById(R.id.et_search);
        search.setText("楼道");
        // Searching a word that matches no open item empties the list.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(list, 0);
        click(todo, R.id.rl_todo_service);
        // Row 0 of the service filter lists the booking by its service name.
        row(todo.findViewById(R.id.brv_filter_list), 0).performClick();
        awaitRows(list, 1);
        assertEquals("换水龙头", text(row(list, 0), R.id.tv_supply_title));
    }

    @Test
    public void handleAWorkOrderWithAPhoto() throws IOException {
        StaffMainActivity main = main(ADMIN);
        // Row 0 of the home list is the post whose title is awaited below.
        row(home(main).findViewById(R.id.rv_matter_list), 0).performClick();
        StaffMatterDetailActivity detail = next(main, StaffMatterDetailActivity.class);
        await(() -> text(detail, R.id.tv_title).equals("垃圾桶满了没人清"));
        assertEquals("环境卫生问题", text(detail, R.id.tv_supply_type));
        type(detail, R.id.et_supply_content, "已清理");
        click(detail, R.id.tv_supply_status);
        // Row 2 of the state dialog; the server row afterwards holds status 2.
        choose(2);
        RecyclerView photos = detail.findViewById(R.id.brv_supply_photos);
        // Row 0 of the photo list starts the picker for a result, which the test answers by hand
        // below.
        row(photos, 0).performClick();
        // A real 8x8 PNG file so the picked path points to an image that can be uploaded.
        File image = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file path under "select_result", the extra the detail screen reads; the
        // photo list then grows to two rows.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(image.getPath()))));
        awaitRows(photos, 2);
        click(detail, R.id.btn_staff_submit);
        await(detail::isFinishing);
        assertEquals(2, record("supplies", 2).getIntValue("status"));
        List<JSONObject> records = server.store().table("handleRecords");
        JSONObject handled = records.get(records.size() - 1);
        assertEquals("已清理", handled.getString("describe"));
        // The photo URL under the server's files/ path shows the image was uploaded before the
        // handling record was saved.
        assertTrue(handled.getString("photos").startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void noticesListReadAndDelete() {
        StaffMainActivity main = main(ADMIN);
        click(home(main).findViewById(R.id.rl_notice_list));
        StaffNoticeListActivity notices = next(main, StaffNoticeListActivity.class);
        RecyclerView list = notices.findViewById(R.id.rv_notice_list);
        awaitRows(list, 3);
        row(list, 0).performClick();
        StaffNoticeDetailActivity notice = next(notices, StaffNoticeDetailActivity.class);
        assertEquals("新员工待审核", text(notice, R.id.tv_notice_title));
        // Opening a notice marks it read on the server, asynchronously.
        await(() -> record("staffNotices", "S1").getIntValue("isRead") == 1);
        // Long-pressing row 2 asks for confirmation; the left button deletes notice S3, and the
        // list reloads to two rows.
        row(list, 2).performLongClick();
        confirm(true);
        await(() -> record("staffNotices", "S3") == null);
        awaitRows(list, 2);
    }

    @Test
    public void onDutyColleagues() {
        StaffMainActivity main = main(ADMIN);
        click(home(main).findViewById(R.id.tv_user_on_duty));
        StaffOnDutyListActivity duty = next(main, StaffOnDutyListActivity.class);
        RecyclerView list = duty.findViewById(R.id.rv_on_duty_list);
        awaitRows(list, 3);
        assertEquals("赵强", text(row(list, 2), R.id.tv_name));
    }

    @Test
    public void approveRefuseAndStopStaff() {
        StaffMainActivity main = main(ADMIN);
        click(home(main).findViewById(R.id.tv_user_verify_list));
        StaffUserVerifyListActivity verify = next(main, StaffUserVerifyListActivity.class);
        RecyclerView list = verify.findViewById(R.id.rv_user_verify_list);
        awaitRows(list, 3);
        // Row 1 is the pending member, row id 2: the left button sets auditStatus 2, the right
        // button sets 1.
        row(list, 1).performClick();
        confirm(true);
        await(() -> record("staffUsers", 2).getIntValue("auditStatus") == 2);
        row(list, 1).performClick();
        confirm(false);
        await(() -> record("staffUsers", 2).getIntValue("auditStatus") == 1);
        // Row 2 is the worker, row id 3; the left button sets the account status to 0, which
        // aStoppedMemberIsSentBackAndRefused shows refuses login.
        row(list, 2).performClick();
        confirm(true);
        await(() -> record("staffUsers", 3).getIntValue("status") == 0);
    }

    @Test
    public void workRecords() {
        StaffMainActivity main = main(ADMIN);
        click(my(main, "王建国").findViewById(R.id.ll_word_record));
        StaffWorkRecordListActivity records = next(main, StaffWorkRecordListActivity.class);
        // The work record screen uses the on-duty list's id for its list.
        RecyclerView list = records.findViewById(R.id.rv_on_duty_list);
        awaitRows(list, 1);
        row(list, 0).performClick();
        StaffMatterDetailActivity detail = next(records, StaffMatterDetailActivity.class);
        // The one record is the post the admin has handled, and tapping it opens its detail.
        await(() -> text(detail, R.id.tv_title).equals("楼道灯不亮"));
    }

    @Test
    public void signInAndOutForDuty() {
        TextView sign = my(main(WORKER), "赵强").findViewById(R.id.tv_user_sign);
        // The label reads 签退 while isOnline is 0, and 签到 after the first click sets it to 1.
        assertEquals("签退", sign.getText().toString());
        click(sign);
        await(() -> sign.getText().toString().equals("签到"));
        assertEquals(1, record("staffUsers", 3).getIntValue("isOnline"));
        click(sign);
        await(() -> sign.getText().toString().equals("签退"));
        assertEquals(0, record("staffUsers", 3).getIntValue("isOnline"));
    }

    @Test
    public void editProfile() {
        StaffMainActivity main = main(WORKER);
        click(my(main, "赵强").findViewById(R.id.ll_personal_info));
        StaffCustomInfoActivity info = next(main, StaffCustomInfoActivity.class);
        // The form opens filled with the worker's seeded staff id.
        assertEquals("JA003", text(info, R.id.et_staff_id));
        type(info, R.id.et_name, "赵强强");
        click(info, R.id.tv_send_verify_code);
        awaitToast(CODE_SENT);
        // Saving needs a fresh code for the logged-in phone, even when only the name changes.
        type(info, R.id.et_verify_code, server.lastAuthCode(WORKER));
        click(info, R.id.btn_save_custom_user);
        awaitToast("资料修改成功");
        assertEquals("赵强强", record("staffUsers", 3).getString("name"));
    }

    @Test
    public void changePassword() {
        StaffMainActivity main = main(WORKER);
        click(my(main, "赵强").findViewById(R.id.ll_modify_password));
        StaffModifyPasswordActivity password = next(main, StaffModifyPasswordActivity.class);
        click(password, R.id.tv_send_verify_code);
        awaitToast(CODE_SENT);
        type(password, R.id.et_verify_code, server.lastAuthCode(WORKER));
        type(password, R.id.et_password, "newpass1");
        type(password, R.id.et_repeat_password, "newpass1");
        click(password, R.id.btn_save_custom_user);
        awaitStarted(password);
        // A changed password ends the session and returns to the login screen.
        next(password, StaffLoginActivity.class);
        assertEquals("newpass1", record("staffUsers", 3).getString("password"));
    }

    @Test
    public void settingsLogout() {
        StaffMainActivity main = main(ADMIN);
        click(my(main, "王建国").findViewById(R.id.ll_settings));
        StaffSettingsActivity settings = next(main, StaffSettingsActivity.class);
        click(settings, R.id.tv_staff_logout);
        confirm(true);
        // Logout also finishes the main screen beneath the settings screen, and clears the stored
        // uid and sign.
        await(main::isFinishing);
        next(main, StaffLoginActivity.class);
        assertEquals(0, SharedpfTools.getInstance(main).getStaffUid());
        assertEquals("", Configurations.getSign(main));
    }

    @Test
    public void statisticsPage() {
        StaffMainActivity main = main(ADMIN);
        click(main, R.id.ll_bottom_count);
        WebView web = page(main, CountWebFragment.class).findViewById(R.id.wv_statistics);
        // The page loads the statistics URL for the current community, id 1.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/app/statistics?neighborId=1"));
    }

    @Test
    public void switchToTheOwnerSide() {
        StaffMainActivity main = main(ADMIN);
        click(my(main, "王建国").findViewById(R.id.tv_switch_proprietor));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The "TO" extra set to "MY" is what the owner side receives from this switch.
        assertEquals("MY", intent.getStringExtra("TO"));
    }

    // ---- rules ----

    @Test
    public void aLoginOnASecondDeviceSendsTheFirstBackToLogin() {
        login(ADMIN);
        // The sign from the first login, as the first device would keep it.
        String firstSign = Configurations.getSign(RuntimeEnvironment.getApplication());
        login(ADMIN);
        // The second login changed the server's sign, so putting back the first one makes this
        // device look like the one that was replaced.
        Configurations.setSign(RuntimeEnvironment.getApplication(), firstSign);
        StaffMainActivity main = Robolectric.buildActivity(StaffMainActivity.class).setup().get();
        awaitToast("您已在其他手机登录");
        next(main, StaffLoginActivity.class);
        assertEquals(0, SharedpfTools.getInstance(main).getStaffUid());
    }

    @Test
    public void aStoppedMemberIsSentBackAndRefused() {
        login(WORKER);
        // Changes the stored row directly, so the session started just before it is now for a
        // stopped account.
        record("staffUsers", 3).put("status", 0);
        StaffMainActivity main = Robolectric.buildActivity(StaffMainActivity.class).setup().get();
        awaitToast("您的账号已被停用");
        StaffLoginActivity login = next(main, StaffLoginActivity.class);
        // Clears the earlier toast with the same text; otherwise the second wait would pass at
        // once.
        ShadowToast.reset();
        type(login, R.id.et_phone, WORKER);
        type(login, R.id.et_password, "123456");
        click(login, R.id.b_login);
        awaitToast("您的账号已被停用");
        // Nothing is started, so the refused login stays on its screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aPendingMemberGetsThePendingPage() {
        assertEquals(StaffVerifySuccessActivity.class.getName(), login(PENDING).getComponent().getClassName());
        // Built without a login intent; with a pending account it finishes and opens the pending
        // page.
        StaffMainActivity main = Robolectric.buildActivity(StaffMainActivity.class).setup().get();
        await(main::isFinishing);
        next(main, StaffVerifySuccessActivity.class);
    }

    @Test
    public void onlyAnAdminApprovesOrStops() {
        // WORKER is an approved ordinary member, not an admin.
        StaffMainActivity main = main(WORKER);
        click(home(main).findViewById(R.id.tv_user_verify_list));
        awaitToast("仅限管理员操作");
        assertNull(shadowOf(main).getNextStartedActivity());
        // Calls the DAO directly to show the server refuses the action too, not just the screen;
        // setStatus(1) is the value the test names as approval.
        UserAuditIn approve = new UserAuditIn();
        approve.setUserId(2);
        approve.setStatus(1);
        NetResponse answer = new StaffMainDao().userAudit(approve);
        assertEquals("仅限管理员操作", answer.getMessage());
        approve.setStatus(0);
        assertEquals("仅限管理员操作", new StaffMainDao().userStatusUpdate(approve).getMessage());
        // Both refusals leave the pending member's row unchanged.
        assertEquals(0, record("staffUsers", 2).getIntValue("auditStatus"));
        assertEquals(1, record("staffUsers", 2).getIntValue("status"));
    }

    @Test
    public void matterTabFiltersByServiceKindAndAll() {
        booking();
        StaffMainActivity main = main(ADMIN);
        click(main, R.id.ll_bottom_matter);
        View matter = page(main, MatterFragment.class);
        RecyclerView list = matter.findViewById(R.id.rv_matter_list);
        RecyclerView kinds = matter.findViewById(R.id.rv_kind_choice_list);
        awaitRows(list, 3);
        click(matter.findViewById(R.id.ll_supply_kind));
        // Each kind tab holds its own list, and row 2 means a different kind in each: here the
        // booking's service, with a count of 1.
        click(matter.findViewById(R.id.ll_kind_lf));
        row(kinds, 2).performClick();
        await(() -> text(matter, R.id.tv_supply_kind_name).equals("换水龙头"));
        awaitRows(list, 1);
        assertEquals("1", text(matter, R.id.tv_supply_kind_count));
        click(matter.findViewById(R.id.ll_supply_kind));
        // In this tab row 2 is the post kind, which leaves only the post.
        click(matter.findViewById(R.id.ll_kind_ssp));
        row(kinds, 2).performClick();
        await(() -> text(matter, R.id.tv_supply_kind_name).equals("水电暖问题"));
        awaitRows(list, 1);
        assertEquals("楼道灯不亮", text(row(list, 0), R.id.tv_supply_title));
        click(matter.findViewById(R.id.ll_supply_kind));
        // The all choice drops the kind filter and brings back all three items.
        click(matter.findViewById(R.id.ll_kind_all));
        await(() -> text(matter, R.id.tv_supply_kind_name).equals("全部"));
        awaitRows(list, 3);
    }

    @Test
    public void aHandymanBookingKeepsItsServiceAndTakesTheNewState() {
        JSONObject booking = booking();
        StaffMainActivity main = main(ADMIN);
        row(home(main).findViewById(R.id.rv_matter_list), 0).performClick();
        StaffMatterDetailActivity detail = next(main, StaffMatterDetailActivity.class);
        // The booking is newest, so it is row 0, and its detail shows the service name as both
        // title and type.
        await(() -> text(detail, R.id.tv_title).equals("换水龙头"));
        assertEquals("换水龙头", text(detail, R.id.tv_supply_type));
        click(detail, R.id.tv_supply_status);
        choose(1);
        click(detail, R.id.btn_staff_submit);
        await(detail::isFinishing);
        // Submitting state 1 changes only the status; the service type 10012 is kept.
        assertEquals(10012, booking.getIntValue("type"));
        assertEquals(1, booking.getIntValue("status"));
    }

    @Test
    public void anOwnerLoginClosesTheStaffMainScreen() {
        StaffMainActivity main = main(ADMIN);
        // An owner login in the same app makes the open staff main screen finish.
        LoginActivity owner = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) owner.findViewById(R.id.edit_phone)).setText("13800000000");
        ((EditText) owner.findViewById(R.id.edit_pass)).setText("123456");
        owner.findViewById(R.id.btn_login).performClick();
        await(main::isFinishing);
    }
}
