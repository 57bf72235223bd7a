package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Houses (tables "neighborhoods", "houses" = each community's address register, "userAddresses"):
 * 014 house audit state and 018 the user's houses. A user address: id, userId, neighborId,
 * neighborName, type (1 owner, 2 family, 3 tenant), addressType (1 residence, 2 shop),
 * buildingNo, unitNo, roomNo, photos, auditStatus (0 pending, 1 approved, 2 rejected).
 */
class HouseApi {

    static void register(StandInServer server) {
        server.on("014", HouseApi::houseState);
        server.on("018", HouseApi::userHouses);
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
        return result;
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
            all.add(address);
            if (address.getIntValue("auditStatus") != 1) {
                continue;
            }
            JSONObject neighborhood = call.store.find("neighborhoods", "id", address.get("neighborId"));
            String text = address.getString("neighborName") + address.getString("buildingNo")
                    + (address.getString("unitNo") != null ? address.getString("unitNo") : "") + address.getString("roomNo");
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
        return result;
    }
}
