/*
 * Runs connection tasks on one shared static pool. Its threads come from ConnectThreadFactory, so
 * each worker thread prepares a Looper before taking work.
 */
package rong.im.common;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Connect 任务的通用执行器
 */

public final class ConnectTaskExecutor {

    /**
     * The queue is unbounded despite the initial capacity of 30. Queued tasks must implement
     * Comparable, because this queue orders its elements by natural ordering.
     */
    static BlockingQueue<Runnable> workQueue = new PriorityBlockingQueue<>(30);
    static ThreadFactory threadFactory = new ConnectThreadFactory();
    /**
     * With an unbounded queue, offers never fail, so the pool never grows past its two core
     * threads. The maximum of three threads and the three-second keep-alive therefore never take
     * effect.
     */
    protected static ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 3, 3, TimeUnit.SECONDS, workQueue, threadFactory);

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
