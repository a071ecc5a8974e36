/*
 * Pairs a token with a login flag, both public and set at construction.
 */
package net.galvotro.i365.bean.js;

public class YPTestLogin {
    public String token;
    public boolean isLogin;

    public YPTestLogin(String token, boolean isLogin) {
        this.token = token;
        this.isLogin = isLogin;
    }
}
