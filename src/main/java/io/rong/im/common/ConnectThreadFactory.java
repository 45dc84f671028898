/*
 * Builds the worker threads for IMExcuter's pool, naming each ConnectTask #n with n counting up
 * from 1 and giving it a Looper before its work starts.
 */
package io.rong.im.common;

import android.os.Looper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class ConnectThreadFactory implements ThreadFactory {

    private final AtomicInteger mCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(final Runnable r) {
        // Each worker thread gets its own Looper before running the task
        Runnable wrapRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs once per new thread, before the pool's worker loop, because Looper.prepare
                // throws if the thread already has a Looper.
                Looper.prepare();
                r.run();
            }
        };
        // getAndIncrement names the first thread #1 and the second #2, with no repeats even across
        // concurrent calls.
        return new Thread(wrapRunnable, "ConnectTask #" + mCount.getAndIncrement());
    }
}
