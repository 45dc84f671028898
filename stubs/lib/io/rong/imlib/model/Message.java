// Stand-in for the IM library's io.rong.imlib.model.Message: one stored message of a conversation
// with its id, direction, sender, times, sent and received status and content.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class Message implements Parcelable {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private SentStatus sentStatus;
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private MessageContent content;
    private String extra;

    public Message() {
    }

    public Message(Parcel in) {
        String type = ParcelUtils.readFromParcel(in);
        conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
        targetId = ParcelUtils.readFromParcel(in);
        messageId = ParcelUtils.readIntFromParcel(in);
        String direction = ParcelUtils.readFromParcel(in);
        messageDirection = direction == null ? null : MessageDirection.valueOf(direction);
        senderUserId = ParcelUtils.readFromParcel(in);
        receivedStatus = new ReceivedStatus(ParcelUtils.readIntFromParcel(in));
        String sent = ParcelUtils.readFromParcel(in);
        sentStatus = sent == null ? null : SentStatus.valueOf(sent);
        receivedTime = ParcelUtils.readLongFromParcel(in);
        sentTime = ParcelUtils.readLongFromParcel(in);
        objectName = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in, MessageContent.class);
        extra = ParcelUtils.readFromParcel(in);
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType type) { this.conversationType = type; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public int getMessageId() { return messageId; }
    public void setMessageId(int messageId) { this.messageId = messageId; }
    public MessageDirection getMessageDirection() { return messageDirection; }
    public void setMessageDirection(MessageDirection direction) { this.messageDirection = direction; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }
    public ReceivedStatus getReceivedStatus() { return receivedStatus; }
    public void setReceivedStatus(ReceivedStatus receivedStatus) { this.receivedStatus = receivedStatus; }
    public SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }
    public long getReceivedTime() { return receivedTime; }
    public void setReceivedTime(long receivedTime) { this.receivedTime = receivedTime; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
    public MessageContent getContent() { return content; }
    public void setContent(MessageContent content) { this.content = content; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, conversationType == null ? null : conversationType.name());
        ParcelUtils.writeToParcel(dest, targetId);
        ParcelUtils.writeToParcel(dest, messageId);
        ParcelUtils.writeToParcel(dest, messageDirection == null ? null : messageDirection.name());
        ParcelUtils.writeToParcel(dest, senderUserId);
        ParcelUtils.writeToParcel(dest, receivedStatus == null ? 0 : receivedStatus.getFlag());
        ParcelUtils.writeToParcel(dest, sentStatus == null ? null : sentStatus.name());
        ParcelUtils.writeToParcel(dest, receivedTime);
        ParcelUtils.writeToParcel(dest, sentTime);
        ParcelUtils.writeToParcel(dest, objectName);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    public enum SentStatus {
        SENDING, FAILED, SENT, RECEIVED, READ, DESTROYED
    }

    public enum MessageDirection {
        SEND, RECEIVE
    }

    /**
     * Only the read and listened bits have accessors here, while the library's ReceivedStatus also
     * exposes a downloaded bit; getFlag still returns any bits it was given.
     */
    public static class ReceivedStatus {
        private static final int READ = 1;
        private static final int LISTENED = 2;
        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isRead() {
            return (flag & READ) == READ;
        }

        public void setRead() {
            flag |= READ;
        }

        public boolean isListened() {
            return (flag & LISTENED) == LISTENED;
        }

        public void setListened() {
            flag |= LISTENED;
        }
    }
}
