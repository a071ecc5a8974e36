// Stand-in for Mob's MobApplication (vendor ShareSDK, not served): the Application that would
// start the Mob SDK; there is nothing to start here.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
