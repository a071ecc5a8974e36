/*
 * Holds a password recovery check, renaming phone to loginName, code to phoneCode and flag to
 * type.
 */
package net.galvotro.i365.bean.request;

public class CheckFindPassWordRequest {
    private String loginName;
    private String phoneCode;
    private int type;

    public CheckFindPassWordRequest(String phone, String code, int flag){
        this.loginName = phone;
        this.phoneCode = code;
        this.type =flag;
    }
}
