/*
 * Sends debug messages to the Android log under one fixed tag, but only while the public switch a
 * is true.
 */
package com.pingplusplus.android;

import android.util.Log;

public final class a_2 {
    /**
     * 调试开关
     */
    public static boolean a = false;

    private static String b = "PING++";

    /**
     * 输出log
     *
     * @param s log信息
     */
    public static void a(String s) {
        if (a) {
            Log.d(b, s);
        }
    }
}
