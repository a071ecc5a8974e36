/*
 * Exposes one silverbean string through a getter, with no way to set it inside this class.
 */
package net.galvotro.i365.bean.response;

public class SendBeanInfo {
    private String silverbean;

    public String getSilverbean() {
        return silverbean;
    }
}
