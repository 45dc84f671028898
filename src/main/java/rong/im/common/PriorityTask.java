/*
 * Orders runnable tasks so a higher priority sorts first. For priorities 5 and 2, the result is 2
 * - 5 = -3.
 */
package rong.im.common;

public abstract class PriorityTask implements Comparable, Runnable {
    protected int priority = 0;

    @Override
    public int compareTo(Object another) {
        PriorityTask t = (PriorityTask) another;
        return t.priority - priority;
    }
}
