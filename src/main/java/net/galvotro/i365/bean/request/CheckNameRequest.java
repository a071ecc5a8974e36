/*
 * Wraps one phone number, user_phone, set once at construction.
 */
package net.galvotro.i365.bean.request;

public class CheckNameRequest {
    /*
     *导购查询商户
     */
    private String user_phone;

    public CheckNameRequest(String user_phone){
        this.user_phone =user_phone;
    }
}
