package net.galvotro.i365.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Actions of the user's consumption orders: the orders of a status, an order's detail
 * and rating an order, which adds the comment to its shop's {@code comments}. Orders are rows of
 * the seed's {@code orders}: {id, orderno, uid (the customer), shop_uid, money, silverbean, status
 * (2 done, 3 under review, 4 refused; see {@link #STATUS}), addtime, checktime, orderComment (1 once rated)}.
 */
final class OrderActions {
    /** Status texts: 2-4 as the customer's tabs name them, the others as the merchant's screens do. */
    static final String[] STATUS = {"", "确认收款", "已完成", "待审核", "不通过", "已取消", "未付款", "已付款", "审核不通过", "已上传审核凭证"};

    public static void register(Map<String, Action> actions) {
        actions.put("order-myOrder", OrderActions::myOrders);
        actions.put("order-getinfo", OrderActions::info);
        actions.put("Ordercomment-add", OrderActions::comment);
    }

    /** OrderPageIndex{status, page}: the user's orders of that status, newest first. */
    static Object myOrders(Call call) {
        int uid = call.needUser().get("uid").getAsInt(), status = (int) call.num("status");
        return call.page(call.state.rows("orders")
                .filter(o -> o.get("uid").getAsInt() == uid && o.get("status").getAsInt() == status)
                .sorted(Comparator.comparing((JsonObject o) -> o.get("addtime").getAsString()).reversed())
                .map(o -> view(call.state, o))
                .collect(Collectors.toList()));
    }

    /** OrderDetailRequest{id, lng, lat}: the user's order with its shop and the shop's distance in metres. */
    static Object info(Call call) {
        JsonObject order = view(call.state, own(call));
        JsonObject shop = call.state.find("shops", "uid", order.get("shop_uid").getAsInt());
        order.addProperty("distance", String.valueOf(Math.round(HomeActions.metres(call.num("lat"), call.num("lng"),
                shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble()))));
        return order;
    }

    /** CommentAdd{id, grade, content}: rates the user's order once; the comment joins its shop's comments. */
    static Object comment(Call call) {
        JsonObject order = own(call), user = call.user();
        if (order.get("orderComment").getAsInt() != 0) {
            throw Reply.fail(0, "该订单已评价");
        }
        if (call.str("content") == null) {
            throw Reply.fail(0, "评论内容不能为空");
        }
        String phone = user.get("phone").getAsString();
        JsonObject comment = new JsonObject();
        comment.addProperty("id", call.state.nextId("comments", "id"));
        comment.add("shop_uid", order.get("shop_uid"));
        comment.add("uid", user.get("uid"));
        comment.addProperty("nmb", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        comment.addProperty("grade", (int) call.num("grade"));
        comment.add("photo", user.get("photo"));
        comment.addProperty("content", call.str("content"));
        comment.addProperty("addtime", State.now());
        call.state.table("comments").add(comment);
        order.addProperty("orderComment", 1);
        JsonObject shop = call.state.find("shops", "uid", order.get("shop_uid").getAsInt());
        shop.addProperty("comments", shop.get("comments").getAsInt() + 1);
        return null;
    }

    /** The order of the body's id; refused unless it is the logged-in user's. */
    private static JsonObject own(Call call) {
        JsonObject user = call.needUser(), order = call.state.find("orders", "id", (int) call.num("id"));
        if (order == null || order.get("uid").getAsInt() != user.get("uid").getAsInt()) {
            throw Reply.fail(0, "订单不存在");
        }
        return order;
    }

    /** An order as the screens read it (Order, OrderDetail): with its shop's fields and its status as text. */
    private static JsonObject view(State state, JsonObject order) {
        JsonObject shop = state.find("shops", "uid", order.get("shop_uid").getAsInt()), out = order.deepCopy();
        for (String field : new String[]{"shop_name", "shop_logo", "grade", "hot", "address"}) {
            out.add(field, shop.get(field));
        }
        out.add("min_price", shop.get("price"));
        out.add("money_total", order.get("money"));
        out.addProperty("status", STATUS[order.get("status").getAsInt()]);
        out.addProperty("comment", STATUS[order.get("status").getAsInt()]);
        return out;
    }
}
