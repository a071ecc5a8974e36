/*
 * Adds a Cate's id as industryid alongside the sort order; keyword stays null, and cate must be
 * non-null.
 */
package net.galvotro.i365.bean.request;

import net.galvotro.i365.bean.response.Cate;

public class ShopListPageIndex extends ShopLocationPageIndex {
    private int industryid;

    public ShopListPageIndex(String orderby, Cate cate) {
        super(orderby);
        this.industryid = cate.getId();
    }
}
