/*
 * Payment-password request whose constructor copies one password into both password fields, so
 * they always match.
 */
package net.galvotro.i365.bean.request;

public class SetPayPwdRequest {
    private String password;
    private String password2;
    private String code;

    public SetPayPwdRequest(String pwd, String code) {
        this.password = pwd;
        this.password2 = pwd;
        this.code = code;
    }

}
