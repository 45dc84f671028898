// Stands in for Umeng's update SDK (com.umeng.update.UmengUpdateAgent), which no registry serves.
// There is no update server, so every check answers "no update" to the listener, on the main thread.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static UmengUpdateListener updateListener;

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void update(Context context) {
        check();
    }

    /**
     * The context is ignored in both calls, unlike the real agent, which uses it to reach the
     * update server and show its dialog.
     */
    public static void forceUpdate(Context context) {
        check();
    }

    // The answer comes after the call returns, so a listener set right after update() gets it.
    private static void check() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    updateListener.onUpdateReturned(UpdateStatus.No, new UpdateResponse(false));
                }
            }
        });
    }
}
