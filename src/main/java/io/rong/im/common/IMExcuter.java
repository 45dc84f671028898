/*
 * Runs background work on a shared pool of 2 core threads and at most 3, built by
 * ConnectThreadFactory.
 */
package io.rong.im.common;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class IMExcuter {

    /**
     * PriorityBlockingQueue is unbounded (30 is only its starting capacity), so extra tasks wait
     * in the queue instead of growing the pool past 2 threads; queued Runnables must be
     * Comparable.
     */
    static BlockingQueue<Runnable> mWorkQueue = new PriorityBlockingQueue<Runnable>(30);

    static ThreadFactory mThreadFactory = new ConnectThreadFactory();

    protected static ThreadPoolExecutor sExecuter = new ThreadPoolExecutor(2, 3, 3,
            TimeUnit.SECONDS, mWorkQueue, mThreadFactory);

    public static void runBackground(Runnable runnable) {
        sExecuter.execute(runnable);
    }
}
