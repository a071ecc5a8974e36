/*
 * A location page index that adds either a merchant type or a search keyword, one per constructor;
 * whichever is not given stays 0 or null.
 */
package net.galvotro.i365.bean.request;

public class CompanyLocationPageIndex extends LocationPageIndex {
    //模糊搜索
    private String truename;

    public CompanyLocationPageIndex(int datatype) {
        this.datatype = datatype;
    }

    //商家类型
    private int datatype;

    public CompanyLocationPageIndex(String keyword) {
        this.truename = keyword;
    }
}
