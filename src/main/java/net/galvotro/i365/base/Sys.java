/*
 * With no setters or constructor, these fields are set only by reflection from reply keys of the
 * same names. A missing key leaves 0 or null.
 */
package net.galvotro.i365.base;

import java.util.List;

/**
 * System information from api/index/getSystemInfo: app switch, server root, latest version and
 * service contacts.
 */
public class Sys {

    private int androidStatus;
    private String disableContent;
    private String baseUrl;
    private int versionCode;
    private String url;
    private int update;
    private String serverPhone;
    /**
     * The service contacts arrive as a list, which is null if the reply leaves it out.
     */
    private List<String> qq;

    public int getAndroidStatus() {
        return androidStatus;
    }

    public String getDisableContent() {
        return disableContent;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public int getUpdate() {
        return update;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    public List<String> getQq() {
        return qq;
    }
}
