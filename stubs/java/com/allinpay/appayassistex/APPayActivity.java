// Stand-in for the Allinpay wallet that takes a payment (vendor app, not served): it finishes at
// once with RESULT_OK and the extra "result" = {"allinpay_pay_res": ...}, unpaid (RES_FAIL) unless a
// test has called APPayAssistEx.setPaidForTest(true). A paid order is then reported, as the payment
// side does, to the merchant server's "receiveUrl" of the pay data: {orderNo, orderAmount}.
package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class APPayActivity extends Activity {

    static final String PAY_DATA = "payData";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payResult = APPayAssistEx.paidForTest ? APPayAssistEx.RES_SUCCESS : APPayAssistEx.RES_FAIL;
        try {
            if (APPayAssistEx.paidForTest) {
                report(new JSONObject(getIntent().getStringExtra(PAY_DATA)));
            }
            setResult(RESULT_OK, new Intent().putExtra("result", new JSONObject().put(APPayAssistEx.KEY_PAY_RES, payResult).toString()));
        } catch (JSONException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }

    /** Posts the paid order to the receive URL, off the main thread, and waits for the answer. */
    private static void report(final JSONObject payData) throws JSONException, InterruptedException {
        final byte[] body = new JSONObject().put("orderNo", payData.getString("orderNo"))
                .put("orderAmount", payData.getString("orderAmount")).toString().getBytes(StandardCharsets.UTF_8);
        Thread post = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection http = (HttpURLConnection) new URL(payData.getString("receiveUrl")).openConnection();
                    http.setRequestMethod("POST");
                    http.setDoOutput(true);
                    http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = http.getOutputStream()) {
                        out.write(body);
                    }
                    http.getInputStream().close();
                } catch (IOException | JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        post.start();
        post.join();
    }
}
