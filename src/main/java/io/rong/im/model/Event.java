/*
 * Plain value classes posted on EventBus, which routes each event to subscribers by its class.
 * Every nested type is therefore its own channel, and a new kind of notice needs a new class. Most
 * carry values fixed in the constructor and offer getters only, but the progress event has setters
 * and can change after it is posted. List and array fields are stored as passed, not copied.
 */
package io.rong.im.model;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * EventBus 事件.
 */
public class Event {

    public static class LoginEvent {
        /**
         * Set once in the constructor and read only through isSucc, as in the other single-flag
         * events that follow.
         */
        boolean succ;

        public LoginEvent(boolean succ) {
            this.succ = succ;
        }

        public boolean isSucc() {
            return succ;
        }
    }

    public static class MenuEvent {
        boolean open;

        public MenuEvent(boolean open) {
            this.open = open;
        }

        public boolean isOpen() {
            return open;
        }
    }

    public static class NameEvent {
        boolean changed;

        public NameEvent(boolean changed) {
            this.changed = changed;
        }

        public boolean isChanged() {
            return changed;
        }
    }

    public static class ShareEvent {
        boolean done;

        public ShareEvent(boolean done) {
            this.done = done;
        }

        public boolean isDone() {
            return done;
        }
    }

    public static class OKCarEvent {
        boolean granted;

        public OKCarEvent(boolean granted) {
            this.granted = granted;
        }

        public boolean isGranted() {
            return granted;
        }
    }

    /**
     * Has no fields, so posting an instance is the whole message and subscribers can react only to
     * its type.
     */
    public static class AvatarUpdateEvent {
    }

    public static class TransStrEvent {
        String content;

        public TransStrEvent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * The constructor is package-private, so code outside this package builds it through obtain,
     * which makes a new instance on every call.
     */
    public static class TouchNfEvent {
        boolean key;

        TouchNfEvent(boolean key) {
            this.key = key;
        }

        public static TouchNfEvent obtain(boolean key) {
            return new TouchNfEvent(key);
        }

        public boolean getKey() {
            return key;
        }
    }

    public static class InputViewEvent {
        /**
         * ACTION is one shared instance with no state, so every post hands subscribers the same
         * object.
         */
        public static final InputViewEvent ACTION = new InputViewEvent();
    }

    public static class OnReceiveMessageEvent {
        Message message;
        /**
         * left is stored exactly as given; nothing here checks its range.
         */
        int left;

        public OnReceiveMessageEvent(Message message, int left) {
            this.message = message;
            this.left = left;
        }

        public Message getMessage() {
            return message;
        }

        public int getLeft() {
            return left;
        }
    }

    /**
     * The only mutable event here. The no-argument constructor plus setters let the send callbacks
     * keep one instance and rewrite it on every progress update, so a held reference shows later
     * values.
     */
    public static class OnReceiveMessageProgressEvent {
        Message message;
        int progress;

        /**
         * message stays null and progress stays 0 until the setters run.
         */
        public OnReceiveMessageProgressEvent() {
        }

        public OnReceiveMessageProgressEvent(Message message, int progress) {
            this.message = message;
            this.progress = progress;
        }

        public Message getMessage() {
            return message;
        }

        public void setMessage(Message message) {
            this.message = message;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

    public static class MessageSentStatusEvent {
        int messageId;
        Message.SentStatus sentStatus;

        /**
         * Pairs a numeric message id with a status, so subscribers match the event to a message by
         * id rather than by object.
         */
        public MessageSentStatusEvent(int messageId, Message.SentStatus sentStatus) {
            this.messageId = messageId;
            this.sentStatus = sentStatus;
        }

        public int getMessageId() {
            return messageId;
        }

        public Message.SentStatus getSentStatus() {
            return sentStatus;
        }
    }

    public static class MessageDeleteEvent {
        /**
         * The array is kept by reference, so changes the poster makes after posting are seen by
         * every subscriber, and getMessageIds returns that same array.
         */
        int[] messageIds;

        public MessageDeleteEvent(int[] messageIds) {
            this.messageIds = messageIds;
        }

        public int[] getMessageIds() {
            return messageIds;
        }
    }

    public static class ConversationNotificationEvent {
        String targetId;
        Conversation.ConversationType conversationType;
        Conversation.ConversationNotificationStatus status;

        public ConversationNotificationEvent(String targetId, Conversation.ConversationType conversationType,
                                             Conversation.ConversationNotificationStatus status) {
            this.targetId = targetId;
            this.conversationType = conversationType;
            this.status = status;
        }

        public String getTargetId() {
            return targetId;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public Conversation.ConversationNotificationStatus getStatus() {
            return status;
        }
    }

    public static class NotificationUserInfoEvent {
        String key;

        /**
         * Same factory pattern as TouchNfEvent: outside the package, obtain is the only way to
         * build one.
         */
        NotificationUserInfoEvent(String key) {
            this.key = key;
        }

        public static NotificationUserInfoEvent obtain(String key) {
            return new NotificationUserInfoEvent(key);
        }

        public String getKey() {
            return key;
        }
    }

    public static class CreateDiscussionEvent {
        String discussionId;
        String discussionName;
        List<String> userIdList;

        /**
         * The list is held by reference, so later changes to it show through getUserIdList.
         */
        public CreateDiscussionEvent(String discussionId, String discussionName, List<String> userIdList) {
            this.discussionId = discussionId;
            this.discussionName = discussionName;
            this.userIdList = userIdList;
        }

        public String getDiscussionId() {
            return discussionId;
        }

        public String getDiscussionName() {
            return discussionName;
        }

        public List<String> getUserIdList() {
            return userIdList;
        }
    }

    public static class AddMemberToDiscussionEvent {
        String discussionId;
        List<String> userIdList;

        public AddMemberToDiscussionEvent(String discussionId, List<String> userIdList) {
            this.discussionId = discussionId;
            this.userIdList = userIdList;
        }

        public String getDiscussionId() {
            return discussionId;
        }

        public List<String> getUserIdList() {
            return userIdList;
        }
    }

    public static class RemoveMemberFromDiscussionEvent {
        String discussionId;
        /**
         * Names a single user, unlike the add event, which takes a list.
         */
        String userId;

        public RemoveMemberFromDiscussionEvent(String discussionId, String userId) {
            this.discussionId = discussionId;
            this.userId = userId;
        }

        public String getDiscussionId() {
            return discussionId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class QuitDiscussionEvent {
        String discussionId;

        public QuitDiscussionEvent(String discussionId) {
            this.discussionId = discussionId;
        }

        public String getDiscussionId() {
            return discussionId;
        }
    }

    public static class DiscussionInviteStatusEvent {
        String discussionId;
        RongIMClient.DiscussionInviteStatus status;

        /**
         * The status is stored as given; a null status is not rejected here.
         */
        public DiscussionInviteStatusEvent(String discussionId, RongIMClient.DiscussionInviteStatus status) {
            this.discussionId = discussionId;
            this.status = status;
        }

        public String getDiscussionId() {
            return discussionId;
        }

        public RongIMClient.DiscussionInviteStatus getStatus() {
            return status;
        }
    }
}
