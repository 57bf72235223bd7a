/*
 * Drives the owner's account screens by typing into their fields and clicking their buttons. Each
 * test then checks the toast shown, the activity started next, and the user rows in the server's
 * store. Auth codes are never made up; sendCode reads back the one the server recorded for that
 * phone. The @Before leaves every test logged out, and tests that need a signed-in owner set uid 1
 * in SharedpfTools and GlobalData.userId themselves, matching the seeded account.
 */
package com.zalrivo.jawy.account;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.ServerTestBase;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.bean.LoginParams;
import com.zalrivo.jawy.bean.LoginResult;
import com.zalrivo.jawy.dao.RegistLoginDao;
import com.zalrivo.jawy.staff.activity.StaffMainActivity;
import com.zalrivo.jawy.ui.login.BingPhoneActivity;
import com.zalrivo.jawy.ui.login.LoginActivity;
import com.zalrivo.jawy.ui.login.ModifyPassActivity;
import com.zalrivo.jawy.ui.login.RegistActivity;
import com.zalrivo.jawy.ui.login.ResetPassActivity;
import com.zalrivo.jawy.ui.main.CommonWebActivity;
import com.zalrivo.jawy.ui.mine.PersonInforActivity;
import com.zalrivo.jawy.ui.mine.SettingActivity;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Owner accounts through the login screens, against the stand-in server (seeded owner 13800000000 / 123456, id 1). */
public class AccountTest extends ServerTestBase {
    /**
     * The seeded owner's phone, which is also its user name; its password and id come from the
     * server's seed data.
     */
    private static final String SEEDED = "13800000000";

    @Before
    public void loggedOut() {
        GlobalData.userId = "0";
    }

    /**
     * Resets the toast record first so the wait cannot be met by a toast left from an earlier
     * click, then returns the latest toast once one appears.
     */
    private static String toastAfterClick(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits until the screen starts an activity, then consumes that intent, so a second call waits
     * for a new start.
     */
    private static String started(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Types the phone, taps send and returns the code the server logged for it. */
    private String sendCode(Activity screen, int phoneId, int sendId, String phone) {
        type(screen, phoneId, phone);
        // The send must succeed before the code is read back; otherwise there is no code for this
        // phone to read.
        assertEquals("发送成功", toastAfterClick(screen, sendId));
        return server.lastAuthCode(phone);
    }

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Reads the stored password straight from the users table; the asserts compare it with the
     * text typed, so the store holds it as typed.
     */
    private String password(String phone) {
        return server.store().find("users", "userName", phone).getString("password");
    }

    private static void loggedInAsSeeded() {
        SharedpfTools.getInstance(RuntimeEnvironment.getApplication()).setUid(1);
        GlobalData.userId = "1";
    }

    @Test
    public void logsInWithPhoneAndPasswordAndAWrongOneShowsItsMessage() {
        LoginActivity login = login();
        type(login, R.id.edit_phone, SEEDED);
        type(login, R.id.edit_pass, "654321");
        // A wrong password first gives the server's wrong-credentials toast; the right one then
        // leads to MainActivity and stores uid 1 both in GlobalData and in preferences.
        assertEquals("用户名或密码错误", toastAfterClick(login, R.id.btn_login));
        type(login, R.id.edit_pass, "123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals("1", GlobalData.userId);
        assertEquals(1, SharedpfTools.getInstance(login).getUid());
    }

    @Test
    public void weChatCantBeHadButBindingAPhoneToAWeChatIdLogsInAndLinksIt() {
        LoginActivity login = login();
        // The WeChat login button only shows a toast that mentions WeChat here.
        assertTrue(toastAfterClick(login, R.id.extra_login).contains("WeChat"));

        // Opens the bind screen directly with the uid extra that it binds the new phone to.
        BingPhoneActivity bind = Robolectric.buildActivity(BingPhoneActivity.class,
                new Intent(login, BingPhoneActivity.class).putExtra("uid", "wx-42")).setup().get();
        String code = sendCode(bind, R.id.edit_phone, R.id.sendcode, "13900000031");
        type(bind, R.id.edit_code, code);
        type(bind, R.id.edit_newPwd, "secret7");
        type(bind, R.id.edit_surenewPwd, "secret7");
        type(bind, R.id.edit_name, "李四");
        type(bind, R.id.edit_idcard, "110101199202023456");
        bind.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), started(bind));
        JSONObject user = server.store().find("users", "userName", "13900000031");
        assertEquals("secret7", user.getString("password"));
        assertEquals(user.getString("id"), GlobalData.userId);

        // A later login by WeChat uid alone, made synchronously through RegistLoginDao, must
        // return the bound user with getIsBindPhone equal to 1.
        LoginParams weChat = new LoginParams();
        weChat.setWechatUid("wx-42");
        LoginResult later = (LoginResult) new RegistLoginDao(login).login(weChat).getResult();
        assertEquals(1, later.getIsBindPhone());
        assertEquals(user.getIntValue("id"), later.getUserId());
    }

    @Test
    public void registersWithASentCodeAndIsLoggedIn() {
        LoginActivity login = login();
        // Registration is reached through the login screen's link, so that navigation is covered
        // too.
        login.findViewById(R.id.text_regist).performClick();
        RegistActivity regist = next(login, RegistActivity.class);
        String code = sendCode(regist, R.id.edit_phone, R.id.sendcode, "13900000032");
        type(regist, R.id.edit_code, code);
        type(regist, R.id.edit_newpass, "first1");
        type(regist, R.id.edit_name, "王五");
        type(regist, R.id.edit_idcard, "110101199303034567");
        regist.findViewById(R.id.btn_regist).performClick();
        assertEquals(MainActivity.class.getName(), started(regist));
        JSONObject user = server.store().find("users", "userName", "13900000032");
        assertEquals("first1", user.getString("password"));
        assertEquals(user.getString("id"), GlobalData.userId);
    }

    @Test
    public void resetsAForgottenPasswordWithASentCode() {
        LoginActivity login = login();
        login.findViewById(R.id.miss_pass).performClick();
        ResetPassActivity reset = next(login, ResetPassActivity.class);
        // A reset code for the seeded account; after the reset the app returns to the login screen
        // and the store holds the new password.
        String code = sendCode(reset, R.id.edit_reset_phone, R.id.sendcode_reset, SEEDED);
        type(reset, R.id.edit_reset_code, code);
        type(reset, R.id.edit_reset_newpass, "reset12");
        type(reset, R.id.edit_reset_surepass, "reset12");
        reset.findViewById(R.id.btn_reset_pass).performClick();
        assertEquals(LoginActivity.class.getName(), started(reset));
        assertEquals("reset12", password(SEEDED));
    }

    /**
     * The old password is checked by the server: a wrong one leaves the stored password unchanged,
     * and only the right one changes it and sends the user back to login.
     */
    @Test
    public void changesThePasswordOnlyWithTheRightOldOne() {
        loggedInAsSeeded();
        PersonInforActivity person = Robolectric.buildActivity(PersonInforActivity.class).setup().get();
        person.findViewById(R.id.tv_right).performClick();
        ModifyPassActivity modify = next(person, ModifyPassActivity.class);
        type(modify, R.id.edit_oldPwd, "wrong1");
        type(modify, R.id.edit_newPwd, "change1");
        type(modify, R.id.edit_surenewPwd, "change1");
        assertEquals("原密码错误", toastAfterClick(modify, R.id.btn_modifyPass));
        assertEquals("123456", password(SEEDED));
        type(modify, R.id.edit_oldPwd, "123456");
        modify.findViewById(R.id.btn_modifyPass).performClick();
        assertEquals(LoginActivity.class.getName(), started(modify));
        assertEquals("change1", password(SEEDED));
    }

    @Test
    public void opensThePrivacyAgreement() {
        LoginActivity login = login();
        login.findViewById(R.id.app_agreement).performClick();
        CommonWebActivity web = next(login, CommonWebActivity.class);
        assertEquals("隐私协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The URL is fixed and not built from the test server's base URL, so it is the same
        // whichever port the server got.
        assertEquals("http://service.example/app/agreement",
                shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void switchesToTheStaffSide() {
        LoginActivity login = login();
        login.findViewById(R.id.tv_switch_staff).performClick();
        next(login, StaffMainActivity.class);
        // Switching sides finishes the login screen instead of leaving it on the back stack.
        assertTrue(login.isFinishing());
    }

    @Test
    public void logsOutFromTheSettings() {
        loggedInAsSeeded();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_setting_logout).performClick();
        assertEquals(LoginActivity.class.getName(), started(setting));
        // Logout must clear the uid in both places the app keeps it, preferences and GlobalData,
        // and close the settings screen.
        assertEquals(0, SharedpfTools.getInstance(setting).getUid());
        assertEquals("0", GlobalData.userId);
        assertTrue(setting.isFinishing());
    }

    /**
     * The form stays otherwise valid so that only one rule fails at a time: a code sent for
     * another phone, a wrong code, an expired code, then a phone already registered.
     */
    @Test
    public void registrationNeedsAFreshCodeForThatPhoneAndANewPhone() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        String code = sendCode(regist, R.id.edit_phone, R.id.sendcode, "13900000033");
        type(regist, R.id.edit_newpass, "first1");
        type(regist, R.id.edit_name, "赵六");
        type(regist, R.id.edit_idcard, "110101199404045678");

        type(regist, R.id.edit_phone, "13900000034");
        type(regist, R.id.edit_code, code);
        assertEquals("验证码错误", toastAfterClick(regist, R.id.btn_regist));
        type(regist, R.id.edit_phone, "13900000033");
        type(regist, R.id.edit_code, "1");
        assertEquals("验证码错误", toastAfterClick(regist, R.id.btn_regist));
        // Setting the stored code's expiry to 0 makes it count as long expired while the code
        // itself still matches.
        server.store().find("authCodes", "phone", "13900000033").put("expires", 0L);
        type(regist, R.id.edit_code, code);
        assertEquals("验证码已过期，请重新获取", toastAfterClick(regist, R.id.btn_regist));
        type(regist, R.id.edit_phone, SEEDED);
        assertEquals("该手机号已注册", toastAfterClick(regist, R.id.btn_regist));
        // Only the seeded user remains, so none of the refused attempts created an account.
        assertEquals(1, server.store().table("users").size());
    }
}
