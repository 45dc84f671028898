/*
 * Decides whether a message passes a filter: ALL accepts every message, CONVERSATION_TYPE accepts
 * only messages whose conversation type is in the stored list, and NONE or a null condition
 * rejects all of them.
 */
package rong.im.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 按会话类型过滤消息的条件。
 */
public final class ConversationFilter {
    public enum FilterType {
        ALL, CONVERSATION_TYPE, NONE
    }

    FilterType condition;

    public final FilterType getCondition() {
        return condition;
    }

    List<Conversation.ConversationType> conversationTypes;

    public final List<Conversation.ConversationType> getConversationTypes() {
        return conversationTypes;
    }

    public final boolean matches(Message message) {
        boolean result = false;
        if(condition == FilterType.ALL) {
            result = true;
        } else if (condition == FilterType.CONVERSATION_TYPE) {
            // The type list must be non-null whenever the condition is CONVERSATION_TYPE.
            result = conversationTypes.contains(message.getConversationType());
        }
        return result;
    }
}
