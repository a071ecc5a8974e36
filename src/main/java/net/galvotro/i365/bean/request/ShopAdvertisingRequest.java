/*
 * Paged request whose type and positionCode are fixed defaults; only page and pageSize come from
 * the caller.
 */
package net.galvotro.i365.bean.request;

public class ShopAdvertisingRequest {
    int type = 1;
    String positionCode = "APP-HOTSHOP-RECOMMEND";
    int page;
    int pageSize;

    public ShopAdvertisingRequest(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
}
