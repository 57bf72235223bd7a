package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.List;

/**
 * Resident accounts (tables "users", "authCodes"): 005 SMS code, 002 register, 001 login,
 * 003 reset password, 004 change password, 007/008 profile, 114 bind phone to a WeChat uid.
 * A user row: id, userName (the login phone), phone (contact), password (plain), name, idNumber, icon, wechatUid.
 */
class AccountApi {
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInServer server) {
        server.on("005", AccountApi::sendAuthCode);
        server.on("002", AccountApi::register);
        server.on("001", AccountApi::login);
        server.on("003", AccountApi::resetPassword);
        server.on("004", AccountApi::changePassword);
        server.on("007", AccountApi::userInfo);
        server.on("008", AccountApi::updateUserInfo);
        server.on("114", AccountApi::bindPhone);
    }

    /** No SMS here: the code is kept for the phone, written to the log and readable through lastAuthCode. */
    static Object sendAuthCode(Call call) {
        // Every screen sends the phone AES-encrypted.
        String phone = Call.decrypt(call.str("phone"), false);
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Call.Fail("手机号格式不正确");
        }
        // No leading zero: 114 sends the code as a number.
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        call.store.table("authCodes").removeAll(call.store.findAll("authCodes", "phone", phone));
        JSONObject row = new JSONObject();
        row.put("phone", phone);
        row.put("code", code);
        row.put("expires", System.currentTimeMillis() + CODE_LIFETIME_MS);
        call.store.table("authCodes").add(row);
        System.out.println("SMS code for " + phone + ": " + code);
        call.message = "验证码已发送";
        return null;
    }

    static String lastAuthCode(Store store, String phone) {
        JSONObject row = store.find("authCodes", "phone", phone);
        return row == null ? null : row.getString("code");
    }

    /** Uses up the phone's code when it matches and has not expired; fails otherwise. Also for staff codes. */
    static void checkAuthCode(Store store, String phone, Object code) {
        JSONObject row = store.find("authCodes", "phone", phone);
        if (row == null || !Store.same(row.get("code"), code)) {
            throw new Call.Fail("验证码错误");
        }
        store.table("authCodes").remove(row);
        if (row.getLongValue("expires") < System.currentTimeMillis()) {
            throw new Call.Fail("验证码已过期，请重新获取");
        }
    }

    static Object register(Call call) {
        String phone = call.str("phone") != null ? call.str("phone") : call.str("userName");
        if (phone == null) {
            throw new Call.Fail("请输入手机号");
        }
        if (call.store.find("users", "userName", phone) != null) {
            throw new Call.Fail("该手机号已注册");
        }
        String password = call.password("password");
        checkAuthCode(call.store, phone, call.str("authCode"));
        JSONObject user = new JSONObject();
        user.put("userName", phone);
        user.put("phone", phone);
        user.put("password", password);
        user.put("name", call.str("name"));
        user.put("idNumber", call.str("idNumber"));
        call.store.insert("users", user);
        call.message = "注册成功";
        return null;
    }

    static Object login(Call call) {
        JSONObject result = new JSONObject();
        String wechatUid = call.str("wechatUid");
        if (wechatUid != null && !wechatUid.isEmpty()) {
            JSONObject user = call.store.find("users", "wechatUid", wechatUid);
            result.put("userId", user == null ? 0 : user.getIntValue("id"));
            result.put("isBindPhone", user == null ? 0 : 1);
            return result;
        }
        JSONObject user = call.store.find("users", "userName", call.str("userName"));
        if (user == null || !user.getString("password").equals(Call.decrypt(call.str("password"), false))) {
            throw new Call.Fail("用户名或密码错误");
        }
        result.put("userId", user.getIntValue("id"));
        result.put("isBindPhone", 1);
        call.message = "登录成功";
        return result;
    }

    /** Sets the password of the resident and of the staff account (table "staffUsers") with that phone. */
    static Object resetPassword(Call call) {
        String phone = call.str("phone");
        List<JSONObject> accounts = call.store.findAll("users", "userName", phone);
        accounts.addAll(call.store.findAll("staffUsers", "userName", phone));
        if (accounts.isEmpty()) {
            throw new Call.Fail("该手机号未注册");
        }
        String password = call.password("password");
        checkAuthCode(call.store, phone, call.str("authCode"));
        for (JSONObject account : accounts) {
            account.put("password", password);
        }
        call.message = "密码已重置";
        return null;
    }

    static Object changePassword(Call call) {
        JSONObject user = user(call);
        if (!user.getString("password").equals(call.password("oldPassword"))) {
            throw new Call.Fail("原密码错误");
        }
        user.put("password", call.password("nePassword"));
        call.message = "密码已修改";
        return null;
    }

    static Object userInfo(Call call) {
        JSONObject user = user(call);
        JSONObject result = new JSONObject();
        result.put("userId", user.getIntValue("id"));
        result.put("name", user.getString("name"));
        result.put("phone", user.getString("phone"));
        result.put("icon", user.getString("icon"));
        result.put("identity", user.getString("idNumber"));
        return result;
    }

    /** Name, contact phone and ID number as sent; the icon only when a new one is sent. */
    static Object updateUserInfo(Call call) {
        JSONObject user = user(call);
        user.put("name", call.str("name"));
        user.put("phone", call.str("phone"));
        user.put("idNumber", call.str("identity"));
        if (call.str("icon") != null) {
            user.put("icon", call.str("icon"));
        }
        call.message = "修改成功";
        return null;
    }

    /** Finds or creates the resident with this phone, sets password, name and ID number, and links the WeChat uid to it. */
    static Object bindPhone(Call call) {
        String phone = call.str("userPhone");
        String uid = call.str("uid");
        if (uid == null || uid.isEmpty()) {
            throw new Call.Fail("缺少微信账号");
        }
        String password = call.password("passWord");
        checkAuthCode(call.store, phone, call.str("authCode"));
        JSONObject user = call.store.find("users", "userName", phone);
        if (user == null) {
            user = new JSONObject();
            user.put("userName", phone);
            user.put("phone", phone);
            call.store.insert("users", user);
        }
        for (JSONObject other : call.store.findAll("users", "wechatUid", uid)) {
            other.remove("wechatUid");
        }
        user.put("wechatUid", uid);
        user.put("password", password);
        user.put("name", call.str("userName"));
        user.put("idNumber", call.str("idNumber"));
        JSONObject result = new JSONObject();
        result.put("userId", user.getIntValue("id"));
        call.message = "绑定成功";
        return result;
    }

    /** The resident named by params.userId; fails when there is none (e.g. 0 = logged out). */
    static JSONObject user(Call call) {
        JSONObject user = call.store.find("users", "id", call.str("userId"));
        if (user == null) {
            throw new Call.Fail("用户不存在，请先登录");
        }
        return user;
    }
}
