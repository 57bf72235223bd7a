package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Services: 204 menu (table "serviceMenu": id, name, type "1" category / "2" item, classId,
 * className), 214 housekeeping providers ("houseKeeping"), 013 helper types ("helperTypes": id,
 * name), 213 helper page ("helperConfig"), 200 phone book ("phoneBook": neighborId (0 = everyone),
 * name, phone), 205/206 wedding ("marryConfig", "marryOrders"), 207 farm ("farmBanners",
 * "farm") and the 雷锋 bookings 210/201/202/203/211/212 (table "bookings": the HelperBeansBean
 * fields id, type, typeName, status (0 预约中, 1 服务中, 2 已完成), level (0 = not rated),
 * evaContent, name, phone, content, photos, userAddress, userAddressId, neighborId, createTime, plus
 * userId and orderDate; each is also a staff work order of num 1, kind = type).
 */
class ServiceApi {
    /** The menu category whose items are the housekeeping providers (the app opens their details by id). */
    static final int HOUSEKEEPING_CLASS = 10002;
    /** The menu category whose items are the helper types. */
    static final int HELPER_CLASS = 10003;

    static void register(StandInServer server) {
        server.on("204", ServiceApi::menu);
        server.on("214", ServiceApi::houseKeeping);
        server.on("013", ServiceApi::helperTypes);
        server.on("213", ServiceApi::helperConfig);
        server.on("210", ServiceApi::openBookings);
        server.on("201", ServiceApi::book);
        server.on("202", ServiceApi::myBookings);
        server.on("203", ServiceApi::modifyBooking);
        server.on("211", ServiceApi::cancelBooking);
        server.on("212", ServiceApi::rateBooking);
        server.on("200", ServiceApi::phoneBook);
        server.on("205", ServiceApi::marryConfig);
        server.on("206", ServiceApi::marryOrder);
        server.on("207", ServiceApi::farm);
    }

    /** The menu rows, then one item per housekeeping provider and per helper type under their categories, in table order. */
    static Object menu(Call call) {
        List<JSONObject> menu = new ArrayList<>(call.store.table("serviceMenu"));
        items(call, menu, HOUSEKEEPING_CLASS, "houseKeeping");
        items(call, menu, HELPER_CLASS, "helperTypes");
        JSONObject result = new JSONObject();
        result.put("serviceFunctionBeans", menu);
        return result;
    }

    private static void items(Call call, List<JSONObject> menu, int classId, String table) {
        JSONObject category = call.store.find("serviceMenu", "id", classId);
        for (JSONObject row : category == null ? new ArrayList<JSONObject>() : call.store.table(table)) {
            JSONObject item = new JSONObject();
            item.put("id", row.get("id"));
            item.put("name", row.get("name"));
            item.put("type", "2");
            item.put("classId", classId);
            item.put("className", category.get("name"));
            menu.add(item);
        }
    }

    static Object houseKeeping(Call call) {
        JSONObject result = new JSONObject();
        result.put("houseKeepingBeans", HomeApi.withUrls(call, call.store.table("houseKeeping")));
        return result;
    }

    static Object helperTypes(Call call) {
        JSONObject result = new JSONObject();
        result.put("serviceFunctionBeans", call.store.table("helperTypes"));
        return result;
    }

    static Object helperConfig(Call call) {
        return HomeApi.last(call, "helperConfig");
    }

    static Object openBookings(Call call) {
        JSONObject result = new JSONObject();
        result.put("helperBeans", open(call.store, call.str("userId"), call.str("serviceId"), call.str("userAddressId")));
        return result;
    }

    /** The user's bookings of this service at this address that are not finished, newest first. */
    private static List<JSONObject> open(Store store, Object userId, Object type, Object addressId) {
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject booking : store.findAll("bookings", "userId", userId)) {
            if (Store.same(booking.get("type"), type) && Store.same(booking.get("userAddressId"), addressId) && booking.getIntValue("status") < 2) {
                open.add(booking);
            }
        }
        return HomeApi.newest(open, "createTime");
    }

    /** For an approved house of the user in a community with the service open, one open booking per service and house. */
    static Object book(Call call) {
        JSONObject user = AccountApi.user(call);
        JSONObject type = helperType(call, call.str("type"));
        JSONObject address = approvedHouse(call, user.get("id"));
        JSONObject neighborhood = call.store.find("neighborhoods", "id", address.get("neighborId"));
        if (neighborhood == null || neighborhood.getIntValue("helpServer") != 1) {
            throw new Call.Fail("此小区没有开通雷锋服务");
        }
        if (!open(call.store, user.get("id"), type.get("id"), address.get("id")).isEmpty()) {
            throw new Call.Fail("预约中，请勿重复提交");
        }
        JSONObject booking = new JSONObject();
        booking.put("userId", user.get("id"));
        booking.put("userAddressId", address.get("id"));
        booking.put("neighborId", address.get("neighborId"));
        booking.put("status", 0);
        booking.put("level", 0);
        booking.put("createTime", System.currentTimeMillis());
        fill(call, booking, type);
        call.store.insert("bookings", booking);
        HomeApi.message(call.store, user.get("id"), 1, type.getString("name") + "预约成功",
                "您预约的" + type.getString("name") + "服务已提交，地址：" + booking.getString("userAddress") + "。");
        call.message = "预约成功";
        return null;
    }

    static Object myBookings(Call call) {
        JSONObject result = new JSONObject();
        result.put("helperBeans", HomeApi.page(call, HomeApi.newest(call.store.findAll("bookings", "userId", call.str("userId")), "createTime")));
        return result;
    }

    /** Only the request's user's own booking; the time stays when none is sent, the house when none is named. */
    static Object modifyBooking(Call call) {
        JSONObject booking = ownBooking(call, "id");
        JSONObject type = helperType(call, call.str("type"));
        if (call.num("addressId") != 0 && !Store.same(booking.get("userAddressId"), call.num("addressId"))) {
            JSONObject address = approvedHouse(call, booking.get("userId"));
            if (!open(call.store, booking.get("userId"), type.get("id"), address.get("id")).isEmpty()) {
                throw new Call.Fail("预约中，请勿重复提交");
            }
            booking.put("userAddressId", address.get("id"));
            booking.put("neighborId", address.get("neighborId"));
        }
        fill(call, booking, type);
        call.message = "修改成功";
        return null;
    }

    /** Removes the request's user's own booking while it is not finished. */
    static Object cancelBooking(Call call) {
        JSONObject booking = ownBooking(call, "helperId");
        if (booking.getIntValue("status") >= 2) {
            throw new Call.Fail("服务已完成，无法取消");
        }
        call.store.table("bookings").remove(booking);
        call.message = "取消成功";
        return null;
    }

    /** Once, for the request's user's own finished booking, level 1 to 5. */
    static Object rateBooking(Call call) {
        JSONObject booking = ownBooking(call, "helpId");
        if (booking.getIntValue("status") != 2) {
            throw new Call.Fail("服务完成后才能评价");
        }
        if (booking.getIntValue("level") > 0) {
            throw new Call.Fail("已评价");
        }
        if (call.num("level") < 1 || call.num("level") > 5) {
            throw new Call.Fail("请选择评分");
        }
        booking.put("level", call.num("level"));
        booking.put("evaContent", call.str("evaContent"));
        call.message = "评价成功";
        return null;
    }

    private static JSONObject helperType(Call call, String id) {
        JSONObject type = call.store.find("helperTypes", "id", id);
        if (type == null) {
            throw new Call.Fail("请选择服务类型");
        }
        return type;
    }

    /** The request's house (addressId), an approved one of this user. */
    private static JSONObject approvedHouse(Call call, Object userId) {
        JSONObject address = call.store.find("userAddresses", "id", call.str("addressId"));
        if (address == null || !Store.same(address.get("userId"), userId) || address.getIntValue("auditStatus") != 1) {
            throw new Call.Fail("请选择已认证的房屋");
        }
        return address;
    }

    private static JSONObject ownBooking(Call call, String key) {
        JSONObject booking = call.store.find("bookings", "id", call.str(key));
        if (booking == null || !Store.same(booking.get("userId"), call.user)) {
            throw new Call.Fail("预约不存在");
        }
        return booking;
    }

    private static void fill(Call call, JSONObject booking, JSONObject type) {
        booking.put("type", type.get("id"));
        booking.put("typeName", type.getString("name"));
        booking.put("userAddress", call.str("address"));
        booking.put("name", call.str("name"));
        booking.put("phone", call.str("phone"));
        booking.put("content", call.str("desc"));
        booking.put("photos", call.str("photos") != null ? call.str("photos") : "");
        if (call.params.get("orderDate") != null) {
            booking.put("orderDate", call.params.getLongValue("orderDate"));
        }
    }

    /** The entries for everyone and for the user's communities, paged. */
    static Object phoneBook(Call call) {
        List<JSONObject> entries = new ArrayList<>();
        Set<Integer> communities = HomeApi.communities(call);
        for (JSONObject entry : call.store.table("phoneBook")) {
            if (entry.getIntValue("neighborId") == 0 || communities.contains(entry.getIntValue("neighborId"))) {
                entries.add(entry);
            }
        }
        JSONObject result = new JSONObject();
        result.put("phoneConfigBeans", HomeApi.page(call, entries));
        return result;
    }

    static Object marryConfig(Call call) {
        return HomeApi.last(call, "marryConfig");
    }

    static Object marryOrder(Call call) {
        JSONObject user = AccountApi.user(call);
        for (String key : new String[]{"name", "phone", "marryDate"}) {
            if (call.str(key) == null || call.str(key).isEmpty()) {
                throw new Call.Fail("请填写完整信息");
            }
        }
        JSONObject order = new JSONObject();
        for (String key : new String[]{"name", "phone", "man", "woman", "address", "remark"}) {
            order.put(key, call.str(key));
        }
        order.put("userId", user.get("id"));
        order.put("marryDate", call.params.getLongValue("marryDate"));
        order.put("createTime", System.currentTimeMillis());
        call.store.insert("marryOrders", order);
        HomeApi.message(call.store, user.get("id"), 2, "婚礼预约成功", "您的婚礼预约已提交，我们会尽快与" + order.getString("name") + "联系。");
        call.message = "预约成功";
        return null;
    }

    static Object farm(Call call) {
        JSONObject result = new JSONObject();
        result.put("bannerBeans", HomeApi.withUrls(call, call.store.table("farmBanners")));
        result.put("farmBeans", HomeApi.withUrls(call, call.store.table("farm")));
        return result;
    }
}
