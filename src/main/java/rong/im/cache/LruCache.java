package rong.im.cache;

import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A size-bounded cache that evicts the least recently used key first.
 */
public class LruCache<K, V> {
    /**
     * Access-ordered map holding the values.
     */
    private final LinkedHashMap<K, V> map;
    /**
     * Keys in order of use, oldest at the head. trimToSize evicts from the head, so each key must
     * appear here exactly once.
     */
    private final LinkedBlockingQueue<K> keyQueue;

    /** Number of entries in this cache. */
    private int size;
    private int maxSize;

    private int putCount;
    private int createCount;
    private int evictionCount;
    private int hitCount;
    private int missCount;

    /**
     * @param maxSize
     *            the maximum number of entries in the cache.
     */
    public LruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        // The third argument true makes the map access-ordered. Initial capacity is 0 and the load
        // factor is 0.75.
        this.map = new LinkedHashMap<K, V>(0, 0.75f, true);
        this.keyQueue = new LinkedBlockingQueue<>();
    }

    /**
     * Returns the value for {@code key} if it exists in the cache or can be
     * created by {@code #create}. If a value was returned, it is moved to the
     * head of the queue. This returns null if a value is not cached and cannot
     * be created.
     */
    public final V get(K key) {
        if (key == null) {
            return null;
        }

        V mapValue;
        synchronized (this) {
            mapValue = map.get(key);
            if (mapValue != null) {
                //hit when value is cached
                keyQueue.remove(key);
                keyQueue.offer(key);
                hitCount++;
                // Re-inserting the entry also moves it to the end of the map order.
                map.remove(key);
                map.put(key, mapValue);
                return mapValue;
            }
            missCount++;
        }

        /*
         * Attempt to create a value. This may take a long time, and the map may
         * be different when create() returns. If a conflicting value was added
         * to the map while create() was working, we leave that value in the map
         * and release the created value.
         */

        V createdValue = create(key);
        if (createdValue == null) {
            return null;
        }

        synchronized (this) {
            createCount++;
            mapValue = map.put(key, createdValue);

            if (mapValue != null) {
                // There was a conflict so undo that last put
                map.put(key, mapValue);
            } else {
                // Only a new key enters keyQueue and grows size, which keeps one queue entry per
                // key.
                keyQueue.offer(key);
                size++;
            }
        }

        // A conflicting value wins and nothing is trimmed.
        if (mapValue != null) {

            return mapValue;
        } else {

            trimToSize(maxSize);
            return createdValue;
        }
    }

    /**
     * Caches {@code value} for {@code key}. The value is moved to the head of
     * the queue.
     *
     * @return the previous value mapped by {@code key}.
     */
    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }

        V previous;
        synchronized (this) {
            putCount++;
            // Raised first and lowered again when an existing value is replaced, so size grows
            // only for new keys.
            size++;
            previous = map.put(key, value);
            if (previous != null) {
                size--;
            }
        }
        // Replacing a value does not move its key in keyQueue, so a replacement does not count as
        // a use.
        if (previous == null) {
            keyQueue.offer(key);
        }
        trimToSize(maxSize);
        return previous;
    }

    /**
     * Remove the eldest entries until the number of remaining entries is at or
     * below the requested size.
     *
     * @param maxSize
     *            the maximum size of the cache before returning.
     */
    private void trimToSize(int maxSize) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    throw new IllegalStateException(getClass().getName()
                            + ".sizeOf() is reporting inconsistent results!");
                }

                // Stops once size is at most maxSize. For example, with maxSize 2 and three
                // entries, one key is evicted: the one at the head of keyQueue.
                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                key = keyQueue.poll();
                value = map.get(key);
                map.remove(key);
                size--;
                evictionCount++;
                keyQueue.remove(key);
            }
        }
    }

    /**
     * Called after a cache miss to compute a value for the corresponding key.
     * Returns the computed value or null if no value can be computed. The
     * default implementation returns null.
     */
    protected V create(K key) {
        return null;
    }

    @Override
    public synchronized final String toString() {
        int accesses = hitCount + missCount;
        // Integer percentage rounded down: 2 hits in 3 accesses gives 66.
        int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
                maxSize, hitCount, missCount, hitPercent);
    }
}
