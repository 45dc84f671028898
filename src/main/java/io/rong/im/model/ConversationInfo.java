/*
 * Holds a conversation type and a target id together. Instances come only from obtain, since the
 * constructor is package-private. There are no setters, so values are fixed at creation.
 */
package io.rong.im.model;

import io.rong.imlib.model.Conversation;

/**
 * 会话信息
 */
public class ConversationInfo {

    Conversation.ConversationType conversationType;
    String targetId;

    ConversationInfo() {
    }

    public static ConversationInfo obtain(Conversation.ConversationType conversationType, String targetId) {

        ConversationInfo info = new ConversationInfo();
        info.conversationType = conversationType;
        info.targetId = targetId;
        return info;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;

    }

    public String getTargetId() {
        return targetId;
    }
}
