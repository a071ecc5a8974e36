package net.galvotro.i365.server;

import java.util.Map;
import java.util.stream.Collectors;

/**
 * Interim, for issue 11's bank-card tests only: the least of {@code Site-area} (issue 9) until
 * issue 9's own action lands; then this class is deleted.
 */
final class InterimSiteActions {

    public static void register(Map<String, Action> actions) {
        actions.putIfAbsent("Site-area", call -> call.state.rows("regions")
                .filter(r -> r.get("parentId").getAsInt() == (int) call.num("areaId")).collect(Collectors.toList()));
    }
}
