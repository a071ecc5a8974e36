// Stand-in for Tencent Bugly (crash reporting and upgrades; served, but its hotfix part needs
// Tinker, which is not): reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean debug) {
    }
}
