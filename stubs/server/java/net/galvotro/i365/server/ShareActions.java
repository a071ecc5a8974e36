package net.galvotro.i365.server;

import static net.galvotro.i365.server.ShopOrderActions.money;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Sharing: a partner's invitation link, whose last 11 characters are their phone (the scanner
 * and registration read the referrer from there), and the users who registered with them as
 * referrer ({@code tuijian_phone}). Share rewards from those users' spending.
 */
final class ShareActions {

    public static void register(Map<String, Action> actions) {
        actions.put("invite-getRecommendUrl2", ShareActions::recommendUrl);
        actions.put("user-shareList2", ShareActions::shareCount);
        actions.put("user-shareList", ShareActions::shareList);
        actions.put("user-shareReward", ShareActions::rewards);
        actions.put("user-shareReward2", ShareActions::rewardTotals);
    }

    /** RecommendUrl{share_url, image_url, phone}: only users with the right to share (usertype 1 up) have one. */
    static Object recommendUrl(Call call) {
        JsonObject user = call.needUser();
        if (user.get("usertype").getAsInt() < 1) {
            throw Reply.fail(0, "您还未取得分享权限");
        }
        String phone = user.get("phone").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("share_url", call.state.baseUrl + "invite?recommend=" + phone);
        out.addProperty("image_url", call.state.baseUrl + "img/share.png");
        out.addProperty("phone", phone);
        return out;
    }

    /** ShareRecordInfo{count}: how many users the user referred. */
    static Object shareCount(Call call) {
        JsonObject out = new JsonObject();
        out.addProperty("count", referred(call).size());
        return out;
    }

    /** PageIndex: the referred users {phone, addtime, usertype (its name)}. */
    static Object shareList(Call call) {
        return call.page(referred(call).stream().map(u -> {
            JsonObject row = new JsonObject();
            row.add("phone", u.get("phone"));
            row.addProperty("addtime", u.has("addtime") ? u.get("addtime").getAsString() : "");
            row.add("usertype", u.get("usertypename"));
            return row;
        }).collect(Collectors.toList()));
    }

    /**
     * ShareAwardPageIndex{reward_type, page}: the user's share rewards of a kind, newest first:
     * 1 silver and 2 gold beans {phone, addtime, price, amount, type}, 3 gold-bean tickets
     * {num, addtime, source, remarks}.
     */
    static Object rewards(Call call) {
        return call.page(IndexActions.newest(IndexActions.ofUser(call.state, "shareRewards", call.needUser())
                .filter(r -> r.get("reward_type").getAsInt() == (int) call.num("reward_type")), "addtime"));
    }

    /**
     * ShareAwardInfo{sliverNum, goldNum, tgNum, ticketNum}: the silver and gold beans rewarded,
     * the tickets rewarded and the number of ticket rewards.
     */
    static Object rewardTotals(Call call) {
        List<JsonObject> rewards = IndexActions.ofUser(call.state, "shareRewards", call.needUser()).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        out.addProperty("sliverNum", money(total(rewards, 1, "amount")));
        out.addProperty("goldNum", money(total(rewards, 2, "amount")));
        out.addProperty("tgNum", (int) total(rewards, 3, "num"));
        out.addProperty("ticketNum", rewards.stream().filter(r -> r.get("reward_type").getAsInt() == 3).count());
        return out;
    }

    private static List<JsonObject> referred(Call call) {
        String phone = call.needUser().get("phone").getAsString();
        return call.state.rows("users").filter(u -> u.has("tuijian_phone") && !u.get("tuijian_phone").isJsonNull()
                && phone.equals(u.get("tuijian_phone").getAsString())).collect(Collectors.toList());
    }

    private static double total(List<JsonObject> rewards, int type, String field) {
        return rewards.stream().filter(r -> r.get("reward_type").getAsInt() == type).mapToDouble(r -> r.get(field).getAsDouble()).sum();
    }
}
