// Replacement backend (stubs/server): AiDou (the parent's balance and its log), charge tiers, charge trades,
// the Alipay order strings and WeChat prepay data of every purchase, Alipay's paid notice (of a charge, a book order,
// a course, see EagleRoutes, or a training camp, see TrainRoutes) and the check of a trade.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class PayRoutes {
    private final Store store;

    PayRoutes(StubServer server) {
        this.store = server.store;
        server.on("payrecite/payInfo", call -> store.table("payTiers"));
        server.on("user/beanCount", this::beanCount);
        server.on("award/queryLogList", this::aiDouLog);
        server.on("payrecite/toPayIntegral", this::charge);
        server.on("alipay/topayIntegralOrder", call -> chargeByMoney(call, "alipay"));
        server.on("wxpay/topayIntegralOrder", call -> chargeByMoney(call, "wxpay"));
        server.on("wxpay/getIntegralOrderNo", this::lastWxCharge);
        server.on("alipay/notify", this::alipayNotice);
        server.on("alipay/ordercheck", this::checkTrade);
    }

    /** Changes a parent's AiDou (negative: spent) and writes the change into their log. */
    static void addAiDou(Store store, JsonObject parent, int value, String content) {
        parent.addProperty("aiDou", Store.number(parent, "aiDou") + value);
        JsonObject row = new JsonObject();
        row.add("phone", parent.get("phone"));
        row.addProperty("content", content);
        row.addProperty("value", value);
        row.addProperty("createDate", System.currentTimeMillis());
        store.table("aidouLog").add(row);
    }

    private Object beanCount(Call call) throws ApiError {
        JsonObject parent = call.parent();
        JsonObject data = new JsonObject();
        data.addProperty("beanCount", String.valueOf(Store.number(parent, "aiDou")));
        JsonObject child = store.firstChild(parent);
        data.addProperty("childName", child == null ? "" : child.get("name").getAsString());
        return StubServer.ok("成功", data);
    }

    private Object aiDouLog(Call call) throws ApiError {
        JsonObject parent = call.parent();
        String phone = parent.get("phone").getAsString();
        List<JsonObject> log = new ArrayList<>();
        for (JsonElement row : store.table("aidouLog")) {
            if (row.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                log.add(row.getAsJsonObject());
            }
        }
        log.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        JsonObject data = new JsonObject();
        data.addProperty("aiDouNum", String.valueOf(Store.number(parent, "aiDou")));
        data.add("detailsList", StubServer.json(call.page(log, "currentPage")));
        return StubServer.ok("成功", data);
    }

    /** The new charge screen: a tier (AiDou and money as listed) and a pay way. */
    private Object charge(Call call) throws Exception {
        JsonObject parent = call.parent();
        for (JsonElement t : store.table("payTiers")) {
            JsonObject tier = t.getAsJsonObject();
            if (tier.get("aiDouNum").getAsString().equals(call.require("integralCount"))
                    && tier.get("payManoy").getAsDouble() == Double.parseDouble(call.require("payMoney"))) {
                return newCharge(parent, tier, call.get("type"));
            }
        }
        throw ApiError.bad("充值金额不正确");
    }

    /** The older charge screen: a tier by its money. */
    private Object chargeByMoney(Call call, String way) throws Exception {
        JsonObject parent = call.parent();
        for (JsonElement t : store.table("payTiers")) {
            JsonObject tier = t.getAsJsonObject();
            if (tier.get("payManoy").getAsDouble() == Double.parseDouble(call.require("money"))) {
                return newCharge(parent, tier, way);
            }
        }
        throw ApiError.bad("充值金额不正确");
    }

    /** A new unpaid charge trade, and what Alipay or WeChat needs to pay it. */
    private JsonObject newCharge(JsonObject parent, JsonObject tier, String way) throws IOException, ApiError {
        int id = store.nextId("trades");
        String tradeNo = String.format(Locale.ROOT, "AD%010d", id);
        Object payData = payData(way, tradeNo, tier.get("payManoy").getAsDouble(), "爱豆充值");
        JsonObject trade = new JsonObject();
        trade.addProperty("id", id);
        trade.addProperty("tradeNo", tradeNo);
        trade.addProperty("phone", parent.get("phone").getAsString());
        trade.addProperty("aiDou", tier.get("aiDouNum").getAsInt());
        trade.addProperty("money", tier.get("payManoy").getAsDouble());
        trade.addProperty("way", way);
        trade.addProperty("paid", false);
        store.table("trades").add(trade);
        return StubServer.ok("下单成功", payData);
    }

    /** What the app hands to Alipay (way "alipay") or WeChat ("wxpay") to pay a trade. */
    static Object payData(String way, String tradeNo, double money, String subject) throws IOException, ApiError {
        if ("alipay".equals(way)) {
            return alipayOrder(tradeNo, money, subject);
        }
        if ("wxpay".equals(way)) {
            return wxPrepay(tradeNo);
        }
        throw ApiError.bad("请选择支付方式");
    }

    /** Alipay's order string for a trade; Alipay tells notify_url (this server) once it is paid. */
    private static String alipayOrder(String tradeNo, double money, String subject) throws IOException {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", tradeNo);
        biz.addProperty("total_amount", OrderRoutes.money(money));
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + encode(biz.toString())
                + "&notify_url=" + encode(StubServer.baseUrl() + "alipay/v1/notify");
    }

    /** What the app hands to WeChat to pay a trade. */
    private static JsonObject wxPrepay(String tradeNo) {
        JsonObject data = new JsonObject();
        data.addProperty("appid", "YOUR_WECHAT_APP_ID");
        data.addProperty("partnerid", "1500000001");
        data.addProperty("prepayid", "wx" + tradeNo);
        data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("packages", "Sign=WXPay");
        data.addProperty("sign", Integer.toHexString(tradeNo.hashCode()));
        return data;
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private Object lastWxCharge(Call call) throws ApiError {
        String phone = call.parent().get("phone").getAsString();
        JsonArray trades = store.table("trades");
        for (int i = trades.size() - 1; i >= 0; i--) {
            JsonObject trade = trades.get(i).getAsJsonObject();
            if (trade.get("phone").getAsString().equals(phone) && trade.get("way").getAsString().equals("wxpay")) {
                return StubServer.ok("成功", trade.get("tradeNo").getAsString());
            }
        }
        throw ApiError.bad("没有微信充值订单");
    }

    /** Alipay's notice that a trade (a charge or a book order) is paid: the charge's AiDou go to the parent. */
    private Object alipayNotice(Call call) throws ApiError {
        String tradeNo = call.require("out_trade_no");
        if (!"TRADE_SUCCESS".equals(call.get("trade_status"))) {
            throw ApiError.bad("交易未成功");
        }
        JsonObject trade = store.find("trades", "tradeNo", tradeNo);
        if (trade != null) {
            checkAmount(call, trade.get("money").getAsDouble());
            if (!trade.get("paid").getAsBoolean()) {
                trade.addProperty("paid", true);
                int aiDou = trade.get("aiDou").getAsInt();
                addAiDou(store, store.find("parents", "phone", trade.get("phone").getAsString()), aiDou, "充值" + aiDou + "爱豆");
            }
            return StubServer.ok("success", null);
        }
        JsonObject course = store.find("eagleOrders", "orderNo", tradeNo);
        course = course != null ? course : store.find("trainOrders", "orderNo", tradeNo);
        if (course != null) {
            checkAmount(call, course.get("money").getAsDouble());
            course.addProperty("paid", true);
            return StubServer.ok("success", null);
        }
        JsonObject order = store.find("bookOrders", "orderNo", tradeNo);
        if (order == null) {
            throw ApiError.bad("订单不存在");
        }
        checkAmount(call, OrderRoutes.totalPrice(order));
        if (OrderRoutes.unpaid(order)) {
            order.addProperty("orderStatus", 2);
        }
        return StubServer.ok("success", null);
    }

    private static void checkAmount(Call call, double money) throws ApiError {
        if (Math.abs(Double.parseDouble(call.require("total_amount")) - money) > 0.001) {
            throw ApiError.bad("金额不符");
        }
    }

    /** Whether the parent's trade or book order tradeId is paid. */
    private Object checkTrade(Call call) throws ApiError {
        String phone = call.parent().get("phone").getAsString();
        String tradeId = call.require("tradeId");
        JsonObject trade = store.find("trades", "tradeNo", tradeId);
        JsonObject order = store.find("bookOrders", "orderNo", tradeId);
        boolean paid;
        if (trade != null && trade.get("phone").getAsString().equals(phone)) {
            paid = trade.get("paid").getAsBoolean();
        } else if (order != null && order.get("phone").getAsString().equals(phone)) {
            paid = !OrderRoutes.unpaid(order) && order.get("orderStatus").getAsInt() != 9;
        } else {
            throw ApiError.bad("订单不存在");
        }
        if (!paid) {
            throw ApiError.bad("订单未支付");
        }
        return StubServer.ok("支付成功", null);
    }
}
