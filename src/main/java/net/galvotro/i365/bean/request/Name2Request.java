/*
 * Holds one fixed flag, "01", with no constructor or setter to change it.
 */
package net.galvotro.i365.bean.request;

public class Name2Request {
    private String flag = "01";

}
