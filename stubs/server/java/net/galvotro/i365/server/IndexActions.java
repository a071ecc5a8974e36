package net.galvotro.i365.server;

import static net.galvotro.i365.server.ShopOrderActions.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Actions of the user's indexes: the guarantee (G) index with its reward and change records,
 * the credit index, the platform index and honour supervision.
 */
final class IndexActions {

    public static void register(Map<String, Action> actions) {
        actions.put("user-exponentIndexInfo", IndexActions::gIndex);
        actions.put("user-exponentIndex2", IndexActions::gIndex);
        actions.put("user-setExponent2", IndexActions::setGIndex);
        actions.put("user-editExponent2", IndexActions::setGIndex);
        actions.put("user-exponentList2", IndexActions::gIndexRecords);
        actions.put("user-editExponentList2", IndexActions::gIndexChanges);
        actions.put("Smashing-credit", IndexActions::credit);
        actions.put("Smashing-platformdata", IndexActions::platform);
        actions.put("dd-info", IndexActions::honor);
        actions.put("dd-rewardlist", IndexActions::honorRewards);
        actions.put("dd-department", IndexActions::departments);
    }

    /**
     * NewGindexEntity / ChangeIndexNew: the user's guarantee index in percent (the last change, 0
     * before any), the guarantee index rewarded so far and the insurance links.
     */
    static Object gIndex(Call call) {
        JsonObject user = call.needUser(), out = new JsonObject();
        out.addProperty("colligate", String.valueOf(colligate(call.state, user)));
        out.addProperty("p_colligate", money(ofUser(call.state, "gindexRecords", user)
                .mapToDouble(r -> r.get("amount").getAsDouble()).sum()));
        out.add("insurance", call.state.db.get("insurance"));
        return out;
    }

    /** GIndexRequest{guarantee}: sets the user's guarantee index (0 to 70 percent) and records the change. */
    static Object setGIndex(Call call) {
        JsonObject user = call.needUser();
        if (!call.body.has("guarantee") || call.num("guarantee") < 0 || call.num("guarantee") > 70) {
            throw Reply.fail(0, "保障指数须在0%到70%之间");
        }
        JsonObject change = new JsonObject();
        change.addProperty("uid", user.get("uid").getAsInt());
        change.addProperty("add_time", State.now());
        change.addProperty("new_colligate", (int) call.num("guarantee"));
        call.state.table("gindexChanges").add(change);
        return null;
    }

    /** TypePageIndex{type, page}: the guarantee index rewarded to the user, newest first. */
    static Object gIndexRecords(Call call) {
        return call.page(newest(ofUser(call.state, "gindexRecords", call.needUser()), "addtime"));
    }

    /** PageIndex: the user's guarantee index changes, newest first. */
    static Object gIndexChanges(Call call) {
        return call.page(newest(ofUser(call.state, "gindexChanges", call.needUser()), "add_time"));
    }

    /** CreditIndex{credit, platform, bank}: the user's credit figures, zero when none are rated yet. */
    static Object credit(Call call) {
        JsonObject user = call.needUser();
        JsonObject credit = call.state.find("credits", "uid", user.get("uid").getAsInt());
        if (credit == null) {
            credit = new JsonObject();
            for (String f : new String[]{"credit", "platform", "bank"}) {
                credit.addProperty(f, "0.00");
            }
        }
        return credit;
    }

    /**
     * Platform: the bean, coupon and guarantee index totals over all users, beside the platform's
     * own figures (its latest broadcast, golden eggs, public fund).
     */
    static Object platform(Call call) {
        call.needUser();
        State s = call.state;
        JsonObject out = s.db.getAsJsonObject("platform").deepCopy();
        out.addProperty("sb_total", money(sum(s, "users", "sb_available")));
        out.addProperty("gb_total", money(sum(s, "users", "gb_available")));
        out.addProperty("diamond", String.format("%.0f", sum(s, "users", "gb_diamonds")));
        out.addProperty("colligate", money(sum(s, "gindexRecords", "amount")));
        return out;
    }

    /**
     * Honor: a supervisor's star grade ({@code dd} of the user), the target (target_number), the tasks
     * their service departments completed (standard_number) and the silver beans rewarded so far.
     */
    static Object honor(Call call) {
        JsonObject user = supervisor(call);
        JsonObject honor = call.state.find("honors", "uid", user.get("uid").getAsInt()).deepCopy();
        int done = ofUser(call.state, "departments", user).mapToInt(d -> d.get("completed").getAsInt()).sum();
        int target = honor.get("target_number").getAsInt();
        honor.addProperty("grade", user.get("dd").getAsInt());
        honor.addProperty("standard_number", done);
        honor.addProperty("standard_rate", target == 0 ? 0 : done * 100 / target);
        honor.addProperty("reward_silverbeans", money(
                ofUser(call.state, "honorRewards", user).mapToDouble(r -> r.get("amount").getAsDouble()).sum()));
        return honor;
    }

    /** SuperViseRequest{pagesize, page}: the supervisor's monthly rewards, newest first. */
    static Object honorRewards(Call call) {
        return call.page(newest(ofUser(call.state, "honorRewards", supervisor(call)), "addtime"));
    }

    /** The service departments under the supervisor. */
    static Object departments(Call call) {
        JsonArray out = new JsonArray();
        ofUser(call.state, "departments", supervisor(call)).forEach(out::add);
        return out;
    }

    /** The user's guarantee index: the last change, 0 before any. */
    static int colligate(State state, JsonObject user) {
        List<JsonObject> changes = ofUser(state, "gindexChanges", user).collect(Collectors.toList());
        return changes.isEmpty() ? 0 : changes.get(changes.size() - 1).get("new_colligate").getAsInt();
    }

    private static JsonObject supervisor(Call call) {
        JsonObject user = call.needUser();
        if (user.get("dd").getAsInt() < 0) {
            throw Reply.fail(0, "您还不是荣誉督导");
        }
        return user;
    }

    static Stream<JsonObject> ofUser(State state, String table, JsonObject user) {
        return state.rows(table).filter(r -> r.get("uid").getAsInt() == user.get("uid").getAsInt());
    }

    /** The rows, newest first by their time field, and the later added first within a second. */
    static List<JsonObject> newest(Stream<JsonObject> rows, String time) {
        List<JsonObject> list = rows.collect(Collectors.toList());
        Collections.reverse(list);
        list.sort(Comparator.comparing((JsonObject r) -> r.get(time).getAsString()).reversed());
        return list;
    }

    private static double sum(State state, String table, String field) {
        return state.rows(table).filter(r -> r.has(field) && !r.get(field).isJsonNull())
                .mapToDouble(r -> r.get(field).getAsDouble()).sum();
    }
}
