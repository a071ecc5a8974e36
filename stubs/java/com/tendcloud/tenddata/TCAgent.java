// Stand-in for TalkingData's TCAgent (vendor analytics service, not served): reports nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    public static boolean LOG_ON;

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onRegister(String accountId, TDAccount.AccountType type, String name) {
    }
}
