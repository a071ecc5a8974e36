/*
 * Builds a pay password change. newPwd fills both password and password2, so they always match,
 * while code and code1 stay two separate values.
 */
package net.galvotro.i365.bean.request;

public class ChangPayPwdRequest {
    private String oldpassword;
    private String password;
    private String password2;
    private String code;
    private String code1;

    public ChangPayPwdRequest(String oldPwd, String newPwd,String code,String code1){
        this.oldpassword = oldPwd;
        this.password =newPwd;
        this.password2 =newPwd;
        this.code = code;
        this.code1 = code1;

    }
}
