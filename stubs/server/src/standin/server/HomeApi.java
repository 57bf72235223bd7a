package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Home data, notices and messages (tables "notices": id, neighborId, title, typeName, picUrl,
 * content, contentUrl, createTime, readCount; "noticeReads": noticeId, userId; "messages": id,
 * userId, type, title, content, createMessageDate; "banners": url): 010_2 home data, 113 notices,
 * 115 notice read, 011 messages, 015 delete a message, 016 banner. They belong to the user's
 * communities (those of the user's approved houses; a neighborId other than 0 narrows them to that
 * one), newest first, paged as the app asks (pageIndex from 1, pageSize, 10 when absent).
 */
class HomeApi {

    static void register(StandInServer server) {
        server.on("010_2", HomeApi::homeData);
        server.on("113", HomeApi::notices);
        server.on("115", HomeApi::noticeRead);
        server.on("011", HomeApi::messages);
        server.on("015", HomeApi::deleteMessage);
        server.on("016", HomeApi::banner);
    }

    /**
     * suggestModels: the communities' notices (type 1) and activities (type 2, isJoin 1 when the
     * user joined), newest first; supplyBeans: their public posts and the user's own posts there;
     * vwSupplies: those of the user. A user with no approved house gets empty lists.
     */
    static Object homeData(Call call) {
        Set<Integer> communities = communities(call);
        List<JSONObject> suggest = new ArrayList<>();
        for (JSONObject notice : inCommunities(call, "notices", communities)) {
            JSONObject model = new JSONObject();
            model.put("type", 1);
            model.put("vwNotice", notice(call, notice));
            model.put("createTime", notice.getLongValue("createTime"));
            suggest.add(model);
        }
        for (JSONObject activity : inCommunities(call, "activities", communities)) {
            if ("团购".equals(activity.getString("category"))) {
                continue;
            }
            JSONObject model = new JSONObject();
            JSONObject bean = withUrls(call, activity);
            JSONObject neighborhood = call.store.find("neighborhoods", "id", activity.get("neighborId"));
            bean.put("neighborName", neighborhood == null ? null : neighborhood.getString("name"));
            model.put("type", 2);
            model.put("activityBean", bean);
            model.put("isJoin", call.store.findAll("activityJoins", "activityId", activity.get("id")).stream()
                    .anyMatch(join -> Store.same(join.get("userId"), call.str("userId"))) ? 1 : 0);
            model.put("createTime", activity.getLongValue("createTime"));
            suggest.add(model);
        }
        List<JSONObject> posts = new ArrayList<>();
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject post : newest(call.store.table("supplies"), "createTime")) {
            boolean own = Store.same(post.get("userId"), call.str("userId"));
            if (communities.contains(post.getIntValue("neighborId")) && (own || post.getIntValue("type") == 1)) {
                JSONObject bean = new JSONObject();
                for (String key : new String[]{"title", "content", "neighborName", "photos", "createTime"}) {
                    bean.put(key, post.get(key));
                }
                bean.put("id", post.getString("id"));
                posts.add(bean);
                if (own) {
                    mine.add((JSONObject) bean.clone());
                }
            }
        }
        JSONObject result = new JSONObject();
        result.put("suggestModels", page(call, newest(suggest, "createTime")));
        result.put("supplyBeans", page(call, posts));
        result.put("vwSupplies", page(call, mine));
        return result;
    }

    static Object notices(Call call) {
        List<JSONObject> notices = new ArrayList<>();
        for (JSONObject notice : page(call, inCommunities(call, "notices", communities(call)))) {
            notices.add(notice(call, notice));
        }
        JSONObject result = new JSONObject();
        result.put("noticeBeans", notices);
        return result;
    }

    /**
     * A resident notice's readCount goes up once per reader (the request's user). Staff notice ids
     * (table "staffNotices") start with "S", apart from the resident ones; such a notice only gets
     * isRead 1.
     */
    static Object noticeRead(Call call) {
        String id = call.str("noticeId");
        boolean staff = id != null && id.startsWith("S");
        JSONObject notice = call.store.find(staff ? "staffNotices" : "notices", "id", id);
        if (notice == null) {
            throw new Call.Fail("通知不存在");
        }
        if (staff) {
            notice.put("isRead", 1);
            return null;
        }
        boolean counted = call.store.findAll("noticeReads", "noticeId", notice.get("id")).stream()
                .anyMatch(read -> Store.same(read.get("userId"), call.user));
        if (!counted) {
            JSONObject read = new JSONObject();
            read.put("noticeId", notice.get("id"));
            read.put("userId", call.user);
            call.store.table("noticeReads").add(read);
            notice.put("readCount", notice.getIntValue("readCount") + 1);
        }
        return null;
    }

    static Object messages(Call call) {
        JSONObject result = new JSONObject();
        result.put("messageBeans", page(call, newest(call.store.findAll("messages", "userId", call.str("userId")), "createMessageDate")));
        return result;
    }

    /** Only the request's user may delete the message. */
    static Object deleteMessage(Call call) {
        JSONObject message = call.store.find("messages", "id", call.str("messageId"));
        if (message == null || !Store.same(message.get("userId"), call.user)) {
            throw new Call.Fail("消息不存在");
        }
        call.store.table("messages").remove(message);
        call.message = "删除成功";
        return null;
    }

    /** The newest banner. */
    static Object banner(Call call) {
        return last(call, "banners");
    }

    /** The table's last row, made absolute; fails when the table is empty. */
    static JSONObject last(Call call, String table) {
        List<JSONObject> rows = call.store.table(table);
        if (rows.isEmpty()) {
            throw new Call.Fail("暂无数据");
        }
        return withUrls(call, rows.get(rows.size() - 1));
    }

    /** Adds a message (type 1 雷锋服务, 2 婚礼服务, 3 意见反馈, 4 房屋认证, 5 通知) for the user. */
    static void message(Store store, Object userId, int type, String title, String content) {
        JSONObject message = new JSONObject();
        message.put("userId", userId);
        message.put("type", type);
        message.put("title", title);
        message.put("content", content);
        message.put("createMessageDate", System.currentTimeMillis());
        store.insert("messages", message);
    }

    /** The neighborIds of the user's approved houses, narrowed to params.neighborId unless that is 0/absent. */
    static Set<Integer> communities(Call call) {
        return call.store.findAll("userAddresses", "userId", call.str("userId")).stream()
                .filter(address -> address.getIntValue("auditStatus") == 1)
                .map(address -> address.getIntValue("neighborId"))
                .filter(id -> call.num("neighborId") == 0 || id == call.num("neighborId"))
                .collect(Collectors.toSet());
    }

    /** The table's rows whose neighborId is one of the communities, newest first. */
    private static List<JSONObject> inCommunities(Call call, String table, Set<Integer> communities) {
        return newest(call.store.table(table).stream().filter(row -> communities.contains(row.getIntValue("neighborId")))
                .collect(Collectors.toList()), "createTime");
    }

    private static JSONObject notice(Call call, JSONObject notice) {
        JSONObject bean = withUrls(call, notice);
        JSONObject neighborhood = call.store.find("neighborhoods", "id", notice.get("neighborId"));
        bean.put("neighborName", neighborhood == null ? null : neighborhood.getString("name"));
        return bean;
    }

    /** A copy sorted by the time key, then id, both descending. */
    static List<JSONObject> newest(List<JSONObject> rows, String timeKey) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.<JSONObject>comparingLong(row -> row.getLongValue(timeKey))
                .thenComparingInt(row -> row.getIntValue("id")).reversed());
        return sorted;
    }

    /** The page params.pageIndex (from 1; 0 counts as 1) of params.pageSize (10 when absent). */
    static <T> List<T> page(Call call, List<T> rows) {
        int size = call.num("pageSize") > 0 ? call.num("pageSize") : 10;
        int from = Math.min(rows.size(), (Math.max(call.num("pageIndex"), 1) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A copy of a seeded row whose "files/..." paths (also ",,"-joined ones) point at this server. */
    static JSONObject withUrls(Call call, JSONObject row) {
        JSONObject copy = (JSONObject) row.clone();
        for (Map.Entry<String, Object> entry : copy.entrySet()) {
            if (entry.getValue() instanceof String && ((String) entry.getValue()).startsWith("files/")) {
                entry.setValue(((String) entry.getValue()).replaceAll("(^|,,)files/", "$1" + call.baseUrl + "files/"));
            }
        }
        return copy;
    }

    static List<JSONObject> withUrls(Call call, List<JSONObject> rows) {
        return rows.stream().map(row -> withUrls(call, row)).collect(Collectors.toList());
    }
}
