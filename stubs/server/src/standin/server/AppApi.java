package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

/**
 * App start-up calls: 000 init, 1000 splash (table "launch"), 006 update check and 1111 download
 * URL (table "appVersions": verCode, verName, isKey, description, downloadUrl).
 */
class AppApi {

    static void register(StandInServer server) {
        server.on("000", AppApi::init);
        server.on("1000", AppApi::launch);
        server.on("006", AppApi::checkUpdate);
        server.on("1111", AppApi::downloadUrl);
    }

    /** Uploads go to this server too. */
    static Object init(Call call) {
        JSONObject result = new JSONObject();
        result.put("resourceServiceUrl", call.baseUrl);
        return result;
    }

    /** The last splash entry (its "files/" paths made absolute), or null (the app then goes straight on). */
    static Object launch(Call call) {
        return call.store.table("launch").isEmpty() ? null : HomeApi.withUrls(call, call.store.table("launch").get(call.store.table("launch").size() - 1));
    }

    /** Null unless a version newer than the app's verCode is known. */
    static Object checkUpdate(Call call) {
        JSONObject latest = latest(call);
        if (latest == null || latest.getIntValue("verCode") <= call.num("verCode")) {
            return null;
        }
        JSONObject result = new JSONObject();
        result.put("isKey", latest.getIntValue("isKey"));
        result.put("description", latest.getString("description"));
        return result;
    }

    static Object downloadUrl(Call call) {
        JSONObject latest = latest(call);
        if (latest == null) {
            throw new Call.Fail("暂无下载地址");
        }
        String url = latest.getString("downloadUrl");
        JSONObject result = new JSONObject();
        result.put("downloadUrl", url.startsWith("http") ? url : call.baseUrl + url);
        return result;
    }

    private static JSONObject latest(Call call) {
        return call.store.table("appVersions").stream().max(Comparator.comparingInt(v -> v.getIntValue("verCode"))).orElse(null);
    }
}
