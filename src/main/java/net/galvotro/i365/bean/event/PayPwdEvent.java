/*
 * Event carrying a password string, fixed at construction and read back through getPwd.
 */
package net.galvotro.i365.bean.event;

public class PayPwdEvent {

    private String pwd;

    public PayPwdEvent(String pwd) {
        this.pwd = pwd;
    }

    public String getPwd() {
        return pwd;
    }

}
