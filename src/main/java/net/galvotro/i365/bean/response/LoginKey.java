/*
 * Carries one key string, exposed through getKey.
 */
package net.galvotro.i365.bean.response;

public class LoginKey {

    String key;

    public String getKey() {
        return key;
    }

}
