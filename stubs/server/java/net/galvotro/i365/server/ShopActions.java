package net.galvotro.i365.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Categories and one shop's page: the seed's {@code industries}, and a shop of
 * {@code shops} (by its owner's uid, {@code shop_uid}) with its {@code goods} and its
 * {@code comments}, where rating an order adds one.
 */
final class ShopActions {

    public static void register(Map<String, Action> actions) {
        actions.put("Industry-pagelist", ShopActions::industries);
        actions.put("Shop-shopInfo", ShopActions::shopInfo);
        actions.put("goods-pageQuery", ShopActions::goods);
        actions.put("ordercomment-pagelist", ShopActions::comments);
    }

    /** CateRequest{hot}: the categories (only the hot ones for hot 1), by initial. */
    static Object industries(Call call) {
        boolean hot = call.num("hot") == 1;
        return call.state.rows("industries").filter(c -> !hot || c.get("hot").getAsInt() == 1)
                .sorted(Comparator.comparing((JsonObject c) -> c.get("initial").getAsString()))
                .collect(Collectors.toList());
    }

    /**
     * ShopInfoPageIndex{shop_uid}: the ShopDetail, with its images as full addresses and the
     * count of its comments.
     */
    static Object shopInfo(Call call) {
        JsonObject shop = call.state.find("shops", "uid", (int) call.num("shop_uid"));
        if (shop == null) {
            throw Reply.fail(0, "商家不存在");
        }
        JsonObject detail = shop.deepCopy();
        detail.add("shop_uid", shop.get("uid"));
        detail.addProperty("count", call.state.rows("comments").filter(c -> ofShop(call, c)).count());
        JsonArray images = new JsonArray();
        for (JsonElement image : shop.getAsJsonArray("shop_img")) {
            images.add(image.getAsString().startsWith("http") ? image.getAsString() : call.state.baseUrl + image.getAsString());
        }
        detail.add("shop_img", images);
        return detail;
    }

    /** NewShopInfoRequest{shop_uid, page, pagesize}: the shop's goods. */
    static Object goods(Call call) {
        return call.page(call.state.rows("goods").filter(g -> ofShop(call, g)).collect(Collectors.toList()));
    }

    /** NewShopInfoRequest{shop_uid, page, pagesize}: the shop's comments, newest first. */
    static Object comments(Call call) {
        return call.page(call.state.rows("comments").filter(c -> ofShop(call, c))
                .sorted(Comparator.comparing((JsonObject c) -> c.get("addtime").getAsString()).reversed())
                .collect(Collectors.toList()));
    }

    private static boolean ofShop(Call call, JsonObject row) {
        return row.get("shop_uid").getAsInt() == (int) call.num("shop_uid");
    }
}
