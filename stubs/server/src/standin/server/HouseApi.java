package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Houses (tables "neighborhoods", "houses" = each community's address register, "userAddresses"):
 * 103 communities, 017 register lists, 104 add, 105 edit, 106 delete, 014 house audit state and
 * 018/019 the user's houses. A user address: id, userId, neighborId,
 * neighborName, type (1 owner, 2 family, 3 tenant), addressType (1 residence, 2 shop),
 * buildingNo, unitNo, roomNo, photos, auditStatus (0 pending, 1 approved, 2 rejected).
 */
class HouseApi {

    static void register(StandInServer server) {
        server.on("014", HouseApi::houseState);
        server.on("018", HouseApi::userHouses);
        server.on("019", HouseApi::userHouses);
        server.on("103", HouseApi::neighborhoods);
        server.on("017", HouseApi::registerList);
        server.on("104", HouseApi::addHouse);
        server.on("105", HouseApi::editHouse);
        server.on("106", HouseApi::deleteHouse);
    }

    static Object neighborhoods(Call call) {
        JSONObject result = new JSONObject();
        result.put("neighborBeans", call.store.table("neighborhoods"));
        return result;
    }

    /**
     * Distinct values from the community's register for one address type: type 1 buildings; type 2
     * the building's units (residence) or rooms (shop); type 3 the unit's rooms.
     */
    static Object registerList(Call call) {
        int type = call.num("type");
        String key = type == 1 ? "buildNo" : type == 2 && call.num("addressType") == 1 ? "unitNo" : "roomNo";
        List<String> values = new ArrayList<>();
        for (JSONObject house : call.store.findAll("houses", "neighborId", call.str("neighborId"))) {
            if (Store.same(house.get("addressType"), call.str("addressType"))
                    && (type == 1 || Store.same(house.get("buildNo"), call.str("buildNo")))
                    && (type != 3 || Store.same(house.get("unitNo"), call.str("unitNo")))
                    && house.getString(key) != null && !values.contains(house.getString(key))) {
                values.add(house.getString(key));
            }
        }
        JSONObject result = new JSONObject();
        result.put("addressList", values);
        return result;
    }

    static Object addHouse(Call call) {
        JSONObject address = new JSONObject();
        address.put("userId", AccountApi.user(call).get("id"));
        fill(call, address);
        call.store.insert("userAddresses", address);
        call.message = "提交成功，等待审核";
        return null;
    }

    static Object editHouse(Call call) {
        fill(call, ownHouse(call));
        call.message = "修改成功，等待审核";
        return null;
    }

    static Object deleteHouse(Call call) {
        call.store.table("userAddresses").remove(ownHouse(call));
        call.message = "删除成功";
        return null;
    }

    /** The house of this id when it belongs to the signed-in caller (the request's user field). */
    private static JSONObject ownHouse(Call call) {
        JSONObject address = call.store.find("userAddresses", "id", call.str("id"));
        if (address == null || !Store.same(address.get("userId"), call.user)) {
            throw new Call.Fail("房屋不存在");
        }
        return address;
    }

    /** Takes the house fields from the input; the house is pending (0) again. Photos are required. */
    private static void fill(Call call, JSONObject address) {
        JSONObject neighborhood = call.store.find("neighborhoods", "id", call.str("neighborId"));
        if (neighborhood == null) {
            throw new Call.Fail("请选择小区");
        }
        if (call.str("photos") == null || call.str("photos").isEmpty()) {
            throw new Call.Fail("请上传房屋照片");
        }
        for (String key : new String[]{"type", "addressType", "buildingNo", "unitNo", "roomNo", "photos"}) {
            address.put(key, call.params.get(key));
        }
        address.put("neighborId", neighborhood.get("id"));
        address.put("neighborName", neighborhood.getString("name"));
        address.put("auditStatus", 0);
    }

    /**
     * The missing back office's audit, done here: each of the user's pending (0) houses is decided
     * right after the first 014/018/019 answer that showed it pending - approved (1) when its
     * community's register (table "houses") has that address, refused (2) when it has not - and
     * the user gets a 房屋认证 message.
     */
    private static void audit(Call call) {
        for (JSONObject address : call.store.findAll("userAddresses", "userId", call.str("userId"))) {
            if (address.getIntValue("auditStatus") != 0) {
                continue;
            }
            boolean known = call.store.findAll("houses", "neighborId", address.get("neighborId")).stream().anyMatch(house ->
                    Store.same(house.get("addressType"), address.get("addressType")) && Store.same(house.get("buildNo"), address.get("buildingNo"))
                            && Store.same(house.get("roomNo"), address.get("roomNo"))
                            && (address.getIntValue("addressType") == 2 || Store.same(house.get("unitNo"), address.get("unitNo"))));
            address.put("auditStatus", known ? 1 : 2);
            String text = text(address);
            HomeApi.message(call.store, address.get("userId"), 4, known ? "房屋认证通过" : "房屋认证未通过",
                    known ? "您的房屋" + text + "已通过认证。" : "您的房屋" + text + "不在小区登记的房屋中，认证未通过。");
        }
    }

    /** 1 no address; 2 none approved; 3 approved but no community managed by the company; 4 approved in a managed one. */
    static Object houseState(Call call) {
        List<JSONObject> addresses = call.store.findAll("userAddresses", "userId", call.str("userId"));
        int status = addresses.isEmpty() ? 1 : 2;
        for (JSONObject address : addresses) {
            if (address.getIntValue("auditStatus") == 1) {
                JSONObject neighborhood = call.store.find("neighborhoods", "id", address.get("neighborId"));
                status = Math.max(status, neighborhood != null && neighborhood.getIntValue("jaManage") == 1 ? 4 : 3);
            }
        }
        JSONObject result = new JSONObject();
        result.put("status", status);
        audit(call);
        return result;
    }

    /** neighborName + building + unit (if any) + room. */
    static String text(JSONObject address) {
        return address.getString("neighborName") + address.getString("buildingNo")
                + (address.getString("unitNo") != null ? address.getString("unitNo") : "") + address.getString("roomNo");
    }

    /**
     * One answer for every type: userAddressBeans = all the user's addresses, vwUserAuditBeans and
     * userAddressModels = the approved ones (each client class reads its own list).
     */
    static Object userHouses(Call call) {
        List<JSONObject> all = new ArrayList<>();
        List<JSONObject> audited = new ArrayList<>();
        List<JSONObject> models = new ArrayList<>();
        for (JSONObject address : call.store.findAll("userAddresses", "userId", call.str("userId"))) {
            all.add((JSONObject) address.clone());
            if (address.getIntValue("auditStatus") != 1) {
                continue;
            }
            JSONObject neighborhood = call.store.find("neighborhoods", "id", address.get("neighborId"));
            String text = text(address);
            JSONObject view = new JSONObject();
            for (String key : new String[]{"addressType", "buildingNo", "unitNo", "roomNo", "neighborId", "neighborName", "type"}) {
                view.put(key, address.get(key));
            }
            view.put("address", text);
            view.put("addressId", address.get("id"));
            view.put("naddressId", address.get("id"));
            view.put("electricFlag", neighborhood == null ? 0 : neighborhood.getIntValue("electricityPay"));
            audited.add(view);
            JSONObject model = new JSONObject();
            model.put("address", text);
            model.put("addressId", address.get("id"));
            model.put("neighborId", address.get("neighborId"));
            model.put("isOpen", neighborhood == null ? 0 : neighborhood.getIntValue("helpServer"));
            models.add(model);
        }
        JSONObject result = new JSONObject();
        result.put("userAddressBeans", all);
        result.put("vwUserAuditBeans", audited);
        result.put("userAddressModels", models);
        audit(call);
        return result;
    }
}
