/*
 * A typed page index that also carries a fixed ad position id of 37.
 */
package net.galvotro.i365.bean.request;

public class BannerPageIndex extends TypePageIndex {
    public BannerPageIndex(int type) {
        super(type);
    }

    private int adPositionId = 37;
}
