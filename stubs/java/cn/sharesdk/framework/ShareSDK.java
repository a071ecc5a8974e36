// Stand-in for ShareSDK (vendor sharing and QQ/WeChat sign-in service, not served): hands out the
// stand-in Platforms, and holds the identity that their sign-in returns. That identity is a fixed
// stand-in user unless a test sets another with ShareSDK.setSignInIdentity(...).
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {

    private static final HashMap<String, String> identity = new HashMap<>();

    static {
        setSignInIdentity("standin-openid", "Stand-in user", "standin-unionid", "standin-token");
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** Test hook: the user id, name, union id and access token that every sign-in returns. */
    public static void setSignInIdentity(String userId, String userName, String unionId, String token) {
        identity.put(PlatformDb.USER_ID, userId);
        identity.put(PlatformDb.USER_NAME, userName);
        identity.put(PlatformDb.UNION_ID, unionId);
        identity.put(PlatformDb.TOKEN, token);
    }

    static HashMap<String, String> signInIdentity() {
        return new HashMap<>(identity);
    }
}
