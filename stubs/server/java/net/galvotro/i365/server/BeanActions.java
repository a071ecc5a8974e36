package net.galvotro.i365.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Actions of the user's silver beans, gold beans, silver-bean coupons and cash index:
 * each balance is a field of the user, and every change of it is a row of the seed's
 * {@code indexRecords}: {id, uid, kind (silver, gold, diamond or cash), type (its text), amount
 * (signed, "+100.00"), addtime}. Totals and the previous day's figures are summed from the records.
 */
final class BeanActions {
    /** The user's balance field of each kind of record. */
    static final Map<String, String> BALANCE = Map.of("silver", "sb_available", "gold", "gb_available",
            "diamond", "gb_diamonds", "cash", "cash");
    /** The kind of message (State.message) that tells of a change of each kind, and the kind's name. */
    static final Map<String, Integer> MESSAGE = Map.of("silver", 2, "gold", 3, "diamond", 2, "cash", 4);
    static final Map<String, String> NAME = Map.of("silver", "银豆指数", "gold", "金豆指数", "diamond", "银豆券", "cash", "现金指数");

    public static void register(Map<String, Action> actions) {
        actions.put("user-sliverIndex", c -> index(c, "silver", "sb_total", "sb_y"));
        actions.put("user-goldIndex", c -> index(c, "gold", "gb_total", "total"));
        actions.put("user-diamondIndex", c -> index(c, "diamond", "gb_diamonds_total", "total"));
        actions.put("drawings-moneyIndex", BeanActions::cashIndex);
        actions.put("user-sliverList", c -> records(c, "silver"));
        actions.put("user-goldList", c -> records(c, "gold"));
        actions.put("user-diamondList", c -> records(c, "diamond"));
        actions.put("drawings-moneyList", c -> records(c, "cash"));
        actions.put("drawings-goldSwitch2", BeanActions::switchInfo);
        actions.put("drawings-goldSwitch", BeanActions::goldSwitch);
    }

    /** SilverBeanInfo, GoldBeanInfo, DiamondBean: the balance, all that was gained, and what was gained yesterday. */
    static Object index(Call call, String kind, String total, String yesterday) {
        JsonObject user = call.needUser(), info = new JsonObject();
        String day = LocalDate.now().minusDays(1).toString();
        info.add(BALANCE.get(kind), user.get(BALANCE.get(kind)));
        info.addProperty(total, sum(call, kind, r -> amount(r).signum() > 0).toPlainString());
        info.addProperty(yesterday, sum(call, kind, r -> amount(r).signum() > 0 && r.get("addtime").getAsString().startsWith(day)).toPlainString());
        return info;
    }

    /** CashInfo: the cash index, all that was gained, and all that was withdrawn. */
    static Object cashIndex(Call call) {
        JsonObject info = new JsonObject();
        info.add("cash", call.needUser().get("cash"));
        info.addProperty("total_money", sum(call, "cash", r -> amount(r).signum() > 0).toPlainString());
        info.addProperty("drawings", sum(call, "cash", r -> r.get("type").getAsString().equals("提现")).negate().toPlainString());
        return info;
    }

    /** PageIndex{page}: the user's records of a kind (IndexRecord, DiamondListBean), newest first. */
    static Object records(Call call, String kind) {
        int uid = call.needUser().get("uid").getAsInt();
        return call.page(call.state.rows("indexRecords")
                .filter(r -> r.get("uid").getAsInt() == uid && r.get("kind").getAsString().equals(kind))
                .sorted(Comparator.comparing((JsonObject r) -> r.get("addtime").getAsString())
                        .thenComparing(r -> r.get("id").getAsInt()).reversed())
                .collect(Collectors.toList()));
    }

    /** ChangeGoldenBeanInfo: the gold beans the user may convert and the tax rate of a conversion. */
    static Object switchInfo(Call call) {
        JsonObject info = new JsonObject();
        info.add("gb_available", call.needUser().get("gb_available"));
        info.add("charge", call.state.db.getAsJsonObject("goldSwitch").get("charge"));
        return info;
    }

    /**
     * ChangeBeanRequest{amount, payPwd, cashIndex}: converts a whole number of the user's gold beans
     * into cash index, less the tax of ceil2(amount × charge), as the screen shows it.
     */
    static Object goldSwitch(Call call) {
        JsonObject user = call.needPayPwd("payPwd");
        BigDecimal amount = BigDecimal.valueOf(call.num("amount"));
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0) {
            throw Reply.fail(0, "转换金豆须为正整数");
        }
        if (amount.compareTo(user.get("gb_available").getAsBigDecimal()) > 0) {
            throw Reply.fail(0, "不能超额转换");
        }
        BigDecimal tax = amount.multiply(call.state.db.getAsJsonObject("goldSwitch").get("charge").getAsBigDecimal())
                .setScale(2, RoundingMode.CEILING);
        change(call.state, user, "gold", "转换现金指数", amount.negate());
        change(call.state, user, "cash", "金豆转换", amount.subtract(tax));
        return null;
    }

    /** The one place where these jobs move a balance: the user's field of the kind, its record and a message. */
    static void change(State state, JsonObject user, String kind, String type, BigDecimal delta) {
        String field = BALANCE.get(kind);
        user.addProperty(field, user.get(field).getAsBigDecimal().add(delta).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject record = new JsonObject();
        record.addProperty("id", state.nextId("indexRecords", "id"));
        record.add("uid", user.get("uid"));
        record.addProperty("kind", kind);
        record.addProperty("type", type);
        record.addProperty("amount", (delta.signum() < 0 ? "" : "+") + delta.setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.addProperty("addtime", State.now());
        state.table("indexRecords").add(record);
        state.message(user, MESSAGE.get(kind), type, NAME.get(kind) + record.get("amount").getAsString() + "，余额" + user.get(field).getAsString());
    }

    private static BigDecimal sum(Call call, String kind, Predicate<JsonObject> which) {
        int uid = call.needUser().get("uid").getAsInt();
        return call.state.rows("indexRecords")
                .filter(r -> r.get("uid").getAsInt() == uid && r.get("kind").getAsString().equals(kind) && which.test(r))
                .map(BeanActions::amount).reduce(BigDecimal.ZERO.setScale(2), BigDecimal::add);
    }

    private static BigDecimal amount(JsonObject record) {
        return new BigDecimal(record.get("amount").getAsString());
    }
}
