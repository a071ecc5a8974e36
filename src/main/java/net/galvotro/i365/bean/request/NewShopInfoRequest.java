/*
 * Requests a shop's info page by the shop's uid. shop must be non-null, and the two-argument
 * constructor leaves pagesize at 0.
 */
package net.galvotro.i365.bean.request;

import net.galvotro.i365.bean.response.Shop;

public class NewShopInfoRequest {
    private int shop_uid;


    public NewShopInfoRequest(int page, Shop shop) {
        this.page = page;
        this.shop_uid = shop.getUid();
    }

    public NewShopInfoRequest(int page, Shop shop, int pagesize) {
        this.page = page;
        this.shop_uid = shop.getUid();
        this.pagesize = pagesize;
    }

    private int page;
    private int pagesize;
}
