package net.galvotro.i365.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * A consumer's withdrawal of cash to a bank card: the withdraw data and the withdrawal, which
 * takes the amount off the user's {@code cash} (a "提现" cash record, {@link BeanActions#change}) and
 * keeps the card and fee in a row of {@code withdrawals}. The fee rate
 * {@code charge} and the step {@code mix_mount} come from the seed's {@code withdraw}.
 */
final class CashActions {
    public static void register(Map<String, Action> actions) {
        actions.put("drawings-moneyWithdrawData", CashActions::data);
        actions.put("drawings-moneyWithdraw", CashActions::withdraw);
    }

    /** ToCashInfo{cash, charge, default (the default card), type (0 without a card), mix_mount}. */
    static Object data(Call call) {
        List<JsonObject> cards = BankActions.cards(call);
        JsonObject out = settings(call).deepCopy();
        out.add("cash", call.needUser().get("cash"));
        out.addProperty("type", cards.isEmpty() ? 0 : 1);
        out.add("default", cards.isEmpty() ? null : cards.get(0));
        return out;
    }

    /**
     * ToCashRequest{money, id (the card), payPwd}: a whole multiple of mix_mount, at most 50000
     * and at most the user's cash.
     */
    static Object withdraw(Call call) {
        JsonObject user = call.needPayPwd("payPwd"), card = BankActions.own(call), settings = settings(call);
        int money = (int) call.num("money"), step = settings.get("mix_mount").getAsInt();
        if (money < step || money % step != 0 || money > 50000) {
            throw Reply.fail(0, "提现金额须为" + step + "的整数倍，且不超过5万元");
        }
        if (money > user.get("cash").getAsDouble()) {
            throw Reply.fail(0, "现金指数不足");
        }
        double fee = Math.ceil(money * settings.get("charge").getAsDouble() * 100) / 100;
        JsonObject row = new JsonObject();
        row.addProperty("id", call.state.nextId("withdrawals", "id"));
        row.add("uid", user.get("uid"));
        row.add("cardid", card.get("id"));
        row.addProperty("money", money);
        row.addProperty("charge", fee);
        row.addProperty("addtime", State.now());
        call.state.table("withdrawals").add(row);
        BeanActions.change(call.state, user, "cash", "提现", BigDecimal.valueOf(-money));
        return new Reply(1, "提现申请已提交，预计1-3个工作日到账", null);
    }

    static JsonObject settings(Call call) {
        return call.state.db.getAsJsonObject("withdraw");
    }
}
