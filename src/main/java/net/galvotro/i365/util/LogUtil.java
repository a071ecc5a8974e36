/*
 * Writes an error-level log line under one fixed tag.
 */
package net.galvotro.i365.util;

import android.util.Log;

public class LogUtil {
    public static void e(String msg){
        Log.e("TEST********",msg);
    }
}
