package net.galvotro.i365.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A shop's orders: the rows of {@code orders} whose {@code shop_uid} is the
 * owner's uid, {id, orderno, uid (the customer), money, cash (the part paid with the cash index),
 * silverbean, status, addtime, checktime, proofs}. Status 1 waits for the owner to confirm the
 * payment, 2 is done, 3 waits for a trade proof, 4 refused, 5 cancelled, 9 proof under review. An
 * order is done when the owner confirms it or sends the beans: its silver beans go from the shop's
 * stock ({@code shop_silverbean} of the owner) to the customer, and its money counts in the
 * owner's {@code total_sale}.
 */
final class ShopOrderActions {
    /** Silver beans per yuan of an order, as ChargeActivity counts them (amount × 100). */
    static final int BEANS_PER_YUAN = 100;

    public static void register(Map<String, Action> actions) {
        actions.put("order-shopchangestatus", ShopOrderActions::changeStatus);
        actions.put("Versionupgrade-orderNoUploadVoucher", ShopOrderActions::proof);
        actions.put("order-shoporder", call -> call.page(orders(call.state, owner(call))
                .map(o -> record(call.state, o)).collect(Collectors.toList())));
        actions.put("shop-shopsalescash", ShopOrderActions::income);
        actions.put("shop-yindou", call -> {
            JsonObject out = new JsonObject();
            out.add("silverbean", owner(call).get("shop_silverbean"));
            return out;
        });
        actions.put("order-shopadd", ShopOrderActions::sendBeans);
    }

    /**
     * ShopOrderRecord{orderno, status (2 confirm, 5 cancel)}: confirming completes an order that
     * waits for it; one waiting or refused may be cancelled.
     */
    static Object changeStatus(Call call) {
        JsonObject owner = owner(call), order = own(call, owner);
        int from = order.get("status").getAsInt(), to = (int) call.num("status");
        if (!(to == 2 && from == 1 || to == 5 && (from == 1 || from == 4))) {
            throw Reply.fail(0, "订单状态已改变");
        }
        if (to == 2) {
            complete(call.state, owner, order);
        } else {
            order.addProperty("status", 5);
        }
        return null;
    }

    /** ProofRequest{orderno, status, imgarr}: the uploaded proofs of an order that waits for them. */
    static Object proof(Call call) {
        JsonObject order = own(call, owner(call));
        if (order.get("status").getAsInt() != 3) {
            throw Reply.fail(0, "该订单无需上传凭证");
        }
        JsonArray proofs = proofs(call);
        if (proofs.size() == 0) {
            throw Reply.fail(0, "交易凭证不能为空");
        }
        order.add("proofs", proofs);
        order.addProperty("status", 9);
        return null;
    }

    /** PageIndex{page}: the shop's takings by day (IncomeRecord), newest first. */
    static Object income(Call call) {
        Map<String, double[]> days = new TreeMap<>(Comparator.reverseOrder());
        orders(call.state, owner(call)).filter(o -> o.get("status").getAsInt() == 2).forEach(o -> {
            double[] day = days.computeIfAbsent(o.get("checktime").getAsString().substring(0, 10), d -> new double[3]);
            day[0] += num(o, "money");
            day[1] += num(o, "cash");
            day[2] += num(o, "silverbean");
        });
        List<JsonObject> rows = new ArrayList<>();
        days.forEach((date, day) -> {
            JsonObject row = new JsonObject();
            row.addProperty("date", date);
            row.addProperty("sales", money(day[0]));
            row.addProperty("cash", money(day[1]));
            row.addProperty("money", money(day[0] - day[1]));
            row.addProperty("silverbean", String.valueOf(Math.round(day[2])));
            rows.add(row);
        });
        return call.page(rows);
    }

    /**
     * SendBeanRequest{phone, money, remark, paypwd, imgarr}: an order of the customer with that
     * phone, done at once; one over 100000, or of a shop whose total sale is over 1000000, needs
     * proofs and waits for the platform's review (status -1 tells the screen).
     */
    static Object sendBeans(Call call) {
        JsonObject owner = owner(call), customer = call.state.user(call.str("phone"));
        call.needPayPwd("paypwd");
        if (customer == null || customer == owner) {
            throw Reply.fail(0, "该用户不存在");
        }
        double money = Math.round(call.num("money") * 100) / 100.0, beans = Math.round(money * BEANS_PER_YUAN);
        if (money <= 0) {
            throw Reply.fail(0, "订单金额有误");
        }
        if (num(owner, "shop_silverbean") < beans) {
            throw Reply.fail(-1, "银豆不足");
        }
        boolean review = money > 100000 || num(owner, "total_sale") > 1000000;
        JsonArray proofs = proofs(call);
        if (review && proofs.size() == 0) {
            throw Reply.fail(0, "交易凭证不能为空");
        }
        JsonObject order = new JsonObject();
        int id = call.state.nextId("orders", "id");
        order.addProperty("id", id);
        order.addProperty("orderno", "I365" + State.now().substring(0, 10).replace("-", "") + String.format("%02d", id));
        order.add("uid", customer.get("uid"));
        order.add("shop_uid", owner.get("uid"));
        order.addProperty("money", money(money));
        order.addProperty("cash", money(0));
        order.addProperty("silverbean", (long) beans);
        order.addProperty("remark", call.str("remark"));
        order.addProperty("addtime", State.now());
        order.addProperty("orderComment", 0);
        call.state.table("orders").add(order);
        if (review) {
            order.add("proofs", proofs);
            order.addProperty("status", 9);
            return new Reply(-1, "订单已提交，等待平台审核", null);
        }
        complete(call.state, owner, order);
        return null;
    }

    /** The order is done: its beans go from the shop's stock to the customer, its money to the sales. */
    static void complete(State state, JsonObject owner, JsonObject order) {
        double beans = num(order, "silverbean");
        if (num(owner, "shop_silverbean") < beans) {
            throw Reply.fail(-1, "银豆不足");
        }
        add(owner, "shop_silverbean", -beans);
        add(owner, "total_sale", num(order, "money"));
        BeanActions.change(state, state.find("users", "uid", order.get("uid").getAsInt()), "silver", "消费奖励", BigDecimal.valueOf(beans));
        order.addProperty("status", 2);
        order.addProperty("checktime", State.now());
    }

    /** The logged-in user, when they own a shop. */
    static JsonObject owner(Call call) {
        JsonObject user = call.needUser();
        if (user.get("shop_status").getAsInt() != 1) {
            throw Reply.fail(0, "请先完成商企认证");
        }
        return user;
    }

    /** The shop's orders, newest first. */
    static Stream<JsonObject> orders(State state, JsonObject owner) {
        return state.rows("orders").filter(o -> o.get("shop_uid").getAsInt() == owner.get("uid").getAsInt())
                .sorted(Comparator.comparing((JsonObject o) -> o.get("addtime").getAsString()).reversed());
    }

    /** PageIndex{page}: the shop owner's rows of a table, newest first. */
    static Object ownRows(Call call, String table) {
        JsonObject owner = owner(call);
        return call.page(call.state.rows(table).filter(r -> r.get("uid").equals(owner.get("uid")))
                .sorted(Comparator.comparing((JsonObject r) -> r.get("addtime").getAsString()).reversed())
                .collect(Collectors.toList()));
    }

    /** An order as a ShopOrderRecord: with the customer's name (or masked phone) as its name. */
    static JsonObject record(State state, JsonObject order) {
        JsonObject out = new JsonObject(), customer = state.find("users", "uid", order.get("uid").getAsInt());
        for (String field : new String[]{"orderno", "addtime", "status", "money", "silverbean"}) {
            out.add(field, order.get(field));
        }
        String name = customer.get("name").getAsString(), phone = customer.get("phone").getAsString();
        out.addProperty("name", name.isEmpty() ? phone.substring(0, 3) + "****" + phone.substring(7) : name);
        return out;
    }

    /** The shop's order of the body's orderno. */
    private static JsonObject own(Call call, JsonObject owner) {
        JsonObject order = call.state.find("orders", "orderno", call.str("orderno"));
        if (order == null || order.get("shop_uid").getAsInt() != owner.get("uid").getAsInt()) {
            throw Reply.fail(0, "订单不存在");
        }
        return order;
    }

    /** The uploaded files named in the body's {@code imgarr} (nulls and "null" left out). */
    static JsonArray proofs(Call call) {
        JsonArray out = new JsonArray();
        JsonElement paths = call.body.get("imgarr");
        for (JsonElement path : paths != null && paths.isJsonArray() ? paths.getAsJsonArray() : new JsonArray()) {
            if (!path.isJsonNull() && call.state.file(path.getAsString().trim()) != null) {
                out.add(path.getAsString().trim());
            }
        }
        return out;
    }

    /** Adds to a figure of the shop's (stock, sales, income), kept as a string with 2 decimals. */
    static void add(JsonObject row, String field, double amount) {
        row.addProperty(field, money(num(row, field) + amount));
    }

    static double num(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsDouble() : 0;
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }
}
