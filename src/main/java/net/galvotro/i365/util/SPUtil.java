/*
 * Stores and reads strings in the preference file named by SP_NAME from Config. setData() uses
 * commit(), which blocks and returns whether the write succeeded. remove() and clear() use
 * apply(), which returns at once and writes in the background. getData() returns null for an
 * absent key.
 */
package net.galvotro.i365.util;

import android.content.Context;
import android.content.SharedPreferences;

import net.galvotro.i365.config.Config;

public class SPUtil implements Config {

    public static boolean setData(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.edit().putString(key, value).commit();
    }

    public static String getData(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().remove(key).apply();
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }
}
