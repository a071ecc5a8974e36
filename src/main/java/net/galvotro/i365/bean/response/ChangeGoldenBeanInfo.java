/*
 * Response holder for the available gold-bean amount and a charge value, both floats, read through
 * getters only.
 */
package net.galvotro.i365.bean.response;

public class ChangeGoldenBeanInfo {
    private float gb_available;
    private float charge;

    public float getCharge() {
        return charge;
    }

    public float getGb_available() {
        return gb_available;
    }
}
