// Stand-in for Allinpay's APPayAssistEx (vendor payment SDK, not served). It takes no payment:
// startPay opens the stand-in wallet, APPayActivity, for the result REQUESTCODE, and the wallet
// answers RESULT_OK with the extra "result", a JSON object whose KEY_PAY_RES is the pay result.
// That answer is always unpaid (RES_FAIL); only a test may make it paid (RES_SUCCESS), with
// APPayAssistEx.setPaidForTest(true). The wallet gets the pay data, whose receiveUrl it reports a paid
// order to.
package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;

public class APPayAssistEx {

    public static final int REQUESTCODE = 1356;
    public static final String KEY_PAY_RES = "allinpay_pay_res";
    public static final String RES_SUCCESS = "allinpay_pay_success";
    public static final String RES_FAIL = "allinpay_pay_fail";

    static boolean paidForTest;

    /** Test hook: whether the wallet answers the following payments paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void startPay(Activity activity, String payData, String mode) {
        startPay(activity, payData, mode, null);
    }

    /**
     * mode and providerAuthority are ignored in this stub, unlike the SDK, where mode selects test
     * or production.
     */
    public static void startPay(Activity activity, String payData, String mode, String providerAuthority) {
        activity.startActivityForResult(new Intent(activity, APPayActivity.class).putExtra(APPayActivity.PAY_DATA, payData), REQUESTCODE);
    }
}
