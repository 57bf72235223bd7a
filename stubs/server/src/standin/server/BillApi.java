package standin.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Bills of the users' approved houses and their payment. Tables:
 * "bills": id, kind (1 property, 2 heating), neighborId, buildNo, unitNo, roomNo (the house), name
 * (payer), project, unitCharge, account, unPaidAccount (the sum billed; kept after payment, which the app shows
 * as the sum paid), startTime, endTime, payTime (due), statusCode (1 欠缴, 2 结清), chargeTime, code
 * (the paying order); "feeConfigs": neighborId, brokerageALI, brokerageWECHAT, brokerageStatus,
 * showAlert, chargeAlert, showHeatAlert, heatAlert, showChargeAlert; "chargeCertificates" (payment
 * orders): no_order, kind (1 property, 2 heating, 3 water), userId, addressId, chargeIds ("3,7,"),
 * chargeId (water), goodsName, goodsDetail, userAddress, money_order, status (1 unpaid, 2 paid),
 * platform (1 WeChat, 2 Alipay), processed, createTime, modifyTime (paid); "utilityCharges": id,
 * chargeType (0 gas, 1 water, 2 electricity), neighborId, buildNo, unitNo, roomNo, name, project,
 * amount (still owed), unitCharge, statusCode, startTime, endTime, payTime; "electricMeters": id,
 * neighborId, buildNo, unitNo, roomNo, customerId, customerName, price (per kWh), balanceAmount,
 * totalAmount, totalQty (used so far);
 * "electricOrders": orderId, meterId, amount, channel, status (1 unpaid, 2 paid), createTime, payTime.
 * Orders stay unpaid until their check code; the WeChat/Alipay answers are built from the order.
 */
class BillApi {
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String ALI_APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String[] CERTIFICATE_KEYS = {"no_order", "userId", "chargeIds", "goodsName", "goodsDetail",
            "userAddress", "money_order", "status", "platform", "processed", "createTime", "modifyTime"};
    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    private static KeyPair alipayKeys;

    static void register(StandInServer server) {
        server.on("501_1_1", call -> bills(call, 1));
        server.on("503", call -> bills(call, 2));
        server.on("410_1", call -> order(call, 1, 1));
        server.on("411_1", call -> order(call, 1, 2));
        server.on("414", call -> order(call, 2, 1));
        server.on("415", call -> order(call, 2, 2));
        server.on("413", call -> check(call, 1));
        server.on("417", call -> check(call, 2));
        server.on("502_2", call -> paid(call, 1));
        server.on("504", call -> paid(call, 2));
        server.on("510", BillApi::receiptUrl);
        server.on("500", BillApi::utilityCharge);
        server.on("400", call -> call.num("type") == 1 ? waterOrder(call) : ShopApi.activityOrder(call, 1));
        server.on("402_1", call -> call.num("check_type") == 1 ? check(call, 3) : ShopApi.payActivityOrder(call));
        server.on("601", BillApi::meter);
        server.on("602", BillApi::recharge);
    }

    /**
     * 501_1_1 / 503: the unpaid bills of the kind at the user's approved house (addressId, or for
     * the fee menu the house fields), with the community's fee settings. 501_1_1's chargeType is
     * the fee menu's: 1 property, 2 water, 3 electricity, 4 gas (utility charges), 5 heating.
     */
    static Object bills(Call call, int kind) {
        JSONObject address = call.str("addressId") != null ? address(call, call.str("addressId"))
                : call.store.findAll("userAddresses", "userId", call.user).stream()
                .filter(house -> house.getIntValue("auditStatus") == 1 && atHouse(call.params, house)).findFirst()
                .orElseThrow(() -> new Call.Fail("房屋未认证"));
        int type = kind == 1 ? call.num("chargeType") : 0;
        int utility = type == 2 ? 1 : type == 3 ? 2 : type == 4 ? 0 : -1;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject bill : utility >= 0 ? call.store.findAll("utilityCharges", "chargeType", utility)
                : call.store.findAll("bills", "kind", type == 5 ? 2 : kind)) {
            if (bill.getIntValue("statusCode") == 1 && atHouse(bill, address)) {
                JSONObject view = pick(bill, "id", "name", "project", "unPaidAccount", "startTime", "endTime", "payTime");
                view.put("ischecked", 2);
                if (kind == 1) {
                    view.putAll(pick(bill, "account", "statusCode"));
                    view.put("address", HouseApi.text(address));
                }
                if (utility >= 0) {
                    view.put("account", bill.get("amount"));
                    view.put("unPaidAccount", bill.get("amount"));
                }
                list.add(view);
            }
        }
        list.sort((a, b) -> Long.compare(a.getLongValue("startTime"), b.getLongValue("startTime")));
        JSONObject fees = fees(call, address);
        JSONObject result = kind == 1 ? pick(fees, "showAlert", "chargeAlert") : pick(fees, "showHeatAlert", "heatAlert", "showChargeAlert", "chargeAlert");
        result.putAll(pick(fees, "brokerageALI", "brokerageWECHAT", "brokerageStatus"));
        result.put(kind == 1 ? "vwUserCharges" : "vwHeatCharges", kind == 1 ? HomeApi.page(call, list) : list);
        return result;
    }

    /**
     * 410_1/411_1 (property), 414/415 (heating): an unpaid order for the chosen unpaid bills of the
     * house; the sum is theirs plus, where the community charges it, the channel's fee.
     */
    static Object order(Call call, int kind, int channel) {
        JSONObject address = address(call, call.str("addressId"));
        BigDecimal sum = BigDecimal.ZERO;
        String ids = call.str("chargeIds") == null ? "" : call.str("chargeIds");
        for (String id : ids.split(",")) {
            JSONObject bill = id.isEmpty() ? null : call.store.find("bills", "id", id.trim());
            if (bill == null || bill.getIntValue("kind") != kind || bill.getIntValue("statusCode") != 1 || !atHouse(bill, address)) {
                throw new Call.Fail(id.isEmpty() ? "请先选择缴费账单" : "账单不存在或已缴清");
            }
            sum = sum.add(bill.getBigDecimal("unPaidAccount"));
        }
        JSONObject fees = fees(call, address);
        if (fees.getIntValue("brokerageStatus") == 1) {
            sum = sum.add(sum.multiply(fees.getBigDecimal(channel == 1 ? "brokerageWECHAT" : "brokerageALI")));
        }
        JSONObject order = newOrder(call, kind, kind == 1 ? "物业缴费" : "暖气缴费", sum, channel);
        order.put("addressId", address.get("id"));
        order.put("chargeIds", ids);
        order.put("userAddress", HouseApi.text(address));
        return payment(call, order.getString("no_order"), order.getString("money_order"), order.getString("goodsName"), channel);
    }

    /** 400 type 1: an unpaid water order of the amount asked (the charge is named at its check, 402_1). */
    static Object waterOrder(Call call) {
        BigDecimal amount = call.params.getBigDecimal("amount");
        if (amount == null || amount.signum() <= 0) {
            throw new Call.Fail("缴费金额不正确");
        }
        JSONObject order = newOrder(call, 3, call.str("productName") != null ? call.str("productName") : "水费", amount, 1);
        return wx(order.getString("no_order"), order.getString("money_order"));
    }

    private static JSONObject newOrder(Call call, int kind, String goodsName, BigDecimal sum, int channel) {
        JSONObject order = new JSONObject();
        order.put("no_order", orderNo());
        order.put("kind", kind);
        order.put("userId", call.num("userId"));
        order.put("goodsName", goodsName);
        order.put("goodsDetail", call.str("productDetail"));
        order.put("money_order", money(sum));
        order.put("status", 1);
        order.put("platform", channel);
        order.put("processed", 0);
        order.put("createTime", System.currentTimeMillis());
        order.put("modifyTime", 0);
        call.store.table("chargeCertificates").add(order);
        return order;
    }

    /** 413 / 417 / 402_1 (water): marks the unpaid order paid and settles its bills (water: lowers the charge). */
    static Object check(Call call, int kind) {
        // Unlike a real WeChat Pay or Alipay flow, where payment is confirmed by the service's own
        // notification to notify_url or by an order query, this stub marks the order paid as soon
        // as the app makes this call, with no word from either service.
        JSONObject order = unpaid(call, "chargeCertificates", "no_order", call.str("out_trade_no"));
        if (order.getIntValue("kind") != kind) {
            throw new Call.Fail("订单不存在");
        }
        long now = System.currentTimeMillis();
        order.put("status", 2);
        order.put("processed", 1);
        order.put("modifyTime", now);
        for (JSONObject bill : bills(call.store, order)) {
            bill.put("statusCode", 2);
            bill.put("chargeTime", now);
            bill.put("code", order.get("no_order"));
        }
        JSONObject charge = kind == 3 ? call.store.find("utilityCharges", "id", call.str("chargeId")) : null;
        if (charge != null) {
            BigDecimal left = charge.getBigDecimal("amount").subtract(order.getBigDecimal("money_order")).max(BigDecimal.ZERO);
            charge.put("amount", left);
            charge.put("statusCode", left.signum() == 0 ? 2 : 1);
            order.put("chargeId", charge.get("id"));
        }
        call.message = "支付成功";
        return null;
    }

    /** 502_2 / 504: the user's paid orders of the kind, newest first, each with its bills. */
    static Object paid(Call call, int kind) {
        List<JSONObject> orders = call.store.findAll("chargeCertificates", "userId", call.str("userId")).stream()
                .filter(order -> order.getIntValue("kind") == kind && order.getIntValue("status") == 2).collect(Collectors.toList());
        List<JSONObject> models = new ArrayList<>();
        for (JSONObject order : HomeApi.page(call, HomeApi.newest(orders, "modifyTime"))) {
            List<JSONObject> bills = new ArrayList<>();
            for (JSONObject bill : bills(call.store, order)) {
                JSONObject view = (JSONObject) bill.clone();
                view.remove("kind");
                JSONObject neighborhood = call.store.find("neighborhoods", "id", bill.get("neighborId"));
                view.put("neighborName", neighborhood == null ? null : neighborhood.getString("name"));
                view.put("address", order.getString("userAddress"));
                view.put("status", "已缴");
                bills.add(view);
            }
            JSONObject model = new JSONObject();
            model.put(kind == 1 ? "chargeCertificateBean" : "heatingChargeCertificateBean", pick(order, CERTIFICATE_KEYS));
            model.put(kind == 1 ? "paidChargeBeans" : "paidHeatChargeBeans", bills);
            models.add(model);
        }
        JSONObject result = new JSONObject();
        result.put(kind == 1 ? "chargedListModels" : "paidHeatChargeModels", models);
        return result;
    }

    /** 510: the address of the paid order's receipt (type 1 property, 2 heating), served by receipt(). */
    static Object receiptUrl(Call call) {
        JSONObject order = call.store.find("chargeCertificates", "no_order", call.str("out_trade_no"));
        if (order == null || order.getIntValue("kind") != call.num("type") || order.getIntValue("status") != 2) {
            throw new Call.Fail("未找到已支付的订单");
        }
        JSONObject result = new JSONObject();
        result.put("certificateUrl", call.baseUrl + "receipt/" + order.getString("no_order"));
        return result;
    }

    /** GET /receipt/<no_order>: an HTML receipt of a paid order. */
    static void receipt(HttpExchange ex, Store store, String no) throws IOException {
        StringBuilder html = new StringBuilder();
        synchronized (store) {
            JSONObject order = store.find("chargeCertificates", "no_order", no);
            if (order == null || order.getIntValue("status") != 2) {
                StandInServer.send(ex, 404, "text/plain;charset=UTF-8", "no such receipt".getBytes(StandardCharsets.UTF_8));
                return;
            }
            html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">")
                    .append("<style>body{font-family:sans-serif;margin:16px}td{padding:4px 6px;border-bottom:1px solid #ccc}</style></head><body><h2>")
                    .append(esc(order.getString("goodsName"))).append("凭证</h2><p>订单编号：").append(esc(no))
                    .append("<br>缴费地址：").append(esc(order.getString("userAddress")))
                    .append("<br>缴费时间：").append(time(order.getLongValue("modifyTime"), "yyyy-MM-dd HH:mm"))
                    .append("<br>支付方式：").append(order.getIntValue("platform") == 1 ? "微信支付" : "支付宝").append("</p><table>");
            for (JSONObject bill : bills(store, order)) {
                html.append("<tr><td>").append(esc(bill.getString("project"))).append("</td><td>")
                        .append(time(bill.getLongValue("startTime"), "yyyy-MM-dd")).append(" 至 ").append(time(bill.getLongValue("endTime"), "yyyy-MM-dd"))
                        .append("</td><td>").append(money(bill.getBigDecimal("unPaidAccount"))).append("元</td></tr>");
            }
            html.append("</table><h3>合计：").append(esc(order.getString("money_order"))).append("元</h3></body></html>");
        }
        StandInServer.send(ex, 200, "text/html;charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 500: a charge of a house and its unit price; chargeType 0 gas, 1 water, 2 electricity
     * (utility charges), 3 property, 4 heating (bills).
     */
    static Object utilityCharge(Call call) {
        int type = call.num("chargeType");
        JSONObject charge = call.store.find(type > 2 ? "bills" : "utilityCharges", "id", call.str("chargeId"));
        if (charge == null || (type > 2 ? charge.getIntValue("kind") + 2 : charge.getIntValue("chargeType")) != type
                || call.num("neighborId") != 0 && charge.getIntValue("neighborId") != call.num("neighborId")) {
            throw new Call.Fail("未找到该费用");
        }
        JSONObject result = new JSONObject();
        result.put("unitCharge", charge.getString("unitCharge"));
        JSONObject bean = pick(charge, "id", "name", "buildNo", "unitNo", "roomNo");
        bean.put("amount", charge.get(type > 2 ? "unPaidAccount" : "amount"));
        result.put("chargeBean", bean);
        return result;
    }

    /** 601: the meter of the address's house, with its paid recharges, newest first. */
    static Object meter(Call call) {
        JSONObject meter = meter(call, call.str("naddressId"));
        List<JSONObject> payList = new ArrayList<>();
        for (JSONObject order : HomeApi.newest(call.store.findAll("electricOrders", "meterId", meter.get("id")), "payTime")) {
            if (order.getIntValue("status") == 2) {
                JSONObject pay = new JSONObject();
                pay.put("payAmount", money(order.getBigDecimal("amount")));
                pay.put("payTime", time(order.getLongValue("payTime"), "yyyy-MM-dd HH:mm"));
                payList.add(pay);
            }
        }
        JSONObject result = new JSONObject();
        BigDecimal balance = meter.getBigDecimal("balanceAmount");
        result.put("balanceAmount", money(balance));
        result.put("balanceQty", money(balance.divide(meter.getBigDecimal("price"), 2, RoundingMode.DOWN)));
        result.put("totalAmount", money(meter.getBigDecimal("totalAmount")));
        result.put("totalQty", money(meter.getBigDecimal("totalQty")));
        result.put("customerId", meter.getString("customerId"));
        result.put("customerName", meter.getString("customerName"));
        result.put("payList", payList);
        return result;
    }

    /** 602 step 1: an unpaid recharge of the house's meter (channel 1 WeChat, 2 Alipay); step 2: its payment, crediting the meter. */
    static Object recharge(Call call) {
        JSONObject result = new JSONObject();
        if (call.num("step") == 2) {
            // Unlike a real payment flow, where the paying service confirms the payment, this stub
            // credits the meter as soon as step 2 is called, and no payment service is asked.
            JSONObject order = unpaid(call, "electricOrders", "orderId", call.str("orderId"));
            JSONObject meter = call.store.find("electricMeters", "id", order.get("meterId"));
            order.put("status", 2);
            order.put("payTime", System.currentTimeMillis());
            meter.put("balanceAmount", meter.getBigDecimal("balanceAmount").add(order.getBigDecimal("amount")));
            result.put("orderId", order.getString("orderId"));
            call.message = "充值成功";
            return result;
        }
        JSONObject meter = meter(call, call.str("addressId"));
        BigDecimal amount = call.params.getBigDecimal("amount");
        int channel = call.num("channel");
        if (amount == null || amount.signum() <= 0 || channel != 1 && channel != 2) {
            throw new Call.Fail(amount == null || amount.signum() <= 0 ? "充值金额不正确" : "请选择支付方式");
        }
        JSONObject order = new JSONObject();
        order.put("orderId", orderNo());
        order.put("meterId", meter.get("id"));
        order.put("amount", amount);
        order.put("channel", channel);
        order.put("status", 1);
        order.put("createTime", System.currentTimeMillis());
        call.store.table("electricOrders").add(order);
        result.put("orderId", order.getString("orderId"));
        result.put("wxpay", channel == 1 ? wx(order.getString("orderId"), money(amount)) : null);
        result.put("alipayStr", channel == 2 ? alipay(call, order.getString("orderId"), money(amount), "电费充值") : "");
        return result;
    }

    private static JSONObject meter(Call call, String addressId) {
        JSONObject address = address(call, addressId);
        return call.store.table("electricMeters").stream().filter(meter -> atHouse(meter, address)).findFirst()
                .orElseThrow(() -> new Call.Fail("该房屋未开通电费缴纳"));
    }

    /** The approved address with this id (of params.userId when sent). */
    static JSONObject address(Call call, String id) {
        JSONObject address = call.store.find("userAddresses", "id", id);
        if (address == null || address.getIntValue("auditStatus") != 1 || call.str("userId") != null && !Store.same(address.get("userId"), call.str("userId"))) {
            throw new Call.Fail("房屋未认证");
        }
        return address;
    }

    /** Whether the row's neighborId, buildNo, unitNo (residences) and roomNo are the address's house. */
    static boolean atHouse(JSONObject row, JSONObject address) {
        return Store.same(row.get("neighborId"), address.get("neighborId")) && Store.same(row.get("buildNo"), address.get("buildingNo"))
                && Store.same(row.get("roomNo"), address.get("roomNo"))
                && (address.getIntValue("addressType") == 2 || Store.same(row.get("unitNo"), address.get("unitNo")));
    }

    /** The community's fee settings; no fee when it has none. */
    private static JSONObject fees(Call call, JSONObject address) {
        JSONObject fees = call.store.find("feeConfigs", "neighborId", address.get("neighborId"));
        if (fees == null) {
            fees = new JSONObject();
            fees.put("brokerageALI", BigDecimal.ZERO);
            fees.put("brokerageWECHAT", BigDecimal.ZERO);
            fees.put("brokerageStatus", 0);
        }
        return fees;
    }

    private static List<JSONObject> bills(Store store, JSONObject order) {
        List<JSONObject> bills = new ArrayList<>();
        for (String id : String.valueOf(order.get("chargeIds")).split(",")) {
            JSONObject bill = store.find("bills", "id", id.trim());
            if (bill != null) {
                bills.add(bill);
            }
        }
        return bills;
    }

    /** The order whose key has this value; fails when there is none or it is not unpaid. */
    static JSONObject unpaid(Call call, String table, String key, Object no) {
        JSONObject order = call.store.find(table, key, no);
        if (order == null) {
            throw new Call.Fail("订单不存在");
        }
        if (order.getIntValue("status") != 1) {
            throw new Call.Fail("订单已支付或已关闭");
        }
        return order;
    }

    /** out_trade_no with WeChat's unified-order answer (channel 1) or Alipay's order string as resultStr. */
    static JSONObject payment(Call call, String no, String money, String subject, int channel) {
        if (channel == 1) {
            return wx(no, money);
        }
        JSONObject result = new JSONObject();
        result.put("out_trade_no", no);
        result.put("resultStr", alipay(call, no, money, subject));
        return result;
    }

    /** The app-side payment parameters of a WeChat order, signed with MD5 as WeChat does. */
    static JSONObject wx(String no, String money) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = md5(no + System.nanoTime());
        // WeChat issues prepay_id from its unified-order service. This stub makes it locally from
        // the day and time plus an MD5 of the order number and sum, so WeChat does not know the
        // id.
        String prepayId = "wx" + time(System.currentTimeMillis(), "ddHHmmss") + md5(no + money).substring(0, 26);
        JSONObject result = new JSONObject();
        result.put("appid", WX_APP_ID);
        result.put("prepay_id", prepayId);
        result.put("nonce_str", nonce);
        result.put("timestamp", timestamp);
        // WeChat's app-pay signature also covers partnerid and appends the merchant's API key as
        // "&key=" before hashing. This stub hashes only these five fields, with no partnerid and
        // no key.
        result.put("sign", md5("appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&prepayid=" + prepayId
                + "&timestamp=" + timestamp).toUpperCase());
        result.put("out_trade_no", no);
        return result;
    }

    /** An Alipay app-pay order string for the order, RSA2-signed with this server's own key. */
    static String alipay(Call call, String no, String money, String subject) {
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", no);
        biz.put("total_amount", money);
        biz.put("subject", subject);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", ALI_APP_ID);
        params.put("biz_content", biz.toJSONString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", call.baseUrl + "service");
        params.put("sign_type", "RSA2");
        params.put("timestamp", time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                plain.append(plain.length() > 0 ? "&" : "").append(param.getKey()).append('=').append(param.getValue());
                encoded.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8")).append('&');
            }
            // Alipay checks the signature against the public key that the merchant registered with
            // it. This stub instead signs with a key pair it generates on first use and keeps only
            // in memory, so Alipay could not verify the string.
            if (alipayKeys == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                alipayKeys = generator.generateKeyPair();
            }
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(alipayKeys.getPrivate());
            signature.update(plain.toString().getBytes(StandardCharsets.UTF_8));
            return encoded + "sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(signature.sign()), "UTF-8");
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** yyyyMMddHHmmss plus a 6-digit sequence: unique, numeric, kept as a string. */
    static String orderNo() {
        return time(System.currentTimeMillis(), "yyyyMMddHHmmss") + String.format("%06d", SEQUENCE.incrementAndGet() % 1000000);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The time as the app shows it, in the communities' time zone (China). */
    static String time(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(millis));
    }

    static JSONObject pick(JSONObject row, String... keys) {
        JSONObject view = new JSONObject();
        for (String key : keys) {
            view.put(key, row.get(key));
        }
        return view;
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
