/*
 * Adds a single int type filter to the paging fields inherited from PageIndex.
 */
package net.galvotro.i365.bean.request;

public class TypePageIndex extends PageIndex {
    private int type;

    public TypePageIndex(int type) {
        this.type = type;
    }
}
