/*
 * A Runnable carrying an integer priority, ordered so that higher priorities sort first; the
 * constants name levels from LOW (-1) to VERY_HIGH (2).
 */
package io.rong.im.common;

public abstract class PriorityRunnable implements Comparable<PriorityRunnable>,
        Runnable {
    public static final int LOW        = -1;
    public static final int NORMAL     = 0;
    public static final int HIGH       = 1;
    public static final int VERY_HIGH  = 2;
    private             int priority   = 0;

    public PriorityRunnable() {
        priority = NORMAL;
    }

    public PriorityRunnable(int p) {
        priority = p;
    }

    /**
     * Reversed subtraction: a HIGH (1) task compared with a NORMAL (0) one gives 0 - 1 = -1, so
     * the HIGH task orders earlier.
     */
    public int compareTo(PriorityRunnable another) {
        return another.getPriority() - priority;
    }

    public int getPriority() {
        return priority;
    }
}
