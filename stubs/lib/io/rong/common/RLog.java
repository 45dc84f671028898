// Stand-in for the IM library's io.rong.common.RLog (log helper); writes to android.util.Log.
package io.rong.common;

import android.util.Log;

public class RLog {
    static String tag(Object thiz, String module) {
        String name = thiz == null ? "null" : thiz instanceof Class ? ((Class) thiz).getSimpleName() : thiz.getClass().getSimpleName();
        return "RLog_" + name + ":" + module;
    }

    public static int d(Object thiz, String module, String msg) {
        return Log.d(tag(thiz, module), String.valueOf(msg));
    }

    public static int i(Object thiz, String module, String msg) {
        return Log.i(tag(thiz, module), String.valueOf(msg));
    }

    public static int w(Object thiz, String module, String msg) {
        return Log.w(tag(thiz, module), String.valueOf(msg));
    }

    public static int w(Object thiz, String module, Throwable tr) {
        return Log.w(tag(thiz, module), tr);
    }

    public static int e(Object thiz, String module, String msg) {
        return Log.e(tag(thiz, module), String.valueOf(msg));
    }

    public static int e(Object thiz, String module, String msg, Throwable tr) {
        return Log.e(tag(thiz, module), String.valueOf(msg), tr);
    }
}
