/*
 * Paging request with public fields; the constructor takes pagesize first, then page.
 */
package net.galvotro.i365.bean.request;

public class SuperViseRequest {
    public SuperViseRequest(int pagesize, int page) {
        this.pagesize = pagesize;
        this.page = page;
    }

    /**
     * pagesize : 20
     * page : 1
     */

    public int pagesize;
    public int page;
}
