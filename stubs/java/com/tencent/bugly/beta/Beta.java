// Stand-in for Tencent Bugly's Beta (upgrades and hotfixes through Tinker, which is not served):
// installs nothing.
package com.tencent.bugly.beta;

public class Beta {

    public static void installTinker() {
    }
}
