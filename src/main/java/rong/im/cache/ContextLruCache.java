package rong.im.cache;

import android.content.Context;

import io.rong.im.common.IMExcuter;

/**
 * Cache that loads missing values in a background task, or directly once
 * {@link #disableCreate()} has been called.
 * @param <K> the key type
 * @param <V> the value type
 */
public abstract class ContextLruCache<K, V> extends LruCache<K, V>{
    boolean createDisabled = false;
    Context context;

    public ContextLruCache(Context context, int maxSize) {
        super(maxSize);
        this.context = context;
    }

    public final boolean isCreateDisabled() {
        return createDisabled;
    }

    public final void disableCreate() {
        this.createDisabled = true;
    }

    /**
     * While creation is enabled, a miss starts a background LoadTask and returns null, so get
     * stores nothing yet.
     */
    @Override
    protected final V create(K key2) {
        if (key2 == null) {
            return null;
        }
        if (!createDisabled) {
            IMExcuter.runBackground(new LoadTask(this, key2));
            return super.create(key2);
        }
        // After disableCreate, the value is built on the calling thread, and get caches a non-null
        // result.
        return createValue(key2);
    }

    public abstract V createValue(K key2);
}
