package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Residents' posts (tables "supplies", "postLikes", "postReplies"): 100_1 feed, 112_1 details,
 * 108 view, 109 like, 110 delete, 107 comment, 102 publish, 301_1 my posts. A post: id, userId,
 * neighborId, neighborName, addressId, address, type (1 public, 2 private: its author alone sees
 * it), kind (1..5), title, content, photos, createTime, lookCount, status (as a staff work order,
 * num 0, see StaffApi). A like: postId, userId; a reply: postId, userId, name, content, createTime.
 */
class PostApi {

    static void register(StandInServer server) {
        server.on("100_1", PostApi::feed);
        server.on("112_1", PostApi::details);
        server.on("108", PostApi::view);
        server.on("109", PostApi::like);
        server.on("110", PostApi::delete);
        server.on("107", PostApi::comment);
        server.on("102", PostApi::publish);
        server.on("301_1", PostApi::myPosts);
    }

    /** Public posts of the user's communities (or of params.neighborId when set) and the user's own, newest first. */
    static Object feed(Call call) {
        Set<Object> communities = approvedAddresses(call).stream().map(a -> String.valueOf(a.get("neighborId"))).collect(Collectors.toSet());
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject post : newestFirst(call.store.table("supplies"))) {
            boolean mine = Store.same(post.get("userId"), call.str("userId"));
            boolean shown = call.num("neighborId") == 0 || Store.same(post.get("neighborId"), call.num("neighborId"));
            if (shown && (mine || post.getIntValue("type") == 1 && communities.contains(String.valueOf(post.get("neighborId"))))) {
                JSONObject item = entry(call, post);
                item.put("supplyHandleBeans", StaffApi.records(call.store, StaffApi.order(call.store, 0, post)));
                posts.add(item);
            }
        }
        JSONObject result = new JSONObject();
        result.put("getSupplyListOuts", page(call, posts));
        return result;
    }

    static Object details(Call call) {
        JSONObject post = visiblePost(call);
        JSONObject result = entry(call, post);
        List<JSONObject> records = StaffApi.records(call.store, StaffApi.order(call.store, 0, post));
        JSONObject reply = null;
        for (JSONObject record : records) {
            if (record.getString("describe") != null && !record.getString("describe").isEmpty()) {
                reply = new JSONObject();
                reply.put("content", record.getString("describe"));
            }
        }
        result.put("managerReplyBean", reply);
        return result;
    }

    static Object view(Call call) {
        JSONObject post = post(call);
        post.put("lookCount", post.getIntValue("lookCount") + 1);
        return null;
    }

    static Object like(Call call) {
        JSONObject post = visiblePost(call);
        JSONObject user = AccountApi.user(call);
        for (JSONObject like : call.store.findAll("postLikes", "postId", post.get("id"))) {
            if (Store.same(like.get("userId"), user.get("id"))) {
                throw new Call.Fail("您已经赞过了");
            }
        }
        JSONObject like = new JSONObject();
        like.put("postId", post.get("id"));
        like.put("userId", user.get("id"));
        call.store.table("postLikes").add(like);
        call.message = "点赞成功";
        return null;
    }

    static Object delete(Call call) {
        JSONObject post = post(call);
        if (!Store.same(post.get("userId"), call.str("userId"))) {
            throw new Call.Fail("只能删除自己的动态");
        }
        call.store.table("supplies").remove(post);
        call.store.table("postLikes").removeAll(call.store.findAll("postLikes", "postId", post.get("id")));
        call.store.table("postReplies").removeAll(call.store.findAll("postReplies", "postId", post.get("id")));
        call.message = "删除成功";
        return null;
    }

    static Object comment(Call call) {
        JSONObject post = visiblePost(call);
        JSONObject user = AccountApi.user(call);
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Call.Fail("评论内容不能为空");
        }
        JSONObject reply = new JSONObject();
        reply.put("postId", post.get("id"));
        reply.put("userId", user.get("id"));
        reply.put("name", user.getString("name") != null ? user.getString("name") : user.getString("userName"));
        reply.put("content", content);
        reply.put("createTime", System.currentTimeMillis());
        call.store.table("postReplies").add(reply);
        call.message = "评论成功";
        return null;
    }

    /** The post goes to the community of the chosen approved address (or the user's first one) and waits for the staff (status 0). */
    static Object publish(Call call) {
        JSONObject user = AccountApi.user(call);
        List<JSONObject> addresses = approvedAddresses(call);
        JSONObject address = addresses.stream().filter(a -> Store.same(a.get("id"), call.num("addressId"))).findFirst()
                .orElse(addresses.isEmpty() ? null : addresses.get(0));
        if (address == null) {
            throw new Call.Fail("请先认证房屋");
        }
        if (call.num("kind") < 1 || call.num("kind") > 5) {
            throw new Call.Fail("请选择问题分类");
        }
        JSONObject post = new JSONObject();
        post.put("userId", user.get("id"));
        post.put("neighborId", address.get("neighborId"));
        post.put("neighborName", address.getString("neighborName"));
        post.put("addressId", address.get("id"));
        post.put("address", address.getString("neighborName") + address.getString("buildingNo")
                + (address.getString("unitNo") != null ? address.getString("unitNo") : "") + address.getString("roomNo"));
        post.put("type", call.num("type") == 2 ? 2 : 1);
        post.put("kind", call.num("kind"));
        post.put("title", call.str("title"));
        post.put("content", call.str("desc"));
        post.put("photos", call.str("photos"));
        post.put("createTime", System.currentTimeMillis());
        post.put("lookCount", 0);
        post.put("status", 0);
        call.store.insert("supplies", post);
        call.message = "发布成功";
        return null;
    }

    static Object myPosts(Call call) {
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject post : newestFirst(call.store.findAll("supplies", "userId", call.str("userId")))) {
            posts.add(supplyBean(post));
        }
        JSONObject result = new JSONObject();
        result.put("supplyBeans", page(call, posts));
        return result;
    }

    /** supplyBeanNew, isDel, isSupport and supplyReplyBeans of one post as params.userId sees it. */
    private static JSONObject entry(Call call, JSONObject post) {
        JSONObject bean = supplyBean(post);
        bean.put("lookCount", post.getIntValue("lookCount"));
        List<JSONObject> likes = call.store.findAll("postLikes", "postId", post.get("id"));
        bean.put("supportCount", likes.size());
        bean.put("type", post.getIntValue("type"));
        JSONObject item = new JSONObject();
        item.put("supplyBeanNew", bean);
        item.put("isDel", Store.same(post.get("userId"), call.str("userId")) ? 1 : 2);
        item.put("isSupport", likes.stream().anyMatch(l -> Store.same(l.get("userId"), call.str("userId"))) ? 2 : 1);
        List<JSONObject> replies = new ArrayList<>();
        for (JSONObject reply : call.store.findAll("postReplies", "postId", post.get("id"))) {
            JSONObject view = new JSONObject();
            view.put("name", reply.getString("name"));
            view.put("content", reply.getString("content"));
            view.put("createTime", reply.getLongValue("createTime"));
            replies.add(view);
        }
        item.put("supplyReplyBeans", replies);
        return item;
    }

    private static JSONObject supplyBean(JSONObject post) {
        JSONObject bean = new JSONObject();
        bean.put("id", post.getString("id"));
        for (String key : new String[]{"title", "content", "neighborName", "photos"}) {
            bean.put(key, post.getString(key));
        }
        bean.put("createTime", post.getLongValue("createTime"));
        return bean;
    }

    private static JSONObject post(Call call) {
        JSONObject post = call.store.find("supplies", "id", call.str("supplyId"));
        if (post == null) {
            throw new Call.Fail("该动态不存在或已删除");
        }
        return post;
    }

    /** The post, unless it is someone else's private one. */
    private static JSONObject visiblePost(Call call) {
        JSONObject post = post(call);
        if (post.getIntValue("type") == 2 && !Store.same(post.get("userId"), call.str("userId"))) {
            throw new Call.Fail("该动态不存在或已删除");
        }
        return post;
    }

    private static List<JSONObject> approvedAddresses(Call call) {
        return call.store.findAll("userAddresses", "userId", call.str("userId")).stream()
                .filter(a -> a.getIntValue("auditStatus") == 1).collect(Collectors.toList());
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createTime")).reversed());
        return sorted;
    }

    /** Page params.pageIndex (1-based; 0 counts as 1) of params.pageSize (10 when absent); empty past the end. */
    static List<JSONObject> page(Call call, List<JSONObject> rows) {
        int size = call.num("pageSize") > 0 ? call.num("pageSize") : 10;
        int from = Math.min(rows.size(), (Math.max(call.num("pageIndex"), 1) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
