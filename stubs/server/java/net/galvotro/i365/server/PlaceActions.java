package net.galvotro.i365.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Places: the region tree of the seed's {@code regions} {areaId, areaName, parentId} (and the
 * bank card's and the certification's region pickers) and the subsidiaries of {@code companies}
 * near a district.
 */
final class PlaceActions {

    public static void register(Map<String, Action> actions) {
        actions.put("Site-area", PlaceActions::areas);
        actions.put("user-companyList", PlaceActions::companies);
    }

    /** Region{areaId, areaName}: the regions under that one (areaId 0: the provinces). */
    static Object areas(Call call) {
        int parent = (int) call.num("areaId");
        return call.state.rows("regions").filter(r -> r.get("parentId").getAsInt() == parent)
                .collect(Collectors.toList());
    }

    /**
     * CompanyLocationPageIndex{datatype (6 city, 7 district, 8 industry) or truename (a part of the
     * name), lng, lat, area, page}: the subsidiaries that serve the district {@code area} (those of
     * the district itself or of a region above it), each with its distance in metres, nearest first.
     */
    static Object companies(Call call) {
        int type = (int) call.num("datatype");
        String name = call.str("truename");
        return call.page(call.state.rows("companies")
                .filter(c -> serves(call.state, c.get("area").getAsString(), call.str("area")))
                .filter(c -> type == 0 || type == c.get("datatype").getAsInt())
                .filter(c -> name == null || c.get("truename").getAsString().contains(name))
                .map(c -> HomeActions.withDistance(call, c))
                .sorted(Comparator.comparingDouble(c -> c.get("distance").getAsDouble()))
                .collect(Collectors.toList()));
    }

    /** True when the region named {@code region} is the district {@code area} or one above it. */
    private static boolean serves(State state, String region, String area) {
        JsonObject r = state.find("regions", "areaName", area);
        while (r != null && !region.equals(r.get("areaName").getAsString())) {
            r = state.find("regions", "areaId", r.get("parentId").getAsInt());
        }
        return area == null || r != null || region.equals(area);
    }
}
