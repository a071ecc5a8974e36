/*
 * Holds an order number, an int status and an array of image URLs, stored as given.
 */
package net.galvotro.i365.bean.request;

public class ProofRequest {
    private String orderno;
    private int status;
    private String[] imgarr;

    public ProofRequest(String orderNo, int status, String[] urls) {
        this.orderno = orderNo;
        this.status = status;
        this.imgarr = urls;
    }
}
