package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Community activities and group buying. Tables: "activities": the ActivityBeanBean
 * fields (cost, cost1..3 numeric strings; joinAmount = people signed up) plus neighborId, category
 * ("团购" for the group-purchase list 111, else 208) and places (0 = no limit); "activityJoins":
 * activityId, userId, contactName, phone, joinAmount, remark, createTime; "activityOrders" (the
 * paid sign-up fees): no_order, userId, activityId, goodsName, money_order, status, channel,
 * contactName, phone, createTime; "groupProducts": the GroupPurchaseBean fields (endTime millis,
 * surplusAmount = stock) plus neighborId, createTime; "groupOrders": no_order, userId, productId,
 * productCount, money_order, contactName, contactPhone, address, remark, status, channel,
 * createTime. Order status: 1 unpaid, 2 paid, 3 closed, 4 refund asked, 5 refunded.
 */
class ShopApi {
    static final String GROUP = "团购";

    static void register(StandInServer server) {
        server.on("208", call -> activities(call, false));
        server.on("111", call -> activities(call, true));
        server.on("209", ShopApi::join);
        server.on("401", call -> activityOrder(call, 2));
        server.on("403", ShopApi::payActivityOrder);
        server.on("303", ShopApi::activityOrders);
        server.on("404", call -> refund(call, "activityOrders"));
        server.on("300", ShopApi::joinedActivities);
        server.on("111_1", ShopApi::products);
        server.on("520", call -> groupOrder(call, 1));
        server.on("521", call -> groupOrder(call, 2));
        server.on("523", ShopApi::payGroupOrder);
        server.on("530", ShopApi::groupOrders);
        server.on("540", ShopApi::orderProduct);
        server.on("550", call -> refund(call, "groupOrders"));
    }

    /** 208 / 111 (category 团购): the activities of the user's communities, newest first, with joinStatus. */
    static Object activities(Call call, boolean group) {
        Set<Integer> communities = HomeApi.communities(call);
        List<JSONObject> rows = call.store.table("activities").stream()
                .filter(activity -> communities.contains(activity.getIntValue("neighborId")) && GROUP.equals(activity.getString("category")) == group)
                .collect(Collectors.toList());
        List<JSONObject> models = new ArrayList<>();
        for (JSONObject activity : HomeApi.page(call, HomeApi.newest(rows, "createTime"))) {
            JSONObject model = new JSONObject();
            model.put("activityBean", bean(call, activity));
            model.put("joinStatus", joined(call, activity) ? 1 : 0);
            models.add(model);
        }
        JSONObject result = new JSONObject();
        result.put("activityModels", models);
        return result;
    }

    /** 209: signs the user up once, within the places left; where the base cost is above 0, after the user's paid order. */
    static Object join(Call call) {
        AccountApi.user(call);
        JSONObject activity = activity(call, call.str("activeId"));
        int people = call.num("joinAmount");
        if (people <= 0) {
            throw new Call.Fail("请填写参加人数");
        }
        open(call, activity, people);
        // the app takes a sign-up whose sum comes to 0 as free; only the head count is sent, not
        // its split into the cost tiers, so the base cost alone decides here
        if (activity.getDoubleValue("cost") > 0 && call.store.findAll("activityOrders", "activityId", activity.get("id")).stream()
                .noneMatch(order -> Store.same(order.get("userId"), call.str("userId")) && order.getIntValue("status") == 2)) {
            throw new Call.Fail("请先支付报名费");
        }
        JSONObject join = BillApi.pick(call.params, "userId", "contactName", "phone", "joinAmount", "remark");
        join.put("activityId", activity.get("id"));
        join.put("createTime", System.currentTimeMillis());
        call.store.table("activityJoins").add(join);
        activity.put("joinAmount", activity.getIntValue("joinAmount") + people);
        call.message = "报名成功";
        return null;
    }

    /** 400 type 2 (channel 1 WeChat) / 401 (channel 2 Alipay): an unpaid sign-up fee order of a paid activity. */
    static Object activityOrder(Call call, int channel) {
        AccountApi.user(call);
        JSONObject activity = activity(call, call.str("activityId"));
        if (!paid(activity)) {
            throw new Call.Fail("该活动免费，无需支付");
        }
        open(call, activity, 1);
        BigDecimal amount = call.params.getBigDecimal("amount");
        if (amount == null || amount.signum() <= 0) {
            throw new Call.Fail("支付金额不正确");
        }
        JSONObject order = new JSONObject();
        order.put("no_order", BillApi.orderNo());
        order.put("userId", call.num("userId"));
        order.put("activityId", activity.get("id"));
        order.put("goodsName", activity.getString("title"));
        order.put("money_order", BillApi.money(amount));
        order.put("status", 1);
        order.put("channel", channel);
        order.put("contactName", call.str("userName"));
        order.put("phone", call.str("userPhone"));
        order.put("createTime", System.currentTimeMillis());
        call.store.table("activityOrders").add(order);
        return BillApi.payment(call, order.getString("no_order"), order.getString("money_order"), order.getString("goodsName"), channel);
    }

    /** 403 (and 402_1 for activity orders): marks the unpaid activity order paid. */
    static Object payActivityOrder(Call call) {
        JSONObject order = BillApi.unpaid(call, "activityOrders", "no_order", call.str("out_trade_no"));
        order.put("status", 2);
        order.put("payTime", System.currentTimeMillis());
        call.message = "支付成功";
        return null;
    }

    /** 303: the user's activity orders, newest first. */
    static Object activityOrders(Call call) {
        List<JSONObject> beans = new ArrayList<>();
        for (JSONObject order : HomeApi.page(call, HomeApi.newest(call.store.findAll("activityOrders", "userId", call.str("userId")), "createTime"))) {
            JSONObject bean = BillApi.pick(order, "no_order", "goodsName", "money_order", "status");
            bean.put("createTime", BillApi.time(order.getLongValue("createTime"), "yyyy-MM-dd HH:mm"));
            beans.add(bean);
        }
        JSONObject result = new JSONObject();
        result.put("certificateBeans", beans);
        return result;
    }

    /** 404 / 550: a paid order (of params.userId when sent) goes to refund asked. */
    static Object refund(Call call, String table) {
        JSONObject order = call.store.find(table, "no_order", call.str("out_trade_no"));
        if (order == null || call.str("userId") != null && !Store.same(order.get("userId"), call.str("userId"))) {
            throw new Call.Fail("订单不存在");
        }
        int status = order.getIntValue("status");
        if (status != 2 && status != 6) {
            throw new Call.Fail(status == 1 ? "订单未支付，无法退款" : status == 4 ? "已申请退款，请等待处理" : status == 5 ? "订单已退款" : "该订单不能退款");
        }
        order.put("status", 4);
        order.put("refundReason", call.str("reason"));
        call.message = "退款申请已提交";
        return null;
    }

    /** 300: the activities the user signed up for, latest sign-up first. */
    static Object joinedActivities(Call call) {
        List<JSONObject> beans = new ArrayList<>();
        for (JSONObject join : HomeApi.page(call, HomeApi.newest(call.store.findAll("activityJoins", "userId", call.str("userId")), "createTime"))) {
            JSONObject activity = call.store.find("activities", "id", join.get("activityId"));
            if (activity != null) {
                beans.add(bean(call, activity));
            }
        }
        JSONObject result = new JSONObject();
        result.put("activityBeans", beans);
        return result;
    }

    /** 111_1: the group-buy products of the user's communities, newest first. */
    static Object products(Call call) {
        Set<Integer> communities = HomeApi.communities(call);
        List<JSONObject> rows = call.store.table("groupProducts").stream()
                .filter(product -> communities.contains(product.getIntValue("neighborId"))).collect(Collectors.toList());
        JSONObject result = new JSONObject();
        result.put("groupPurchaseBeans", HomeApi.withUrls(call, HomeApi.page(call, HomeApi.newest(rows, "createTime"))));
        return result;
    }

    /** 520 (WeChat) / 521 (Alipay): an unpaid order of amount pieces, while the sale runs and the stock suffices. */
    static Object groupOrder(Call call, int channel) {
        AccountApi.user(call);
        JSONObject product = product(call, call.str("productId"));
        int count = call.num("amount");
        if (count <= 0) {
            throw new Call.Fail("请选择购买数量");
        }
        if (product.getLongValue("endTime") < System.currentTimeMillis()) {
            throw new Call.Fail("团购已结束");
        }
        inStock(product, count);
        JSONObject order = BillApi.pick(call.params, "userId", "contactName", "contactPhone", "address", "remark");
        order.put("no_order", BillApi.orderNo());
        order.put("productId", product.get("id"));
        order.put("productCount", count);
        order.put("money_order", BillApi.money(product.getBigDecimal("newPrice").multiply(BigDecimal.valueOf(count))));
        order.put("status", 1);
        order.put("channel", channel);
        order.put("createTime", System.currentTimeMillis());
        call.store.table("groupOrders").add(order);
        return BillApi.payment(call, order.getString("no_order"), order.getString("money_order"), product.getString("title"), channel);
    }

    /** 523: marks the unpaid order paid and takes its pieces from the stock. */
    static Object payGroupOrder(Call call) {
        JSONObject order = BillApi.unpaid(call, "groupOrders", "no_order", call.str("out_trade_no"));
        JSONObject product = product(call, order.getString("productId"));
        inStock(product, order.getIntValue("productCount"));
        product.put("surplusAmount", product.getIntValue("surplusAmount") - order.getIntValue("productCount"));
        order.put("status", 2);
        order.put("payTime", System.currentTimeMillis());
        call.message = "支付成功";
        return null;
    }

    /** 530: the user's group-buy orders, newest first. */
    static Object groupOrders(Call call) {
        List<JSONObject> histories = new ArrayList<>();
        for (JSONObject order : HomeApi.page(call, HomeApi.newest(call.store.findAll("groupOrders", "userId", call.str("userId")), "createTime"))) {
            JSONObject history = BillApi.pick(order, "no_order", "money_order", "productCount", "createTime", "address",
                    "contactName", "contactPhone", "status", "userId");
            JSONObject product = call.store.find("groupProducts", "id", order.get("productId"));
            history.put("title", product == null ? null : product.getString("title"));
            histories.add(history);
        }
        JSONObject result = new JSONObject();
        result.put("vwgpHistories", histories);
        return result;
    }

    /** 540: the product of the order trade_no. */
    static Object orderProduct(Call call) {
        JSONObject order = call.store.find("groupOrders", "no_order", call.str("trade_no"));
        if (order == null) {
            throw new Call.Fail("订单不存在");
        }
        JSONObject result = new JSONObject();
        result.put("groupPurchaseBean", HomeApi.withUrls(call, product(call, order.getString("productId"))));
        return result;
    }

    private static JSONObject activity(Call call, String id) {
        JSONObject activity = call.store.find("activities", "id", id);
        if (activity == null) {
            throw new Call.Fail("活动不存在");
        }
        return activity;
    }

    private static JSONObject product(Call call, String id) {
        JSONObject product = call.store.find("groupProducts", "id", id);
        if (product == null) {
            throw new Call.Fail("商品不存在");
        }
        return product;
    }

    private static JSONObject bean(Call call, JSONObject activity) {
        JSONObject bean = HomeApi.withUrls(call, activity);
        JSONObject neighborhood = call.store.find("neighborhoods", "id", activity.get("neighborId"));
        bean.put("neighborName", neighborhood == null ? null : neighborhood.getString("name"));
        return bean;
    }

    private static boolean joined(Call call, JSONObject activity) {
        return call.store.findAll("activityJoins", "activityId", activity.get("id")).stream()
                .anyMatch(join -> Store.same(join.get("userId"), call.str("userId")));
    }

    /** Whether any of the activity's costs is above 0. */
    private static boolean paid(JSONObject activity) {
        for (String key : new String[]{"cost", "cost1", "cost2", "cost3"}) {
            if (activity.getDoubleValue(key) > 0) {
                return true;
            }
        }
        return false;
    }

    /** Fails when the user has signed up already or fewer places than people are left. */
    private static void open(Call call, JSONObject activity, int people) {
        if (joined(call, activity)) {
            throw new Call.Fail("您已报名该活动");
        }
        int left = activity.getIntValue("places") - activity.getIntValue("joinAmount");
        if (activity.getIntValue("places") > 0 && people > left) {
            throw new Call.Fail(left > 0 ? "名额不足，仅剩" + left + "个" : "名额已满");
        }
    }

    private static void inStock(JSONObject product, int count) {
        if (count > product.getIntValue("surplusAmount")) {
            throw new Call.Fail("库存不足，仅剩" + product.getIntValue("surplusAmount") + "件");
        }
    }
}
