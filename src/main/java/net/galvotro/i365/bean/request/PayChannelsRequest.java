/*
 * Wraps one type string, set once at construction.
 */
package net.galvotro.i365.bean.request;

public class PayChannelsRequest {
    String type;

    public PayChannelsRequest(String type) {
        this.type = type;
    }
}
