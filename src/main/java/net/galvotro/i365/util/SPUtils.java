/*
 * Wraps one private preference file named "IX365" with typed write and read helpers. Each write,
 * remove and clean call uses commit(), which runs on the caller's thread; its success result is
 * not passed back. Reads take either a caller default or a fixed one: null for strings, 0 for ints
 * and false for booleans.
 */
package net.galvotro.i365.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * SharedPreferences存储
 */
@SuppressLint("CommitPrefEdits")
public class SPUtils {

    /**
     * Each method reopens this file by name; the framework keeps one cached instance per name
     * within a process, so all helpers share the same data.
     */
    private static final String NAME = "IX365";

    /**
     * 存数据
     *
     * @param value int
     */
    public static void write(Context ctx, String key, int value) {
        Editor et = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit();
        et.putInt(key, value);
        et.commit();
    }

    /**
     * 存数据
     *
     * @param value String
     */
    public static void write(Context ctx, String key, String value) {
        Editor et = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit();
        et.putString(key, value);
        et.commit();
    }

    /**
     * 存数据
     *
     * @param value boolean
     */
    public static void write(Context ctx, String key, boolean value) {
        Editor et = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit();
        et.putBoolean(key, value);
        et.commit();
    }

    /**
     * 获取数据
     *
     * @return String
     */
    public static String readString(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // An absent key yields null. Reading a key that was stored by write(int) or write(boolean)
        // throws ClassCastException.
        return sp.getString(key, null);
    }

    /**
     * 获取数据
     *
     * @return String
     */
    public static String readString(Context ctx, String key, String df) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getString(key, df);
    }

    /**
     * 获取数据
     *
     * @return int
     */
    public static int readInt(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // Returns 0 for an absent key, which cannot be told apart from a stored 0; use the
        // three-argument form to get a distinct default.
        return sp.getInt(key, 0);
    }

    public static int readInt(Context ctx, String key, int df) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, df);
    }

    /**
     * 获取数据
     *
     * @return boolean
     */
    public static boolean readBoolean(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // Returns false for an absent key, which is the same result as a stored false.
        return sp.getBoolean(key, false);
    }

    /**
     * 获取数据
     *
     * @return boolean
     */
    public static boolean readBoolean(Context ctx, String key, boolean df) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, df);
    }

    /**
     * 移除数据
     */
    public static void remove(Context ctx, String key) {
        Editor et = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit();
        et.remove(key);
        et.commit();
    }

    /**
     * 清空呀
     */
    public static void clean(Context ctx){
        Editor et = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit();
        // clear() removes every key in this file, including keys written by any other SPUtils
        // caller, in one synchronous commit.
        et.clear();
        et.commit();
    }

}
