package net.galvotro.i365.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static net.galvotro.i365.server.ShopOrderActions.add;
import static net.galvotro.i365.server.ShopOrderActions.money;
import static net.galvotro.i365.server.ShopOrderActions.num;
import static net.galvotro.i365.server.ShopOrderActions.owner;

/**
 * A shop's applications for silver beans, rows of {@code topups}: for an order amount the
 * shop pays {@code bl} percent (the seed's {@code topup}), with its cash index and the rest through
 * the payment side, and gets amount × 100 × {@code active_base_num} beans: all into its stock
 * ({@code use_type} 0), or amount × 100 to a partner and the rest into its stock (1). Status 1
 * unpaid, 2 done, 3 paid and under review (the proofs an award over 100000, or of a shop whose
 * total sale is over 1000000, needs).
 */
final class TopupActions {

    public static void register(Map<String, Action> actions) {
        actions.put("Smashing-getActiveInfo", call -> rate("active_base_num", call));
        actions.put("Smashing-addPage", call -> rate("bl", call));
        actions.put("Versionupgrade-getUserName", TopupActions::userName);
        actions.put("Smashing-addTopup", TopupActions::topup);
        actions.put("Smashing-topupList", call -> ShopOrderActions.ownRows(call, "topups"));
    }

    private static Object rate(String name, Call call) {
        JsonObject out = new JsonObject();
        owner(call);
        out.add(name, call.state.db.getAsJsonObject("topup").get(name));
        return out;
    }

    /** CheckNameRequest{user_phone}: status 1 with the user's name as msg, marked when not verified. */
    static Object userName(Call call) {
        call.needUser();
        JsonObject user = call.state.user(call.str("user_phone"));
        if (user == null) {
            throw Reply.fail(0, "该用户不存在");
        }
        String name = user.get("name").getAsString();
        return new Reply(1, user.get("shiming").getAsInt() == 3 ? name : name + "(未实名认证)", null);
    }

    /**
     * PayRequest{order_money, use_type, phone, imgarr, total_money (the price), cash, money,
     * paypwd, channelid}: the top-up and its payment order (PartnerActions.order); QrStr{qrcodestr}.
     */
    static Object topup(Call call) {
        JsonObject owner = owner(call), rates = call.state.db.getAsJsonObject("topup"), partner = null;
        call.needPayPwd("paypwd");
        double amount = Math.round(call.num("order_money") * 100) / 100.0;
        int useType = (int) call.num("use_type");
        if (amount < 1) {
            throw Reply.fail(0, "最小金额不能小于1");
        }
        if (useType == 1 && ((partner = call.state.user(call.str("phone"))) == null || partner == owner)) {
            throw Reply.fail(0, "该用户不存在");
        }
        JsonArray proofs = ShopOrderActions.proofs(call);
        if (useType == 1 && (amount >= 100000 || num(owner, "total_sale") > 1000000) && proofs.size() == 0) {
            throw Reply.fail(0, "交易凭证不能为空");
        }
        double price = Math.round(amount * rates.get("bl").getAsDouble()) / 100.0;
        if (Math.abs(price - call.num("total_money")) >= 0.005) {
            throw Reply.fail(0, "支付金额有误");
        }
        long beans = Math.round(amount * 100);
        JsonObject topup = new JsonObject();
        int id = call.state.nextId("topups", "id");
        topup.addProperty("id", id);
        topup.addProperty("orderno", "T365" + State.now().substring(0, 10).replace("-", "") + String.format("%02d", id));
        topup.add("uid", owner.get("uid"));
        topup.addProperty("use_type", useType);
        topup.addProperty("phone", useType == 1 ? call.str("phone") : null);
        topup.addProperty("order_money", money(amount));
        topup.addProperty("total_money", money(price));
        topup.addProperty("silverbean", beans * rates.get("active_base_num").getAsInt());
        topup.addProperty("handsel", useType == 1 ? beans : 0);
        topup.add("proofs", proofs);
        topup.addProperty("status", 1);
        topup.addProperty("addtime", State.now());
        return PartnerActions.order(call, owner, price, "04", topup);
    }

    /** The top-up is paid (PartnerActions took the cash index): its beans go to the shop's stock and the partner, or it waits for review. */
    static void paid(State state, JsonObject topup) {
        boolean review = topup.getAsJsonArray("proofs").size() > 0;
        if (!review) {
            add(state.find("users", "uid", topup.get("uid").getAsInt()), "shop_silverbean",
                    num(topup, "silverbean") - num(topup, "handsel"));
            if (num(topup, "handsel") > 0) {
                BeanActions.change(state, state.user(topup.get("phone").getAsString()), "silver", "合伙人奖励",
                        topup.get("handsel").getAsBigDecimal());
            }
        }
        topup.addProperty("status", review ? 3 : 2);
    }
}
