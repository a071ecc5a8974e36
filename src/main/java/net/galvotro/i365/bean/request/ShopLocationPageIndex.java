/*
 * Adds a sort order and an optional keyword to LocationPageIndex; the two-argument constructor
 * delegates to the one-argument one, which leaves keyword null.
 */
package net.galvotro.i365.bean.request;

public class ShopLocationPageIndex extends LocationPageIndex {
    private String orderby;
    private String keyword;

    public ShopLocationPageIndex(String orderby) {
        this.orderby = orderby;
    }
    public ShopLocationPageIndex(String orderby , String keyword) {
        this(orderby);
        this.keyword=keyword ;
    }
}
