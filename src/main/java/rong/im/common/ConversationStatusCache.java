/*
 * Looks up conversation notification statuses by conversation id string and fills misses
 * asynchronously. A lookup that reaches loadStatus records the id in loadingIds and asks
 * RongConnectionManager for the status. ConversationStatusCallback later removes the id, stores
 * the answer in this cache and posts an event, so loadingIds is shared with that callback.
 */
package rong.im.common;

import android.content.Context;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;

import java.util.Vector;

import rong.im.RongConnectionManager;
import rong.im.cache.ContextLruCache;
import rong.im.model.ConversationKey2;

final class ConversationStatusCache extends ContextLruCache {

    final RongCommonManager owner;
    Vector<String> loadingIds = new Vector<String>();
    Conversation.ConversationNotificationStatus currentStatus = null;

    ConversationStatusCache(RongCommonManager owner, Context context) {
        super(context, 10);
        this.owner = owner;
    }

    @Override
    public final Object createValue(Object key) {
        return loadStatus((String) key);
    }

    private Conversation.ConversationNotificationStatus loadStatus(String conversationId) {
        if (!TextUtils.isEmpty(conversationId)) {
            // The check and the add happen under one lock, so two lookups of the same id cannot
            // both start a fetch. The second one gets null.
            synchronized ((loadingIds)) {
                if (loadingIds.contains(conversationId))
                    return null;

                loadingIds.add(conversationId);
            }
            // If the id does not parse into a key, no fetch starts. The immediate return is
            // currentStatus, not the fetched value.
            ConversationKey2 key = ConversationKey2.fromString(conversationId);
            if (key != null) {
                RongConnectionManager.getInstance().getConversationNotificationStatus(key.getConversationType(), key.getTargetId(), new ConversationStatusCallback(this, conversationId, key));
            }

            return currentStatus;
        }

        return null;
    }
}
