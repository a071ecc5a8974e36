/*
 * Response holder with a status, message and type; only status and message have getters.
 */
package net.galvotro.i365.bean.entity;

public class CheckRespones {

    int status;
    String msg;
    int type;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
