/*
 * Request holder whose constructor sets a login name, phone code, recommend and an int type, with
 * no method that exposes or changes them afterwards.
 */
package net.galvotro.i365.bean.request;

public class RegisterTestCode {
    /**
     * loginName : string
     * phoneCode : string
     * recommend : string
     * type : 0
     */

    private String loginName;
    private String phoneCode;
    private String recommend;
    private int type;

    public RegisterTestCode(String loginName, String phoneCode, String recommend, int type) {
        this.loginName = loginName;
        this.phoneCode = phoneCode;
        this.recommend = recommend;
        this.type = type;
    }
}
