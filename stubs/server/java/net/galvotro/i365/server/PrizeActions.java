package net.galvotro.i365.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Gold-bean tickets, the egg game's page and the prizes it gave: the user's
 * {@code gb_freeze} and {@code hammer}, the ticket records of the table {@code beanTickets} (type 1
 * used, 2 gained) and the prizes of the table {@code awards} (type 1 gold beans, 2 tickets and
 * coupons; a coupon's status is 1 unused, 2 used).
 */
final class PrizeActions {

    public static void register(Map<String, Action> actions) {
        actions.put("Smashing-goldBeanTicket1", PrizeActions::ticketInfo);
        actions.put("Smashing-goldBeanTicket", call -> records(call, "beanTickets"));
        actions.put("Smashing-jlList", call -> records(call, "awards"));
        actions.put("Smashing-jlstaus", PrizeActions::use);
    }

    /** MyTicketInfo{gb_freeze, hammer}. */
    static Object ticketInfo(Call call) {
        JsonObject user = call.needUser(), out = new JsonObject();
        out.add("gb_freeze", user.get("gb_freeze"));
        out.add("hammer", user.get("hammer"));
        return out;
    }

    /** TypePageIndex{type, page}: the user's rows of that type in a table, newest first. */
    static Object records(Call call, String table) {
        int uid = call.needUser().get("uid").getAsInt(), type = (int) call.num("type");
        return call.page(call.state.rows(table)
                .filter(r -> r.get("uid").getAsInt() == uid && r.get("type").getAsInt() == type)
                .sorted(Comparator.comparing((JsonObject r) -> r.get("addtime").getAsString()).reversed())
                .collect(Collectors.toList()));
    }

    /** An Award with {@code staus} 2: uses the user's unused coupon before its end date. */
    static Object use(Call call) {
        int uid = call.needUser().get("uid").getAsInt();
        JsonObject award = call.state.find("awards", "id", (int) call.num("id"));
        if (award == null || award.get("uid").getAsInt() != uid || award.get("type").getAsInt() != 2 || call.num("staus") != 2) {
            throw Reply.fail(0, "奖品不存在");
        }
        if (award.get("status").getAsInt() != 1) {
            throw Reply.fail(0, "该券已使用");
        }
        if (LocalDate.parse(award.get("endtime").getAsString()).isBefore(LocalDate.now())) {
            throw Reply.fail(0, "该券已过期");
        }
        award.addProperty("status", 2);
        award.addProperty("use_time", State.now());
        return null;
    }

    /**
     * {@code GET Site/Gold/appgames}: the egg game is a web app of the backend, not rebuilt here.
     * This plain stand-in page greets the user of the session headers with their hammers, or links
     * to {@code reLogin} when the headers hold no session.
     */
    static byte[] eggPage(State state, String token) {
        JsonObject user = state.session(token);
        String body = user == null ? "<a href=\"" + state.baseUrl + "Site/Gold/reLogin\">请先登录</a>"
                : "<p>砸金蛋</p><p>金锤 " + user.get("hammer").getAsInt() + "</p>";
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>砸金蛋</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
