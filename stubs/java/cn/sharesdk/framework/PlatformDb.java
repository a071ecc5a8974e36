// Stand-in for ShareSDK's PlatformDb (vendor SDK, not served): the account a Platform signed in
// with, empty until then.
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {

    static final String USER_ID = "userID";
    static final String USER_NAME = "nickname";
    static final String UNION_ID = "unionid";
    static final String TOKEN = "token";

    private final String platformName;
    private final HashMap<String, String> values;

    PlatformDb(String platformName, HashMap<String, String> values) {
        this.platformName = platformName;
        this.values = values;
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get(USER_ID);
    }

    public String getUserName() {
        return values.get(USER_NAME);
    }

    /** The stand-in accounts have no picture and no gender. */
    public String getUserIcon() {
        return "";
    }

    public String getUserGender() {
        return "";
    }

    public String getToken() {
        return values.get(TOKEN);
    }

    public String getPlatformNname() {
        return platformName;
    }
}
