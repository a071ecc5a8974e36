package net.galvotro.i365.bean.request;

public class PageIndex {
    public PageIndex() {

    }

    /**
     * Pages start at 1; add() moves on to the next page.
     */
    protected int page = 1;

    public void add() {
        page++;
    }
}
