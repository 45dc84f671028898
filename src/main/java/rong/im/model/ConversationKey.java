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

    public final Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public final String getTargetId() {
        return targetId;
    }
}
