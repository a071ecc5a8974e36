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

    /**
     * Steps back after a page that failed to load, so that page is asked for again.
     */
    public void back() {
        page--;
    }
}
