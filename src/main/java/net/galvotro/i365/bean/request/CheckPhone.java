/*
 * Wraps one account name, loginName, set once at construction.
 */
package net.galvotro.i365.bean.request;

public class CheckPhone {
    String loginName;//用户账号

    public CheckPhone(String loginName) {
        this.loginName = loginName;
    }
}
