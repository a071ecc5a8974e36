/*
 * Holds login credentials with an optional verifyCode, which the two-argument constructor leaves
 * null; only the name and password have getters.
 */
package net.galvotro.i365.bean.request;

public class LoginRequest {

    /*
    *用户,商户，导购登录
    */
    private String loginName;
    private String loginPwd;
    private String verifyCode;


    public LoginRequest(String loginName, String loginPwd) {
        this.loginName = loginName;
        this.loginPwd = loginPwd;
    }

    public LoginRequest(String loginName, String loginPwd,String verifyCode) {
        this.loginName = loginName;
        this.loginPwd = loginPwd;
        this.verifyCode = verifyCode;
    }


    public String getLoginName() {
        return loginName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }
}
