package com.zalrivo.jawy.staff;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.activity.StaffLoginActivity;
import com.zalrivo.jawy.staff.activity.StaffMainActivity;
import com.zalrivo.jawy.staff.activity.fragment.HomeFragment;
import com.zalrivo.jawy.staff.utils.Configurations;
import com.zalrivo.jawy.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The staff side (jobs 61 to 78), through its screens against the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaffTest extends ServerTestBase {
    private static final String ADMIN = "13900000001";
    private static final String PENDING = "13900000002";
    private static final String WORKER = "13900000003";

    @Before
    public void loggedOut() {
        GlobalData.staffUserId = "";
        GlobalData.getUserInfoOut = null;
    }

    // ---- helpers ----

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void awaitStarted(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    /** Clicks row `position` of the list once it is shown. */
    private static void clickRow(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks row `position` of the single-choice dialog showing now. */
    private static void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickRow((RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0), position);
    }

    /** Clicks the left or right button of the confirm dialog showing now. */
    private static void confirm(boolean left) {
        ShadowDialog.getLatestDialog().findViewById(left ? R.id.btn_staff_dialog_left : R.id.btn_staff_dialog_right).performClick();
    }

    private static JSONObject staff(Object phone) {
        return null;
    }

    /** Logs in on the staff login screen and waits until it has started the next screen. */
    private StaffLoginActivity login(String phone) {
        StaffLoginActivity login = Robolectric.buildActivity(StaffLoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.b_login);
        awaitStarted(login);
        return login;
    }

    /** Logs in and opens the staff main screen, returning it once its pages are built. */
    private StaffMainActivity main(String phone) {
        StaffMainActivity main = next(login(phone), StaffMainActivity.class);
        await(() -> ((ViewPager) main.findViewById(R.id.main_pager)).getAdapter() != null);
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(StaffMainActivity main, Class<T> type) {
        await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance)
                && main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView() != null);
        return (T) main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private JSONObject row(String table, Object id) {
        return server.store().find(table, "id", id);
    }

    // ---- jobs ----

    @Test
    public void job61StaffLogin() {
        StaffLoginActivity login = Robolectric.buildActivity(StaffLoginActivity.class).setup().get();
        type(login, R.id.et_phone, ADMIN);
        type(login, R.id.et_password, "654321");
        click(login, R.id.b_login);
        awaitToast("用户名或密码错误");
        type(login, R.id.et_password, "123456");
        click(login, R.id.b_login);
        awaitStarted(login);
        next(login, StaffMainActivity.class);
        assertEquals("1", GlobalData.staffUserId);
        assertEquals(row("staffUsers", 1).getString("sign"), Configurations.getSign(login));
    }

    @Test
    public void job65StaffHome() {
        HomeFragment home = page(main(ADMIN), HomeFragment.class);
        View view = home.getView();
        await(() -> text(view, R.id.tv_item_total).equals("2"));
        assertEquals("青松苑", text(view, R.id.tv_neighbor_name));
    }
}
