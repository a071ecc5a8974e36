package net.galvotro.i365.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Actions of the home tab: banners, notices, the shop list and the user's summary. */
final class HomeActions {

    public static void register(Map<String, Action> actions) {
        actions.put("ads-getads", HomeActions::banners);
        actions.put("ads-getnotice", HomeActions::notices);
        actions.put("shop-pagelist", HomeActions::shops);
        actions.put("user-myindex", HomeActions::myIndex);
    }

    /** BannerPageIndex{type, adPositionId, page}: the banners of that type and position. */
    static Object banners(Call call) {
        return call.page(call.state.rows("banners")
                .filter(b -> matches(call, b, "type") && matches(call, b, "adPositionId"))
                .collect(Collectors.toList()));
    }

    /** TypePageIndex{type, page}: the notices of that type, newest first. */
    static Object notices(Call call) {
        return call.page(call.state.rows("notices").filter(n -> matches(call, n, "type"))
                .sorted(Comparator.comparing((JsonObject n) -> n.get("createTime").getAsString()).reversed())
                .collect(Collectors.toList()));
    }

    /**
     * FirstShopListRequest / ShopLocationPageIndex / ShopListPageIndex: the shops of the district
     * {@code area}, of category {@code industryid} and with {@code keyword} in their name when given,
     * each with its distance in metres from {@code lat}/{@code lng}, sorted by {@code orderby}
     * ("distance asc", "sales desc", "comments desc"), paged.
     */
    static Object shops(Call call) {
        String area = call.str("area"), keyword = call.str("keyword");
        int industry = (int) call.num("industryid");
        String[] order = (call.str("orderby") == null ? "distance asc" : call.str("orderby")).split(" ");
        Comparator<JsonObject> byOrder = Comparator.comparingDouble(s -> s.get(order[0]).getAsDouble());
        List<JsonObject> shops = call.state.rows("shops")
                .filter(s -> area == null || area.equals(s.get("area").getAsString()))
                .filter(s -> industry == 0 || industry == s.get("industryid").getAsInt())
                .filter(s -> keyword == null || s.get("shop_name").getAsString().contains(keyword))
                .map(s -> withDistance(call, s))
                .sorted(order.length > 1 && order[1].equalsIgnoreCase("desc") ? byOrder.reversed() : byOrder)
                .collect(Collectors.toList());
        return call.page(shops);
    }

    /** The BaseInfo of the session's user: the user's record without its passwords; qrCode as a full address. */
    static Object myIndex(Call call) {
        JsonObject info = call.needUser().deepCopy();
        info.remove("password");
        info.remove("paypassword");
        if (info.has("qrCode") && !info.get("qrCode").isJsonNull()) {
            info.addProperty("qrCode", call.state.baseUrl + info.get("qrCode").getAsString());
        }
        return info;
    }

    /** True when the request leaves the field out (0) or asks for the row's value. */
    private static boolean matches(Call call, JsonObject row, String field) {
        return call.num(field) == 0 || call.num(field) == row.get(field).getAsDouble();
    }

    /** A copy of a row with its distance in metres from the request's {@code lat}/{@code lng}. */
    static JsonObject withDistance(Call call, JsonObject place) {
        JsonObject row = place.deepCopy();
        row.addProperty("distance", String.valueOf(Math.round(metres(call.num("lat"), call.num("lng"),
                place.get("lat").getAsDouble(), place.get("lng").getAsDouble()))));
        return row;
    }

    /** Great-circle distance between two points, in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
