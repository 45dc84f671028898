/*
 * Keeps a context and a thread-safe map of integer counts keyed by string. clearCache empties that
 * same map instance in one call rather than replacing it.
 */
package io.rong.im.logic;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the message counts per conversation key; InfoManager clears them with clearCache.
 */
public class MessageCounterLogic {

    Context mContext;
    ConcurrentHashMap<String, Integer> mCounts = new ConcurrentHashMap<>();

    public MessageCounterLogic(Context context) {
        mContext = context;
    }

    public void clearCache() {
        mCounts.clear();
    }
}
