package net.galvotro.i365.server;

import static net.galvotro.i365.server.ShopOrderActions.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The upgrade to share partner: the cash index and its rate, the pay channels, and the
 * payment order for the platform fee. An order that the cash index pays alone is paid at once;
 * any other is paid only when the payment side reports it paid in full to {@code api/pay/notify}
 * (action {@code pay-notify}), whose address the order hands to the payment side in its pay data.
 * The user becomes a share partner only then. A shop's top-up of silver beans ({@link TopupActions})
 * is paid the same way.
 */
final class PartnerActions {

    public static void register(Map<String, Action> actions) {
        actions.put("Smashing-cash", PartnerActions::cash);
        actions.put("pay-channels", PartnerActions::channels);
        actions.put("Smashing-addPromoteRole", PartnerActions::promote);
        actions.put("pay-notify", PartnerActions::notified);
    }

    /** PayInfo{cash, cashbl}: the user's cash index and the rate (percent) charged on the part used. */
    static Object cash(Call call) {
        JsonObject out = new JsonObject();
        out.addProperty("cash", call.needUser().get("cash").getAsDouble());
        out.addProperty("cashbl", call.state.db.getAsJsonObject("pay").get("cashbl").getAsDouble());
        return out;
    }

    /** PayChannelsRequest{type}: the channels of that group ("03" upgrade, "04" top-up). */
    static Object channels(Call call) {
        JsonArray out = new JsonArray();
        call.state.rows("payChannels").filter(c -> c.get("channelType").getAsString().equals(call.str("type"))).forEach(out::add);
        return out;
    }

    /** UpdateRoleRequest{cash, money, paypwd, paytype, channelid, bankcode, channeltype}: the platform fee's order. */
    static Object promote(Call call) {
        JsonObject user = call.needPayPwd("paypwd");
        if (user.get("usertype").getAsInt() >= 3) {
            throw Reply.fail(0, "亲，您已经是分享合伙人了");
        }
        return order(call, user, call.state.db.getAsJsonObject("pay").get("promoteFee").getAsDouble(), "03", null);
    }

    /**
     * The payment order of a price (with its top-up, if it is one): checks the cash index offered
     * ({@code cash}: all of it, or "0") and the amount due ({@code money}) as the pay screen works
     * it out. QrStr{qrcodestr}: empty when the cash index paid it all, else the pay data for the
     * payment side, for a channel ({@code channelid}) of that type.
     */
    static Object order(Call call, JsonObject user, double fee, String channelType, JsonObject topup) {
        double bl = call.state.db.getAsJsonObject("pay").get("cashbl").getAsDouble();
        double cash = user.get("cash").getAsDouble(), due = fee, used = 0;
        if (call.num("cash") > 0) {
            if (Math.abs(call.num("cash") - cash) >= 0.005) {
                throw Reply.fail(0, "现金指数有误");
            }
            // The fee is charged on the cash index used; what the index leaves over pays it, if it can.
            double charge = Math.ceil(bl * Math.min(fee, cash) / 100 * 100) / 100, less = cash - fee;
            due = fee >= cash ? fee - cash + charge : charge > less ? charge - (1 - bl / 100) * less : 0;
            used = fee >= cash || charge > less ? cash : fee + charge;
        }
        due = Math.round(due * 100) / 100.0;
        if (Math.abs(due - call.num("money")) >= 0.005) {
            throw Reply.fail(0, "支付金额有误");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "P" + System.currentTimeMillis() + call.state.nextId("payOrders", "id"));
        order.addProperty("id", call.state.nextId("payOrders", "id"));
        order.addProperty("uid", user.get("uid").getAsInt());
        order.addProperty("money", money(due));
        order.addProperty("cash", money(used));
        order.addProperty("status", 0);
        order.addProperty("addtime", State.now());
        if (due > 0 && call.state.rows("payChannels").noneMatch(c -> c.get("channelId").getAsString().equals(call.str("channelid"))
                && c.get("channelType").getAsString().equals(channelType))) {
            throw Reply.fail(0, "请选择支付方式");
        }
        call.state.table("payOrders").add(order);
        if (topup != null) {
            order.add("topup", topup.get("id"));
            call.state.table("topups").add(topup);
        }
        JsonObject qr = new JsonObject();
        if (due == 0) {
            paid(call.state, order);
            qr.addProperty("qrcodestr", "");
            return qr;
        }
        JsonObject payData = new JsonObject();
        payData.addProperty("orderNo", order.get("orderNo").getAsString());
        payData.addProperty("orderAmount", order.get("money").getAsString());
        payData.addProperty("channelId", call.str("channelid"));
        payData.addProperty("receiveUrl", call.state.baseUrl + "api/pay/notify");
        qr.addProperty("qrcodestr", payData.toString());
        return qr;
    }

    /** The payment side's report {orderNo, orderAmount}: an unpaid order paid in full is paid. */
    static Object notified(Call call) {
        JsonObject order = call.state.find("payOrders", "orderNo", call.str("orderNo"));
        if (order == null || order.get("status").getAsInt() != 0) {
            throw Reply.fail(0, "订单不存在或已支付");
        }
        if (Math.abs(order.get("money").getAsDouble() - call.num("orderAmount")) >= 0.005) {
            throw Reply.fail(0, "支付金额不符");
        }
        paid(call.state, order);
        return null;
    }

    /** The order is paid: the cash index used is taken and the user becomes a share partner, or the top-up is paid. */
    private static void paid(State state, JsonObject order) {
        order.addProperty("status", 1);
        JsonObject user = state.find("users", "uid", order.get("uid").getAsInt());
        if (order.get("cash").getAsDouble() > 0) {
            BeanActions.change(state, user, "cash", order.has("topup") ? "申请银豆指数" : "升级分享合伙人",
                    order.get("cash").getAsBigDecimal().negate());
        }
        if (order.has("topup")) {
            TopupActions.paid(state, state.find("topups", "id", order.get("topup").getAsInt()));
            return;
        }
        user.addProperty("usertype", 3);
        user.addProperty("usertypename", "分享合伙人");
        state.message(user, 1, "升级分享合伙人", "您已支付平台授权使用费，现已成为分享合伙人");
    }
}
