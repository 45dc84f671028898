// Stand-in for the IM library's io.rong.imlib.NativeClient (the native IM engine and its server):
// a small in-memory IM engine. Users connect with an IM token that was registered for them
// (registerToken); each client keeps each of its users' messages apart, per conversation with ids,
// times and sent/received status, answers history and latest queries and keeps notification status. A
// message sent to a connected user reaches that user's receive listener, as encoded bytes decoded
// by the receiver's registered types; for a user who is not connected it waits until they connect.
// deliver() lets a test or a try send as a user that has no client, such as the assistant.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NativeClient {
    public static final int TOKEN_INCORRECT = 31004;
    public static final int NOT_CONNECTED = 30001;
    public static final int NOT_IN_DISCUSSION = 21406;
    public static final int UNKNOWN = -1;

    public interface IResultCallback<T> {
        void onSuccess(T result);

        void onError(int errorCode);
    }

    public interface OperationCallback {
        void onSuccess();

        void onError(int errorCode);
    }

    public interface GetNotificationQuietHoursCallback {
        void onSuccess(String startTime, int spanMinutes);

        void onError(int errorCode);
    }

    public interface ReceiveMessageListener {
        void onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(int status);
    }

    /** Status values given to the ConnectionStatusListener. */
    public static final int STATUS_CONNECTED = 0;
    public static final int STATUS_DISCONNECTED = 2;
    public static final int STATUS_KICKED_OFFLINE = 6;

    /** One message on its way: the sender, the conversation as the receiver sees it and the body. */
    static final class Envelope {
        final String fromUserId;
        final Conversation.ConversationType type;
        final String targetId;
        final String objectName;
        final byte[] data;
        final long sentTime;

        Envelope(String fromUserId, Conversation.ConversationType type, String targetId, String objectName, byte[] data, long sentTime) {
            this.fromUserId = fromUserId;
            this.type = type;
            this.targetId = targetId;
            this.objectName = objectName;
            this.data = data;
            this.sentTime = sentTime;
        }
    }

    static final class DiscussionRecord {
        String name;
        final String creatorId;
        boolean inviteOpen = true;
        final List<String> members = new ArrayList<>();

        DiscussionRecord(String name, String creatorId) {
            this.name = name;
            this.creatorId = creatorId;
        }
    }

    // The server side, shared by every client in the process.
    static final Map<String, String> sTokens = new HashMap<>();
    static final Map<String, NativeClient> sOnline = new HashMap<>();
    static final Map<String, List<Envelope>> sOffline = new HashMap<>();
    static final Map<String, DiscussionRecord> sDiscussions = new LinkedHashMap<>();
    static int sDiscussionCount;

    // The client side: each user who connects here has a message store and notification status of their own.
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final Map<String, Map<Integer, Message>> userMessages = new HashMap<>();
    private final Map<String, Map<String, Integer>> userNotificationStatus = new HashMap<>();
    private Map<Integer, Message> messages = new LinkedHashMap<>();
    private Map<String, Integer> notificationStatus = new HashMap<>();
    private int nextMessageId = 1;
    private String currentUserId;
    private String quietStart = "";
    private int quietSpanMinutes;
    private ReceiveMessageListener receiveMessageListener;
    private ConnectionStatusListener connectionStatusListener;

    public NativeClient() {
        registerMessageType(TextMessage.class);
        registerMessageType(RichContentMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(VoiceMessage.class);
        registerMessageType(LocationMessage.class);
    }

    /** Makes token a valid IM token of userId (what the IM server does when the backend asks for one). */
    public static synchronized void registerToken(String token, String userId) {
        sTokens.put(token, userId);
    }

    /**
     * Sends content from fromUserId to toUserId in their private conversation. Returns true when
     * toUserId is connected and got it now; otherwise it waits until toUserId connects.
     */
    public static boolean deliver(String fromUserId, String toUserId, MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Envelope envelope = new Envelope(fromUserId, Conversation.ConversationType.PRIVATE, fromUserId,
                tag == null ? null : tag.value(), content.encode(), System.currentTimeMillis());
        NativeClient receiver;
        synchronized (NativeClient.class) {
            receiver = sOnline.get(toUserId);
            if (receiver == null) {
                List<Envelope> pending = sOffline.get(toUserId);
                if (pending == null) sOffline.put(toUserId, pending = new ArrayList<>());
                pending.add(envelope);
                return false;
            }
        }
        receiver.receive(envelope, 0);
        return true;
    }

    /** Forgets all users, tokens, queued messages and discussions (a fresh server). */
    public static synchronized void reset() {
        sTokens.clear();
        sOnline.clear();
        sOffline.clear();
        sDiscussions.clear();
        sDiscussionCount = 0;
    }

    public void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) messageTypes.put(tag.value(), type);
    }

    public void setReceiveMessageListener(ReceiveMessageListener listener) {
        this.receiveMessageListener = listener;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        this.connectionStatusListener = listener;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void connect(String token, IResultCallback<String> callback) {
        List<Envelope> pending;
        NativeClient kicked;
        String userId;
        synchronized (NativeClient.class) {
            userId = token == null ? null : sTokens.get(token);
            if (userId == null) {
                callback.onError(TOKEN_INCORRECT);
                return;
            }
            if (currentUserId != null && !currentUserId.equals(userId)) sOnline.remove(currentUserId);
            currentUserId = userId;
            synchronized (this) {
                messages = userMessages.computeIfAbsent(userId, k -> new LinkedHashMap<>());
                notificationStatus = userNotificationStatus.computeIfAbsent(userId, k -> new HashMap<>());
            }
            kicked = sOnline.put(userId, this);
            pending = sOffline.remove(userId);
        }
        if (kicked != null && kicked != this) kicked.kickedOffline();
        callback.onSuccess(userId);
        if (connectionStatusListener != null) connectionStatusListener.onChanged(STATUS_CONNECTED);
        if (pending != null) {
            for (int i = 0; i < pending.size(); i++) receive(pending.get(i), pending.size() - 1 - i);
        }
    }

    void kickedOffline() {
        synchronized (NativeClient.class) {
            currentUserId = null;
        }
        if (connectionStatusListener != null) connectionStatusListener.onChanged(STATUS_KICKED_OFFLINE);
    }

    public void disconnect() {
        synchronized (NativeClient.class) {
            if (currentUserId != null && sOnline.get(currentUserId) == this) sOnline.remove(currentUserId);
            currentUserId = null;
        }
        if (connectionStatusListener != null) connectionStatusListener.onChanged(STATUS_DISCONNECTED);
    }

    public boolean isConnected() {
        synchronized (NativeClient.class) {
            return currentUserId != null && sOnline.get(currentUserId) == this;
        }
    }

    /**
     * The store and its ids live only in this object's memory, so they are gone with it, whereas
     * the IM library keeps messages in a local database across restarts.
     */
    private synchronized Message store(Message message) {
        message.setMessageId(nextMessageId++);
        messages.put(message.getMessageId(), message);
        return message;
    }

    /** Stores a message of the current user without sending it. */
    public Message insertMessage(Message message) {
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        message.setObjectName(tag == null ? null : tag.value());
        if (message.getMessageDirection() == null) message.setMessageDirection(Message.MessageDirection.SEND);
        if (message.getSentTime() == 0) message.setSentTime(System.currentTimeMillis());
        if (message.getSentStatus() == null) message.setSentStatus(Message.SentStatus.SENDING);
        return store(message);
    }

    /**
     * Stores (when its type is persisted) and sends a message. The stored message is returned at
     * once with SENDING status; callback hears the outcome, which also sets SENT or FAILED.
     */
    public Message sendMessage(Message message, String pushContent, String pushData, OperationCallback callback) {
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        message.setObjectName(tag == null ? null : tag.value());
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        Message stored = message;
        if (tag != null && (tag.flag() & MessageTag.ISPERSISTED) != 0) {
            stored = messages.containsKey(message.getMessageId()) && message.getMessageId() != 0 ? message : store(message);
        }
        if (!isConnected()) {
            stored.setSentStatus(Message.SentStatus.FAILED);
            callback.onError(NOT_CONNECTED);
            return stored;
        }
        byte[] data = message.getContent().encode();
        Map<NativeClient, Envelope> receivers = new LinkedHashMap<>();
        synchronized (NativeClient.class) {
            for (String userId : recipients(message)) {
                Envelope envelope = new Envelope(currentUserId, message.getConversationType(),
                        message.getConversationType() == Conversation.ConversationType.PRIVATE ? currentUserId : message.getTargetId(),
                        message.getObjectName(), data, message.getSentTime());
                NativeClient receiver = sOnline.get(userId);
                if (receiver != null) {
                    receivers.put(receiver, envelope);
                } else {
                    List<Envelope> pending = sOffline.get(userId);
                    if (pending == null) sOffline.put(userId, pending = new ArrayList<>());
                    pending.add(envelope);
                }
            }
        }
        stored.setSentStatus(Message.SentStatus.SENT);
        callback.onSuccess();
        for (Map.Entry<NativeClient, Envelope> entry : receivers.entrySet()) entry.getKey().receive(entry.getValue(), 0);
        return stored;
    }

    private List<String> recipients(Message message) {
        List<String> users = new ArrayList<>();
        if (message.getConversationType() == Conversation.ConversationType.DISCUSSION) {
            DiscussionRecord record = sDiscussions.get(message.getTargetId());
            if (record != null) users.addAll(record.members);
            users.remove(currentUserId);
        } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            users.add(message.getTargetId());
        }
        return users;
    }

    void receive(Envelope envelope, int left) {
        Message message = new Message();
        message.setConversationType(envelope.type);
        message.setTargetId(envelope.targetId);
        message.setSenderUserId(envelope.fromUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setSentTime(envelope.sentTime);
        message.setReceivedTime(System.currentTimeMillis());
        message.setObjectName(envelope.objectName);
        Class<? extends MessageContent> type = messageTypes.get(envelope.objectName);
        if (type == null) return;
        try {
            message.setContent(type.getConstructor(byte[].class).newInstance((Object) envelope.data));
        } catch (ReflectiveOperationException e) {
            return;
        }
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if ((tag.flag() & MessageTag.ISPERSISTED) != 0) store(message);
        if (receiveMessageListener != null) receiveMessageListener.onReceived(message, left);
    }

    public synchronized Message getMessage(int messageId) {
        return messages.get(messageId);
    }

    public synchronized boolean setMessageSentStatus(int messageId, Message.SentStatus status) {
        Message message = messages.get(messageId);
        if (message == null) return false;
        message.setSentStatus(status);
        return true;
    }

    public synchronized boolean setMessageReceivedStatus(int messageId, Message.ReceivedStatus status) {
        Message message = messages.get(messageId);
        if (message == null) return false;
        message.setReceivedStatus(status);
        return true;
    }

    public synchronized long getSendTimeByMessageId(int messageId) {
        Message message = messages.get(messageId);
        return message == null ? 0L : message.getSentTime();
    }

    public synchronized boolean deleteMessages(int[] messageIds) {
        boolean deleted = false;
        for (int id : messageIds) deleted |= messages.remove(id) != null;
        return deleted;
    }

    private List<Message> conversation(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message message : messages.values()) {
            if (message.getConversationType() == type && targetId.equals(message.getTargetId())) list.add(message);
        }
        return list;
    }

    /** The newest count messages of a conversation, newest first. */
    public synchronized List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        List<Message> list = conversation(type, targetId);
        Collections.reverse(list);
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    /** Up to count messages older than oldestMessageId (all when it is -1), newest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        List<Message> older = new ArrayList<>();
        for (Message message : conversation(type, targetId)) {
            if (oldestMessageId < 0 || message.getMessageId() < oldestMessageId) older.add(0, message);
        }
        return new ArrayList<>(older.subList(0, Math.min(count, older.size())));
    }

    public synchronized int getConversationNotificationStatus(Conversation.ConversationType type, String targetId) {
        Integer status = notificationStatus.get(type.getValue() + ":" + targetId);
        return status == null ? Conversation.ConversationNotificationStatus.NOTIFY.getValue() : status;
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, int status, OperationCallback callback) {
        if (!isConnected()) {
            callback.onError(NOT_CONNECTED);
            return;
        }
        synchronized (this) {
            notificationStatus.put(type.getValue() + ":" + targetId, status);
        }
        callback.onSuccess();
    }

    /**
     * Always reports the initial quietStart and a zero quietSpanMinutes, as nothing in this class
     * changes them; the IM library reads the quiet hours kept on its server.
     */
    public void getNotificationQuietHours(GetNotificationQuietHoursCallback callback) {
        callback.onSuccess(quietStart, quietSpanMinutes);
    }

    /** Makes the local file reachable for the receiver; in process the local address serves. */
    public void uploadMedia(String localUri, IResultCallback<String> callback) {
        if (localUri == null) callback.onError(UNKNOWN);
        else callback.onSuccess(localUri);
    }

    public void createDiscussion(String name, List<String> userIds, IResultCallback<String> callback) {
        String id;
        synchronized (NativeClient.class) {
            if (currentUserId == null) {
                callback.onError(NOT_CONNECTED);
                return;
            }
            id = "discussion_" + (++sDiscussionCount);
            DiscussionRecord record = new DiscussionRecord(name, currentUserId);
            record.members.add(currentUserId);
            for (String userId : userIds) if (!record.members.contains(userId)) record.members.add(userId);
            sDiscussions.put(id, record);
        }
        callback.onSuccess(id);
    }

    public void getDiscussion(String discussionId, IResultCallback<Discussion> callback) {
        Discussion discussion = null;
        synchronized (NativeClient.class) {
            DiscussionRecord record = sDiscussions.get(discussionId);
            if (record != null) discussion = new Discussion(discussionId, record.name, record.creatorId, record.inviteOpen, record.members);
        }
        if (discussion == null) callback.onError(NOT_IN_DISCUSSION);
        else callback.onSuccess(discussion);
    }

    /** Changes a discussion the current user belongs to: 0 adds members, 1 removes one, 2 renames, 3 sets invite status. */
    private void changeDiscussion(String discussionId, int kind, Object value, OperationCallback callback) {
        synchronized (NativeClient.class) {
            DiscussionRecord record = sDiscussions.get(discussionId);
            if (record == null || !record.members.contains(currentUserId)) {
                callback.onError(NOT_IN_DISCUSSION);
                return;
            }
            if (kind == 0) {
                for (Object userId : (List) value) if (!record.members.contains(userId)) record.members.add((String) userId);
            } else if (kind == 1) {
                record.members.remove(value);
            } else if (kind == 2) {
                record.name = (String) value;
            } else {
                record.inviteOpen = (Integer) value == 0;
            }
        }
        callback.onSuccess();
    }

    public void addMemberToDiscussion(String discussionId, List<String> userIds, OperationCallback callback) {
        changeDiscussion(discussionId, 0, userIds, callback);
    }

    public void removeDiscussionMember(String discussionId, String userId, OperationCallback callback) {
        changeDiscussion(discussionId, 1, userId, callback);
    }

    public void quitDiscussion(String discussionId, OperationCallback callback) {
        changeDiscussion(discussionId, 1, currentUserId, callback);
    }

    public void setDiscussionName(String discussionId, String name, OperationCallback callback) {
        changeDiscussion(discussionId, 2, name, callback);
    }

    public void setDiscussionInviteStatus(String discussionId, int status, OperationCallback callback) {
        changeDiscussion(discussionId, 3, status, callback);
    }
}
