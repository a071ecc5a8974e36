/*
 * Holds a phone and an email passed in together at construction.
 */
package net.galvotro.i365.bean.request;

public class ApplyCodeRequest {
    private String phone;
    private String email;

    public ApplyCodeRequest(String phone,String email){
        this.phone = phone;
        this.email = email;
    }
}
