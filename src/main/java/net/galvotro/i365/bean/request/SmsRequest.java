/*
 * SMS request body holding phone, function, template id and image code, all set once by the
 * constructor with no accessors.
 */
package net.galvotro.i365.bean.request;

public class SmsRequest {
    private String phone;
    private String smsFunc;
    private String templateid;
    private String imgCode;

    public SmsRequest(String phone, String smsFunc, String templateid, String imgCode) {
        this.phone = phone;
        this.smsFunc = smsFunc;
        this.templateid = templateid;
        this.imgCode = imgCode;
    }



}
