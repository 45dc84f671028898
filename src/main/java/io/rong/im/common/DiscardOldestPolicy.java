/*
 * Rejection handler that, while the pool is still running, drops one queued task to make room and
 * then resubmits the rejected one; after shutdown the rejected task is dropped.
 */
package io.rong.im.common;

import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class DiscardOldestPolicy implements RejectedExecutionHandler{
    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        if (!executor.isShutdown()) {
            Runnable last = null;
            // A priority queue's iterator follows no set order, so this removes whichever task the
            // iterator returns last, not necessarily the lowest priority.
            if (executor.getQueue() instanceof PriorityBlockingQueue || executor.getQueue() instanceof PriorityQueue) {
                Iterator<Runnable> iter = executor.getQueue().iterator();
                while (iter.hasNext()) {
                    last = iter.next();
                }
                if (last != null) {
                    executor.getQueue().remove(last);
                }
            }
            else {
                // For other queues, poll removes the head, the task that has waited longest.
                executor.getQueue().poll();
            }
            // This execute can be rejected again, which calls this handler once more.
            executor.execute(r);
        }
    }
}
