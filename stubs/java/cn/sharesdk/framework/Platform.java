// Stand-in for ShareSDK's Platform (vendor sharing and sign-in service, not served). showUser
// signs in at once with ShareSDK's stand-in identity and reports it to the listener; share sends
// nothing anywhere and reports completion to the listener, if there is one. Reports arrive on the
// main thread after the call has returned.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;
    private PlatformDb db;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name, new HashMap<String, String>());
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** No platform app is installed here, so there is no single sign-on to turn off. */
    public void SSOSetting(boolean disabled) {
    }

    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db = new PlatformDb(name, new HashMap<String, String>());
    }

    public void showUser(String account) {
        db = new PlatformDb(name, ShareSDK.signInIdentity());
        report(ACTION_USER_INFOR, new HashMap<String, Object>(ShareSDK.signInIdentity()));
    }

    /**
     * Params are ignored and completion is always reported, unlike ShareSDK, which sends the share
     * to the platform.
     */
    public void share(ShareParams params) {
        report(ACTION_SHARE, new HashMap<String, Object>());
    }

    public PlatformDb getDb() {
        return db;
    }

    private void report(final int action, final HashMap<String, Object> result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, action, result);
                }
            }
        });
    }

    /** What is shared; nothing is sent anywhere, so nothing is kept. */
    public static class ShareParams {

        public void setText(String text) {
        }

        public void setTitle(String title) {
        }

        public void setUrl(String url) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImagePath(String imagePath) {
        }

        public void setShareType(int shareType) {
        }
    }
}
