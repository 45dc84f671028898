/*
 * Creates named pool threads, each running its worker through ConnectTaskRunnable so that the
 * thread gets a Looper.
 */
package rong.im.common;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class ConnectThreadFactory implements ThreadFactory {

    private final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        ConnectTaskRunnable task = new ConnectTaskRunnable(this, runnable);
        // Numbers start at 1 and rise by one per thread created: ConnectTask #1, ConnectTask #2,
        // and so on.
        Thread result = new Thread(task, "ConnectTask #" + threadNumber.getAndIncrement());
        return result;
    }
}
