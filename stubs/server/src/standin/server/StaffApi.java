package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The staff side. Tables: "staffUsers" (id, userName = login phone, phone, password (plain), name,
 * employeeNum, role (a "staffJobs" id), neighborIds ("1,2"), type (0 normal, else admin),
 * auditStatus (9 unverified, 0 pending, 1 approved, 2 refused), status (1 in use, 0 stopped =
 * forbidFlag), isOnline, icon, sign (of the one device logged in)), "staffJobs" (id, name),
 * "staffNotices" (id "S1", "S2"... as 115 of HomeApi marks them read, staffUserId, title, content,
 * createTime, isRead). Work orders are the residents' posts (num 0, kind 1..5; table "supplies",
 * see PostApi) and handyman bookings (num 1, kind = service id; table "bookings" of ServiceApi).
 * "workOrders" (id, num, refId, createTime) gives each one an id of its own, "handleRecords"
 * (orderId, staffUserId, userName, phone, describe, photos, progress, createTime) their handling;
 * status 0 pending, 1 in hand, 2 done, 3/4 closed is written back to the post or booking.
 */
class StaffApi {

    static void register(StandInServer server) {
        server.on("2003", StaffApi::login);
        server.on("2001", StaffApi::init);
        server.on("2015", StaffApi::userInfo);
        server.on("2002_01", StaffApi::registerStepOne);
        server.on("2004", StaffApi::jobs);
        server.on("2002_02", StaffApi::registerStepTwo);
        server.on("2007", StaffApi::counts);
        server.on("2008", StaffApi::ticker);
        server.on("2009", StaffApi::workOrders);
        server.on("2018", StaffApi::workOrder);
        server.on("2019", StaffApi::handle);
        server.on("2017", StaffApi::myWork);
        server.on("2010", StaffApi::workers);
        server.on("2012", StaffApi::audit);
        server.on("2012_1", StaffApi::stop);
        server.on("2011", StaffApi::onDuty);
        server.on("2013", StaffApi::notices);
        server.on("2008_1", StaffApi::deleteNotices);
        server.on("2016", StaffApi::updateProfile);
    }

    /** A new sign each time: the device that logged in before no longer matches at 2001. A stopped account is refused. */
    static Object login(Call call) {
        JSONObject staff = call.store.find("staffUsers", "userName", call.str("userName"));
        if (staff == null || !staff.getString("password").equals(Call.decrypt(call.str("password"), false))) {
            throw new Call.Fail("用户名或密码错误");
        }
        if (staff.getIntValue("status") == 0) {
            throw new Call.Fail("您的账号已被停用");
        }
        staff.put("sign", UUID.randomUUID().toString());
        JSONObject result = new JSONObject();
        result.put("userId", staff.getString("id"));
        result.put("resourceUrl", call.baseUrl);
        result.put("sign", staff.getString("sign"));
        call.message = "登录成功";
        return result;
    }

    /** Code 0 for anyone; sign "" when nobody (or no device) is logged in. */
    static Object init(Call call) {
        JSONObject staff = call.store.find("staffUsers", "id", call.num("userId"));
        JSONObject result = new JSONObject();
        result.put("resourceServiceUrl", call.baseUrl);
        result.put("sign", staff == null || staff.getString("sign") == null ? "" : staff.getString("sign"));
        result.put("forbidFlag", staff != null && staff.getIntValue("status") == 0);
        return result;
    }

    static Object userInfo(Call call) {
        JSONObject staff = staff(call.store, call.num("userId"));
        List<JSONObject> floors = new ArrayList<>();
        for (JSONObject neighborhood : neighborhoods(call.store, staff)) {
            JSONObject floor = new JSONObject();
            floor.put("id", neighborhood.get("id"));
            floor.put("neighborId", neighborhood.get("id"));
            floor.put("neighborName", neighborhood.getString("name"));
            floors.add(floor);
        }
        JSONObject result = new JSONObject();
        result.put("userInfo", userBean(call.store, staff));
        result.put("floorBeans", floors);
        return result;
    }

    static Object registerStepOne(Call call) {
        String phone = call.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Call.Fail("手机号格式不正确");
        }
        if (call.store.find("staffUsers", "userName", phone) != null) {
            throw new Call.Fail("该手机号已注册");
        }
        String password = call.password("password");
        AccountApi.checkAuthCode(call.store, phone, call.str("authCode"));
        JSONObject staff = new JSONObject();
        staff.put("userName", phone);
        staff.put("phone", phone);
        staff.put("password", password);
        staff.put("name", call.str("name"));
        staff.put("employeeNum", call.str("employeeNum"));
        staff.put("type", 0);
        staff.put("auditStatus", 9);
        staff.put("status", 1);
        staff.put("isOnline", 0);
        call.store.insert("staffUsers", staff);
        JSONObject result = new JSONObject();
        result.put("userId", staff.getIntValue("id"));
        call.message = "注册成功";
        return result;
    }

    static Object jobs(Call call) {
        JSONObject result = new JSONObject();
        result.put("jobList", call.store.table("staffJobs"));
        return result;
    }

    /** Job and communities; the account then waits for an admin (auditStatus 0). */
    static Object registerStepTwo(Call call) {
        JSONObject staff = staff(call.store, call.num("userId"));
        if (call.store.find("staffJobs", "id", call.str("role")) == null) {
            throw new Call.Fail("请选择岗位");
        }
        String ids = call.str("neighborId") == null ? "" : call.str("neighborId");
        if (ids.isEmpty() || Arrays.stream(ids.split(",")).anyMatch(id -> call.store.find("neighborhoods", "id", id.trim()) == null)) {
            throw new Call.Fail("请选择小区");
        }
        staff.put("role", call.str("role"));
        staff.put("neighborIds", ids);
        staff.put("auditStatus", 0);
        JSONObject result = new JSONObject();
        result.put("userId", staff.getIntValue("id"));
        call.message = "提交成功，请等待审核";
        return result;
    }

    static Object counts(Call call) {
        List<JSONObject> works = works(call);
        JSONObject result = new JSONObject();
        result.put("itemTotalNum", works.size());
        result.put("itemFinishNum", works.stream().filter(w -> status(w) == 2).count());
        result.put("itemNoFinishNum", works.stream().filter(w -> status(w) < 2).count());
        result.put("itemCloseNum", works.stream().filter(w -> status(w) > 2).count());
        return result;
    }

    /** The community's newest work orders, as ticker lines. */
    static Object ticker(Call call) {
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject work : works(call)) {
            JSONObject supply = work.getJSONObject("supply");
            JSONObject line = new JSONObject();
            line.put("title", supply.getString("name") + (supply.getIntValue("num") == 0 ? " 发布了随手拍：" : " 预约了服务：")
                    + supply.getString("title"));
            lines.add(line);
        }
        JSONObject result = new JSONObject();
        result.put("noticeBeans", PostApi.page(call, lines));
        return result;
    }

    /**
     * The community's work orders with status, num, kind and title (part of) as given, paged; the
     * counts per kind of posts and per service of bookings follow the status and title filters.
     */
    static Object workOrders(Call call) {
        List<JSONObject> works = works(call).stream()
                .filter(w -> call.str("status") == null || status(w) == call.num("status"))
                .filter(w -> call.str("title") == null || String.valueOf(w.getJSONObject("supply").getString("title")).contains(call.str("title")))
                .collect(Collectors.toList());
        int[] kinds = new int[6];
        Map<Integer, JSONObject> services = new LinkedHashMap<>();
        for (JSONObject service : services(call.store)) {
            service.put("count", 0);
            services.put(service.getIntValue("id"), service);
        }
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject work : works) {
            JSONObject supply = work.getJSONObject("supply");
            int kind = supply.getIntValue("kind");
            if (supply.getIntValue("num") == 0 && kind >= 1 && kind <= 5) {
                kinds[kind]++;
            } else if (supply.getIntValue("num") == 1 && services.containsKey(kind)) {
                services.get(kind).put("count", services.get(kind).getIntValue("count") + 1);
            }
            if ((call.str("num") == null || supply.getIntValue("num") == call.num("num"))
                    && (call.str("kind") == null || kind == call.num("kind"))) {
                shown.add(listItem(call.store, work));
            }
        }
        JSONObject result = new JSONObject();
        result.put("getSupplyListOuts", PostApi.page(call, shown));
        result.put("itemRepairNum", kinds[1]);
        result.put("waterWarmNum", kinds[2]);
        result.put("itemHealthNum", kinds[3]);
        result.put("itemSecurityNum", kinds[4]);
        result.put("itemOtherNum", kinds[5]);
        result.put("sfList", new ArrayList<>(services.values()));
        return result;
    }

    static Object workOrder(Call call) {
        return detail(call.store, work(call.store, call.num("supplyId")), call.user);
    }

    /** Appends the caller's record and sets status (and kind) on the work order's post or booking. */
    static Object handle(Call call) {
        JSONObject staff = staff(call.store, call.num("userId"));
        if (staff.getIntValue("auditStatus") != 1 || staff.getIntValue("status") == 0) {
            throw new Call.Fail("您的账号不能处理工单");
        }
        JSONObject work = work(call.store, call.num("supplyId"));
        JSONObject source = work.getJSONObject("source");
        int num = work.getJSONObject("supply").getIntValue("num");
        if (call.num("status") < 0 || call.num("status") > 4) {
            throw new Call.Fail("工单状态不正确");
        }
        if (call.str("kind") != null) {
            if (num == 0 && (call.num("kind") < 1 || call.num("kind") > 5)) {
                throw new Call.Fail("问题分类不正确");
            }
            JSONObject service = services(call.store).stream().filter(s -> s.getIntValue("id") == call.num("kind")).findFirst().orElse(null);
            if (num == 1 && service == null) {
                throw new Call.Fail("服务类型不正确");
            }
            source.put(num == 0 ? "kind" : "type", call.num("kind"));
            if (num == 1) {
                source.put("typeName", service.getString("name"));
            }
        }
        source.put("status", call.num("status"));
        JSONObject record = new JSONObject();
        record.put("orderId", work.getJSONObject("order").get("id"));
        record.put("staffUserId", staff.get("id"));
        record.put("userName", staff.getString("name"));
        record.put("phone", staff.getString("phone"));
        record.put("describe", call.str("desc"));
        record.put("photos", call.str("photos"));
        record.put("progress", call.str("progress"));
        record.put("createTime", System.currentTimeMillis());
        call.store.table("handleRecords").add(record);
        call.message = "提交成功";
        return null;
    }

    /** The work orders params.userId has handled, the latest handled first. */
    static Object myWork(Call call) {
        List<JSONObject> handled = new ArrayList<>(call.store.findAll("handleRecords", "staffUserId", call.num("userId")));
        handled.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createTime")).reversed());
        List<JSONObject> works = allWorks(call.store);
        List<JSONObject> records = new ArrayList<>();
        for (Object orderId : handled.stream().map(r -> r.get("orderId")).distinct().collect(Collectors.toList())) {
            JSONObject work = works.stream().filter(w -> Store.same(w.getJSONObject("order").get("id"), orderId)).findFirst().orElse(null);
            if (work != null) {
                records.add(detail(call.store, work, call.user));
            }
        }
        JSONObject result = new JSONObject();
        result.put("records", PostApi.page(call, records));
        return result;
    }

    /** Staff of the community (any audit state after step 2), with their communities and handled work orders. */
    static Object workers(Call call) {
        List<JSONObject> workers = new ArrayList<>();
        for (JSONObject staff : call.store.table("staffUsers")) {
            List<JSONObject> communities = neighborhoods(call.store, staff);
            if (staff.getIntValue("auditStatus") != 9 && communities.stream().anyMatch(n -> Store.same(n.get("id"), call.num("neighborId")))) {
                JSONObject worker = new JSONObject();
                worker.put("userBean", userBean(call.store, staff));
                worker.put("neighborArea", communities.stream().map(n -> n.getString("name")).collect(Collectors.joining("、")));
                worker.put("jobCount", call.store.findAll("handleRecords", "staffUserId", staff.get("id")).stream()
                        .map(r -> String.valueOf(r.get("orderId"))).distinct().count());
                workers.add(worker);
            }
        }
        JSONObject result = new JSONObject();
        result.put("workers", PostApi.page(call, workers));
        return result;
    }

    static Object audit(Call call) {
        JSONObject staff = colleague(call);
        if (call.num("status") != 1 && call.num("status") != 2) {
            throw new Call.Fail("审核状态不正确");
        }
        if (staff.getIntValue("auditStatus") == 9) {
            throw new Call.Fail("该员工尚未提交认证信息");
        }
        staff.put("auditStatus", call.num("status"));
        call.message = "审核成功";
        return null;
    }

    /** Status 0 stops the account (2001 then answers forbidFlag true), 1 keeps or restores it. */
    static Object stop(Call call) {
        JSONObject staff = colleague(call);
        if (call.num("status") != 0 && call.num("status") != 1) {
            throw new Call.Fail("状态不正确");
        }
        staff.put("status", call.num("status"));
        call.message = "修改成功";
        return null;
    }

    static Object onDuty(Call call) {
        JSONObject staff = staff(call.store, call.num("userId"));
        staff.put("isOnline", call.num("isOnline") == 1 ? 1 : 0);
        call.message = call.num("isOnline") == 1 ? "已签到" : "已签退";
        return null;
    }

    static Object notices(Call call) {
        List<JSONObject> notices = new ArrayList<>();
        for (JSONObject notice : PostApi.newestFirst(call.store.findAll("staffNotices", "staffUserId", call.num("userId")))) {
            JSONObject view = new JSONObject();
            view.put("id", notice.getString("id"));
            for (String key : new String[]{"title", "content", "createTime", "isRead"}) {
                view.put(key, notice.get(key));
            }
            notices.add(view);
        }
        JSONObject result = new JSONObject();
        result.put("newBeans", PostApi.page(call, notices));
        return result;
    }

    /** Deletes the caller's notices among the listed ids. */
    static Object deleteNotices(Call call) {
        List<String> ids = Arrays.asList(String.valueOf(call.str("noticeId")).split(","));
        if (!call.store.table("staffNotices").removeIf(n -> Store.same(n.get("staffUserId"), call.user) && ids.contains(n.getString("id")))) {
            throw new Call.Fail("消息不存在或已删除");
        }
        call.message = "删除成功";
        return null;
    }

    /** With a password: sets it (for the account's own phone); else name, phone and employee number. Both need the SMS code. */
    static Object updateProfile(Call call) {
        JSONObject staff = staff(call.store, call.num("userId"));
        String phone = call.str("phone");
        boolean newPassword = call.str("password") != null;
        JSONObject other = call.store.find("staffUsers", "userName", phone);
        if (phone == null || newPassword && !phone.equals(staff.getString("userName"))) {
            throw new Call.Fail("请输入本账号的手机号");
        }
        if (other != null && other != staff) {
            throw new Call.Fail("该手机号已被使用");
        }
        String password = newPassword ? call.password("password") : null;
        AccountApi.checkAuthCode(call.store, phone, call.str("authCode"));
        if (newPassword) {
            staff.put("password", password);
            call.message = "密码修改成功";
            return null;
        }
        staff.put("userName", phone);
        staff.put("phone", phone);
        staff.put("name", call.str("name"));
        staff.put("employeeNum", call.str("employeeNum"));
        call.message = "资料修改成功";
        return null;
    }

    /** The work order of a post (num 0) or booking (num 1), numbered on first sight. */
    static JSONObject order(Store store, int num, JSONObject source) {
        for (JSONObject order : store.table("workOrders")) {
            if (order.getIntValue("num") == num && Store.same(order.get("refId"), source.get("id"))
                    && String.valueOf(order.get("createTime")).equals(String.valueOf(source.get("createTime")))) {
                return order;
            }
        }
        JSONObject order = new JSONObject();
        order.put("num", num);
        order.put("refId", source.get("id"));
        order.put("createTime", source.get("createTime"));
        return store.insert("workOrders", order);
    }

    /** The order's handling records, oldest first, as SupplyHandleRecordBean. */
    static List<JSONObject> records(Store store, JSONObject order) {
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : store.findAll("handleRecords", "orderId", order.get("id"))) {
            JSONObject view = new JSONObject();
            for (String key : new String[]{"userName", "phone", "describe", "photos", "createTime"}) {
                view.put(key, record.get(key));
            }
            records.add(view);
        }
        records.sort(Comparator.comparingLong(r -> r.getLongValue("createTime")));
        return records;
    }

    /** Every post and booking, newest first, each as {order, source, supply (VWEMSupply)}. */
    private static List<JSONObject> allWorks(Store store) {
        List<JSONObject> works = new ArrayList<>();
        for (int num = 0; num <= 1; num++) {
            for (JSONObject source : store.table(num == 0 ? "supplies" : "bookings")) {
                JSONObject user = store.find("users", "id", source.get("userId"));
                String name = num == 0 ? (user == null ? null : user.getString("name")) : source.getString("name");
                String phone = num == 0 ? (user == null ? null : user.getString("phone")) : source.getString("phone");
                JSONObject order = order(store, num, source);
                JSONObject supply = new JSONObject();
                supply.put("id", order.getString("id"));
                supply.put("name", name == null ? "" : name);
                supply.put("phone", phone == null ? "" : phone);
                supply.put("icon", user == null ? null : user.getString("icon"));
                supply.put("address", source.getString(num == 0 ? "address" : "userAddress"));
                supply.put("title", source.getString(num == 0 ? "title" : "typeName"));
                supply.put("content", source.getString("content"));
                supply.put("photos", source.getString("photos"));
                supply.put("createTime", source.getLongValue("createTime"));
                supply.put("kind", source.getIntValue(num == 0 ? "kind" : "type"));
                supply.put("num", num);
                supply.put("status", source.getIntValue("status"));
                supply.put("timeInterval", interval(source.getLongValue("createTime")));
                JSONObject work = new JSONObject();
                work.put("order", order);
                work.put("source", source);
                work.put("supply", supply);
                works.add(work);
            }
        }
        works.sort(Comparator.comparingLong((JSONObject w) -> w.getJSONObject("supply").getLongValue("createTime")).reversed());
        return works;
    }

    /** The work orders of params.neighborId, or of all params.userId's communities when it is 0. */
    private static List<JSONObject> works(Call call) {
        List<String> communities = new ArrayList<>();
        if (call.num("neighborId") != 0) {
            communities.add(String.valueOf(call.num("neighborId")));
        } else {
            JSONObject staff = call.store.find("staffUsers", "id", call.num("userId"));
            neighborhoods(call.store, staff).forEach(n -> communities.add(n.getString("id")));
        }
        return allWorks(call.store).stream().filter(w -> communities.contains(w.getJSONObject("source").getString("neighborId")))
                .collect(Collectors.toList());
    }

    private static JSONObject work(Store store, int orderId) {
        return allWorks(store).stream().filter(w -> w.getJSONObject("order").getIntValue("id") == orderId).findFirst()
                .orElseThrow(() -> new Call.Fail("工单不存在或已删除"));
    }

    private static int status(JSONObject work) {
        return work.getJSONObject("supply").getIntValue("status");
    }

    private static JSONObject listItem(Store store, JSONObject work) {
        JSONObject item = new JSONObject();
        item.put("supply", work.getJSONObject("supply"));
        item.put("interval", work.getJSONObject("supply").getString("timeInterval"));
        item.put("records", records(store, work.getJSONObject("order")));
        return item;
    }

    /** GetWorkRecordOut: type 1 (kind may be changed) for admins; funcs = the services a booking may be moved to. */
    private static JSONObject detail(Store store, JSONObject work, String viewer) {
        JSONObject staff = store.find("staffUsers", "id", viewer);
        JSONObject result = new JSONObject();
        result.put("supply", work.getJSONObject("supply"));
        result.put("records", records(store, work.getJSONObject("order")));
        result.put("type", staff != null && staff.getIntValue("type") != 0 ? 1 : 0);
        result.put("funcs", services(store));
        return result;
    }

    /** The handyman services (table "helperTypes" of the services area), as new {id, name} objects. */
    private static List<JSONObject> services(Store store) {
        List<JSONObject> services = new ArrayList<>();
        for (JSONObject type : store.table("helperTypes")) {
            JSONObject service = new JSONObject();
            service.put("id", type.get("id"));
            service.put("name", type.getString("name"));
            services.add(service);
        }
        return services;
    }

    private static String interval(long since) {
        long minutes = Math.max(0, (System.currentTimeMillis() - since) / 60000);
        return minutes < 60 ? minutes + "分钟" : minutes < 1440 ? minutes / 60 + "小时" : minutes / 1440 + "天";
    }

    private static JSONObject staff(Store store, Object id) {
        JSONObject staff = store.find("staffUsers", "id", id);
        if (staff == null) {
            throw new Call.Fail("员工不存在，请先登录");
        }
        return staff;
    }

    /** The staff member named by params.userId, when the caller (the request's user) is an approved admin. */
    private static JSONObject colleague(Call call) {
        JSONObject admin = call.store.find("staffUsers", "id", call.user);
        if (admin == null || admin.getIntValue("type") == 0 || admin.getIntValue("auditStatus") != 1) {
            throw new Call.Fail("仅限管理员操作");
        }
        return staff(call.store, call.num("userId"));
    }

    private static List<JSONObject> neighborhoods(Store store, JSONObject staff) {
        List<JSONObject> neighborhoods = new ArrayList<>();
        if (staff != null && staff.getString("neighborIds") != null) {
            for (String id : staff.getString("neighborIds").split(",")) {
                JSONObject neighborhood = store.find("neighborhoods", "id", id.trim());
                if (neighborhood != null) {
                    neighborhoods.add(neighborhood);
                }
            }
        }
        return neighborhoods;
    }

    /** VWUserInfoBean. */
    private static JSONObject userBean(Store store, JSONObject staff) {
        JSONObject job = store.find("staffJobs", "id", staff.get("role"));
        JSONObject bean = new JSONObject();
        bean.put("userId", staff.getIntValue("id"));
        for (String key : new String[]{"name", "phone", "icon"}) {
            bean.put(key, staff.getString(key));
        }
        bean.put("roleName", job == null ? "" : job.getString("name"));
        bean.put("userCode", staff.getString("employeeNum"));
        for (String key : new String[]{"type", "status", "auditStatus", "isOnline"}) {
            bean.put(key, staff.getIntValue(key));
        }
        return bean;
    }
}
