/*
 * Runs a 60-second resend countdown on a verification-code button. The button stays disabled and
 * shows the remaining seconds, then is re-enabled with a resend label.
 */
package net.galvotro.i365.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Description:验证码工具类
 */

public class SmsUtil {

    public static void countDown(final TextView btSend) {
        btSend.setEnabled(false);
        // A one-element array lets the anonymous timer decrement the count. The label follows the
        // number of ticks, not millisUntilFinished.
        final int[] time = {60};
        setTime(btSend, time[0]);
        btSend.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTime(btSend, --time[0]);
            }

            @Override
            public void onFinish() {
                btSend.setEnabled(true);
                btSend.setText("重新发送");
            }
        }.start();
    }

    private static void setTime(TextView btSend, int time) {
        btSend.setText("重新发送(" + time + "s)");
    }
}
