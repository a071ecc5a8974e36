/*
 * Response holder for two rates. bl is a float, while gbbl is a boxed Integer that can be null, so
 * callers that unbox it must check first.
 */
package net.galvotro.i365.bean.response;

public class ChargeInfo {
    private float bl;
    private Integer gbbl;

    public float getBl() {
        return bl;
    }

    public Integer getGbbl() {
        return gbbl;
    }
}
