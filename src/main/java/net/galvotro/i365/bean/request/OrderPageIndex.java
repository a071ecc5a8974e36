/*
 * A page index filtered by one int order status.
 */
package net.galvotro.i365.bean.request;

public class OrderPageIndex extends PageIndex {
    private int status;
    public OrderPageIndex(int status){
        this.status = status;
    }
}
