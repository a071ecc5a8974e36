// Stand-in for the Allinpay wallet that takes a payment (vendor app, not served): it finishes at
// once with RESULT_OK and the extra "result" = {"allinpay_pay_res": ...}, unpaid (RES_FAIL) unless a
// test has called APPayAssistEx.setPaidForTest(true).
package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class APPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payResult = APPayAssistEx.paidForTest ? APPayAssistEx.RES_SUCCESS : APPayAssistEx.RES_FAIL;
        try {
            setResult(RESULT_OK, new Intent().putExtra("result", new JSONObject().put(APPayAssistEx.KEY_PAY_RES, payResult).toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }
}
