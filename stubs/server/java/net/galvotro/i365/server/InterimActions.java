package net.galvotro.i365.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.stream.Collectors;

/**
 * Interim: minimal versions of actions that other issues implement (regions and categories: issue
 * 9; the pay screen's cash index and channels and the seed's {@code pay}: issue 12), for the
 * merchant jobs' screens until those land in main; then this class goes.
 */
final class InterimActions {

    public static void register(Map<String, Action> actions) {
        actions.putIfAbsent("Site-area", call -> call.state.rows("regions")
                .filter(r -> r.get("parentId").getAsInt() == (int) call.num("areaId")).collect(Collectors.toList()));
        actions.putIfAbsent("Industry-pagelist", call -> call.state.rows("industries")
                .filter(c -> call.num("hot") == 0 || c.get("hot").getAsInt() == 1).collect(Collectors.toList()));
        actions.putIfAbsent("Smashing-cash", call -> {
            JsonObject out = new JsonObject();
            out.add("cash", call.needUser().get("cash"));
            out.add("cashbl", call.state.db.getAsJsonObject("pay").get("cashbl"));
            return out;
        });
        actions.putIfAbsent("pay-channels", call -> call.state.rows("payChannels")
                .filter(c -> c.get("channelType").getAsString().equals(call.str("type"))).collect(Collectors.toList()));
    }
}
