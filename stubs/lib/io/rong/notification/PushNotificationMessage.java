// Stand-in for the IM library's io.rong.notification.PushNotificationMessage: what a notification
// shows for a message: text, conversation and the name of its sender.
package io.rong.notification;

import io.rong.imlib.model.Conversation;

public class PushNotificationMessage {
    private String pushContent;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String targetUserName;

    public static PushNotificationMessage obtain(String content, Conversation.ConversationType type, String targetId, String targetUserName) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.pushContent = content;
        message.conversationType = type;
        message.targetId = targetId;
        message.targetUserName = targetUserName;
        return message;
    }

    public String getPushContent() { return pushContent; }
    public Conversation.ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public String getTargetUserName() { return targetUserName; }
    public void setTargetUserName(String name) { this.targetUserName = name; }
}
