/*
 * Background job that asks its owning ContextLruCache to build the value for one key by calling
 * createValue; nothing here puts the result into the cache.
 */
package rong.im.cache;

import io.rong.im.common.PriorityRunnable;

final class LoadTask extends PriorityRunnable {
    final ContextLruCache owner;
    final Object key;

    LoadTask(ContextLruCache owner, Object key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        owner.createValue(key);
    }
}
