/*
 * Wraps a pool worker so that its thread calls Looper.prepare before running the wrapped task,
 * which lets Handlers be created on that thread.
 */
package rong.im.common;

import android.os.Looper;

final class ConnectTaskRunnable implements Runnable {

    final ConnectThreadFactory threadFactory;
    final Runnable task;

    ConnectTaskRunnable(ConnectThreadFactory threadFactory, Runnable task) {
        this.threadFactory = threadFactory;
        this.task = task;
    }

    @Override
    public final void run() {
        // Looper.prepare throws if a thread calls it twice; the factory wraps the pool's
        // per-thread worker, not each submitted task.
        Looper.prepare();
        task.run();
    }
}
