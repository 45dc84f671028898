package rong.im.model;

import io.rong.imlib.model.Conversation;

/**
 * 会话的类型与目标 ID。
 */
public final class ConversationKey {
    Conversation.ConversationType conversationType;
    String targetId;
    /**
     * Package-private constructor. The fields are filled by code in this package.
     */
    ConversationKey() {

    }

    /**
     * Null when the target id or the type is missing.
     */
    public static ConversationKey obtain(String targetId, Conversation.ConversationType conversationType) {
        if (targetId == null || conversationType == null) {
            return null;
        }
        ConversationKey key = new ConversationKey();
        key.targetId = targetId;
        key.conversationType = conversationType;
        return key;
    }

    /**
     * Reads a string made by getKey back; null when it is not one.
     */
    public static ConversationKey obtain(String key) {
        int split = key == null ? -1 : key.lastIndexOf(SEPARATOR);
        if (split <= 0) {
            return null;
        }
        try {
            return obtain(key.substring(0, split), Conversation.ConversationType.valueOf(key.substring(split + 1)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static final String SEPARATOR = "#";

    /**
     * The target id and the type name, for use as a map key.
     */
    public final String getKey() {
        return targetId + SEPARATOR + conversationType.name();
    }

    public final Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public final String getTargetId() {
        return targetId;
    }
}
