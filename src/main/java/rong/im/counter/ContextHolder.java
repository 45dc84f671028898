/*
 * Keeps one application-wide Context in a static field; init stores it and creates the shared
 * instance, whose Handler binds to the calling thread's Looper.
 */
package rong.im.counter;

import android.content.Context;
import android.os.Handler;

public final class ContextHolder {
    static ContextHolder instance;
    private static Context context;
    Handler handler;

    ContextHolder() {
        this.handler = new Handler();
    }

    public static void init(Context context) {
        ContextHolder.context = context;
        instance = new ContextHolder();
    }
}
