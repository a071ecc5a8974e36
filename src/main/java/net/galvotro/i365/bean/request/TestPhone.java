/*
 * Request carrying a phone as loginName plus an image code; unionid is optional and only set
 * through setUnionid.
 */
package net.galvotro.i365.bean.request;

public class TestPhone {
    String loginName;
    String imgCode;
    String unionid;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public TestPhone( String phone, String imgCode) {
        this.loginName = phone;
        this.imgCode = imgCode;
    }
}
