/*
 * Holds a phone, a code and a unionid, taken in a different order than the fields are declared.
 */
package net.galvotro.i365.bean.request;

public class BindRequest {
    String unionid;
    String phone;
    String code;

    public BindRequest(String phone, String code,String unionid){
        this.phone = phone;
        this.code = code;
        this.unionid = unionid;
    }


}
