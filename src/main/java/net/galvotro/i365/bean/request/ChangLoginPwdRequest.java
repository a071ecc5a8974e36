/*
 * Builds a login password change, copying newPwd into both newpassword and newpassword1 so the two
 * always match.
 */
package net.galvotro.i365.bean.request;

public class ChangLoginPwdRequest {
    private String oldpassword;
    private String newpassword;
    private String newpassword1;
    private String code;

    public ChangLoginPwdRequest(String oldPwd, String newPwd, String code){
        this.oldpassword = oldPwd;
        this.newpassword =newPwd;
        this.newpassword1 =newPwd;
        this.code = code;
    }

}
