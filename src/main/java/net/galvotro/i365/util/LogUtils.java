/*
 * Writes log lines under the single tag "ix365". The one-argument forms prefix the message with
 * the level letter; in the two-argument forms the tag argument becomes the message prefix, not the
 * log tag.
 */
package net.galvotro.i365.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "ix365";

    public static void d(String msg) {
        Log.d(TAG, "d: " + msg);
    }
    public static void d(String msg,String tag) {
        Log.d(TAG, tag+": " + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, "e: " + msg);
    }
    public static void e(String msg,String tag) {
        Log.e(TAG, tag+": " + msg);
    }

    public static void i(String msg) {
        Log.i(TAG, "i: " + msg);
    }

    public static void i(String msg,String tag) {
        Log.i(TAG, tag+": " + msg);
    }

    public static void w(String msg) {
        Log.w(TAG, "w: " + msg);
    }

}
