package io.rong.im.model;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;

/**
 * 会话的目标 ID 与类型, 以 "targetId#类型值" 作缓存键.
 */
public class ConversationKey {
    private static final String SEPARATOR = "#";

    private String key;
    private String targetId;
    private Conversation.ConversationType type;

    private ConversationKey() {
    }

    public static ConversationKey obtain(String targetId, Conversation.ConversationType type) {
        if (TextUtils.isEmpty(targetId) || type == null) {
            return null;
        }
        ConversationKey conversationKey = new ConversationKey();
        conversationKey.targetId = targetId;
        conversationKey.type = type;
        conversationKey.key = targetId + SEPARATOR + type.getValue();
        return conversationKey;
    }

    /**
     * Gives null for a key not made by getKey.
     */
    public static ConversationKey obtain(String key) {
        int index = key == null ? -1 : key.lastIndexOf(SEPARATOR);
        if (index <= 0) {
            return null;
        }
        try {
            return obtain(key.substring(0, index), Conversation.ConversationType.setValue(Integer.parseInt(key.substring(index + 1))));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getKey() {
        return key;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getType() {
        return type;
    }
}
