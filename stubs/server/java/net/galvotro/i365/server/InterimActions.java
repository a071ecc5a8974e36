package net.galvotro.i365.server;

import java.util.Map;
import java.util.stream.Collectors;

/**
 * Interim: minimal versions of actions that another issue implements (regions and categories: issue
 * 9), for the merchant jobs' screens until they land in main; then this class goes.
 */
final class InterimActions {

    public static void register(Map<String, Action> actions) {
        actions.putIfAbsent("Site-area", call -> call.state.rows("regions")
                .filter(r -> r.get("parentId").getAsInt() == (int) call.num("areaId")).collect(Collectors.toList()));
        actions.putIfAbsent("Industry-pagelist", call -> call.state.rows("industries")
                .filter(c -> call.num("hot") == 0 || c.get("hot").getAsInt() == 1).collect(Collectors.toList()));
    }
}
