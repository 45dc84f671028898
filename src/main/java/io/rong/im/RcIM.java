/*
 * Gives the app one entry point over RongIMClient. init sets up the client and helper managers
 * once and builds the singleton. Most instance methods forward to the client through a wrapper
 * callback, which posts the outcome to the EventBus, updates a cache or sent status, and then
 * calls the caller's callback. Incoming messages and connection changes arrive through listeners
 * the constructor registers. Those listeners read the static listeners on every event, so the
 * static ones can be set before or after init.
 */
package io.rong.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.greenrobot.event.EventBus;
import io.rong.im.common.IMNotificationManager;
import io.rong.im.common.InfoManager;
import io.rong.im.common.ProviderFactory;
import io.rong.im.model.Event;
import io.rong.im.utils.AndroidEmoji;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

/**
 * IM 入口: 包装 RongIMClient, 把连接状态、收到的消息和发送结果发到 EventBus.
 */
public class RcIM {
    /**
     * Assigned only in init and never reset. SendContentStatusCallback reads its client directly,
     * so it depends on this being set.
     */
    static RcIM sInstance;
    /**
     * Read by ConnectionStatusRelay on each change; when null, only the bus gets the status.
     */
    static RongIMClient.ConnectionStatusListener sConnectionStatusListener;
    /**
     * Asked first about each incoming message in onReceived. Its answer decides the return value
     * for messages that are not persisted, and whether a notification is shown for those that are.
     */
    static RongIMClient.OnReceiveMessageListener sReceiveMessageListener;

    Context mContext;
    /**
     * Starts as RongIMClient.getInstance() and is replaced by the client that connect returns;
     * every other call goes through whichever client is current.
     */
    RongIMClient mClient;

    /**
     * Private, so init is the only place an instance is made; both listeners are registered
     * through RongIMClient's static setters.
     */
    private RcIM(Context context) {
        mContext = context;
        mClient = RongIMClient.getInstance();
        RongIMClient.setConnectionStatusListener(new ConnectionStatusRelay());
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                return RcIM.this.onReceived(message, left);
            }
        });
    }

    /**
     * Only the first call does anything; later calls, even with another context, return at once.
     * Only the application context is passed on. The helper managers are set up before the
     * constructor registers the listeners.
     */
    public static void init(Context context) {
        if (sInstance == null) {
            Context appContext = context.getApplicationContext();
            RongIMClient.init(appContext);
            AndroidEmoji.init(appContext);
            InfoManager.init(appContext);
            IMNotificationManager.getInstance().init(appContext);
            ProviderFactory.initInstance(appContext);
            sInstance = new RcIM(appContext);
        }
    }

    public static RcIM getInstance() {
        return sInstance;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        sConnectionStatusListener = listener;
    }

    /**
     * Read on every incoming message, so it can be swapped at any time; null makes every persisted
     * message count as unhandled.
     */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    public static void setOnReceivePushMessageListener(RongIMClient.OnReceivePushMessageListener listener) {
        RongIMClient.setOnReceivePushMessageListener(listener);
    }

    /**
     * A registered content class is posted by onReceived or AttachedMessageCallback only if it
     * also carries a MessageTag with ISPERSISTED set.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        RongIMClient.registerMessageType(type);
    }

    /**
     * The outside listener sees every message first. Persisted types are then posted; a message
     * the listener did not take and that another user sent also gets a notification.
     */
    boolean onReceived(Message message, int left) {
        // Short-circuits, so a null listener counts as not handled. The listener also runs for
        // types that are not persisted.
        boolean handledOutside = sReceiveMessageListener != null && sReceiveMessageListener.onReceived(message, left);
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        // A class with no MessageTag, or whose tag lacks ISPERSISTED, returns the listener's
        // answer (false without a listener) and gets neither an event nor a notification.
        if (tag == null || (tag.flag() & MessageTag.ISPERSISTED) == 0) {
            return handledOutside;
        }
        EventBus.getDefault().post(new Event.OnReceiveMessageEvent(message, left));
        // A message whose sender is the current user is posted but never notified.
        if (!handledOutside && !message.getSenderUserId().equals(mClient.getCurrentUserId())) {
            IMNotificationManager.getInstance().onReceiveMessageFromApp(message, false);
        }
        // Persisted messages always report true, even when the outer listener returned false.
        return true;
    }

    /**
     * The client that connect returns becomes mClient, so reconnect, disconnect and the send
     * methods use it from here on.
     */
    public void connect(String token, RongIMClient.ConnectCallback callback) {
        mClient = RongIMClient.connect(token, new ConnectCallbackWrapper(this, callback));
    }

    public void reconnect(RongIMClient.ConnectCallback callback) {
        mClient.reconnect(new ConnectCallbackWrapper(this, callback));
    }

    public void disconnect() {
        mClient.disconnect();
    }

    public void logout() {
        mClient.logout();
    }

    public boolean isConnected() {
        return mClient.getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return mClient.getCurrentConnectionStatus();
    }

    public String getCurrentUserId() {
        return mClient.getCurrentUserId();
    }

    public void clearNotifications() {
        IMNotificationManager.getInstance().onRemoveNotification();
    }

    /**
     * Opens rong://&lt;package&gt;/conversation/private?targetId=..&amp;title=.., with each extra as
     * one more query parameter.
     */
    public void startPrivateChat(Context context, String targetId, String title, Map<String, String> extras) {
        // appendQueryParameter encodes each value, so a title containing spaces or & stays a
        // single parameter.
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title);
        // Extras follow targetId and title in the map's iteration order. A key equal to one of
        // those adds a second parameter rather than replacing it.
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        // An activity started from a non-Activity context, such as the application, requires
        // NEW_TASK; an Activity context keeps the chat in its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The shared result links the two wrappers: AttachedMessageCallback stores the message in it,
     * and SendMessageStatusCallback gets the same holder. The attach wrapper is given null as its
     * result callback, so this overload returns no message to the caller.
     */
    public void sendMessage(Message message, String pushContent, String pushData, RongIMClient.SendMessageCallback callback) {
        RongIMClient.ResultCallback.Result<Message> result = new RongIMClient.ResultCallback.Result<>();
        mClient.sendMessage(message, pushContent, pushData, new SendMessageStatusCallback(this, result, callback), new AttachedMessageCallback(this, result, null));
    }

    public void sendMessage(Message message, String pushContent, String pushData, RongIMClient.SendMessageCallback callback,
                            RongIMClient.ResultCallback<Message> resultCallback) {
        RongIMClient.ResultCallback.Result<Message> result = new RongIMClient.ResultCallback.Result<>();
        // Same pairing as above, but through SentStatusUpdater and SendResultCallback, with the
        // caller's resultCallback passed on.
        mClient.sendMessage(message, pushContent, pushData, new SentStatusUpdater(this, result, callback), new SendResultCallback(this, result, resultCallback));
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent, String pushData,
                            RongIMClient.SendMessageCallback callback, RongIMClient.ResultCallback<Message> resultCallback) {
        RongIMClient.ResultCallback.Result<Message> result = new RongIMClient.ResultCallback.Result<>();
        // SendContentStatusCallback reads the message from the shared result. If result.t is still
        // null when success arrives, that success is dropped.
        mClient.sendMessage(type, targetId, content, pushContent, pushData, new SendContentStatusCallback(this, result, callback), new SendResultCallback(this, result, resultCallback));
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, RongIMClient.SendImageMessageCallback callback) {
        RongIMClient.ResultCallback.Result<Event.OnReceiveMessageProgressEvent> result = new RongIMClient.ResultCallback.Result<>();
        result.t = new Event.OnReceiveMessageProgressEvent();
        // Each image send gets its own holder, with a fresh progress event, for
        // SendImageMessageCallbackWrapper.
        mClient.sendImageMessage(message, pushContent, pushData, new SendImageMessageCallbackWrapper(this, callback, result));
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent, String pushData,
                                 RongIMClient.SendImageMessageCallback callback) {
        RongIMClient.ResultCallback.Result<Event.OnReceiveMessageProgressEvent> result = new RongIMClient.ResultCallback.Result<>();
        // Filling result.t matters here: SendImageCallbackWrapper posts progress only when it is
        // set, and it reuses this one event object for every report.
        result.t = new Event.OnReceiveMessageProgressEvent();
        mClient.sendImageMessage(Message.obtain(targetId, type, content), pushContent, pushData, new SendImageCallbackWrapper(this, callback, result));
    }

    public void sendImageMessage(Message message, String pushContent, String pushData,
                                 RongIMClient.SendImageMessageWithUploadListenerCallback callback) {
        RongIMClient.ResultCallback.Result<Event.OnReceiveMessageProgressEvent> result = new RongIMClient.ResultCallback.Result<>();
        result.t = new Event.OnReceiveMessageProgressEvent();
        mClient.sendImageMessage(message, pushContent, pushData, new SendImageWithUploadListenerCallback(this, callback, result));
    }

    /**
     * Stores the outcome of a send: SENT when errorCode is null, else FAILED; the stored status
     * change is posted as a MessageSentStatusEvent.
     */
    public void filterSentMessage(Message message, RongIMClient.ErrorCode errorCode) {
        if (message == null || message.getMessageId() <= 0) {
            return;
        }
        // Any non-null code, whatever its value, counts as FAILED.
        Message.SentStatus status = errorCode == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED;
        setMessageSentStatus(message.getMessageId(), status, null);
    }

    public void setMessageSentStatus(int messageId, Message.SentStatus sentStatus, RongIMClient.ResultCallback<Boolean> callback) {
        // SentStatusCallback is also given the id and the status, because the client reports back
        // only a Boolean.
        mClient.setMessageSentStatus(messageId, sentStatus, new SentStatusCallback(this, callback, messageId, sentStatus));
    }

    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content,
                              RongIMClient.ResultCallback<Message> callback) {
        mClient.insertMessage(type, targetId, senderUserId, content, new MessagePostCallback(this, callback));
    }

    /**
     * Posts the stored message with that id.
     */
    public void getMessage(int messageId) {
        // Errors are dropped and the caller gets no callback, so a result arrives only as a posted
        // Message.
        mClient.getMessage(messageId, new MessageEventPoster(this));
    }

    /**
     * Deletes the stored messages, then posts their ids so that the list drops them.
     */
    public void deleteMessages(final int[] messageIds) {
        // The event carries the same array that was passed in, and it is posted whatever the
        // Boolean says. On error nothing is posted.
        mClient.deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean deleted) {
                EventBus.getDefault().post(new Event.MessageDeleteEvent(messageIds));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        // Passed straight through: no wrapper, no event, no cache.
        mClient.getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  RongIMClient.ResultCallback<List<Message>> callback) {
        mClient.getLatestMessages(type, targetId, count, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        mClient.getConversationNotificationStatus(type, targetId, new NotificationStatusCallback(this, targetId, type, callback));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        mClient.setConversationNotificationStatus(type, targetId, status, new NotificationStatusPoster(this, callback, targetId, type, status));
    }

    public void setDiscussionName(String discussionId, String name, RongIMClient.OperationCallback callback) {
        mClient.setDiscussionName(discussionId, name, new DiscussionNameCallback(this, callback, discussionId, name));
    }

    public void createDiscussion(String name, List<String> userIds, RongIMClient.CreateDiscussionCallback callback) {
        // The name and ids are kept for the event, since the client's success reports only the new
        // id.
        mClient.createDiscussion(name, userIds, new CreateDiscussionCallbackWrapper(this, name, userIds, callback));
    }

    public void addMemberToDiscussion(String discussionId, List<String> userIds, RongIMClient.OperationCallback callback) {
        mClient.addMemberToDiscussion(discussionId, userIds, new AddDiscussionMemberCallback(this, discussionId, userIds, callback));
    }

    public void removeMemberFromDiscussion(String discussionId, String userId, RongIMClient.OperationCallback callback) {
        mClient.removeMemberFromDiscussion(discussionId, userId, new RemoveDiscussionMemberCallback(this, discussionId, userId, callback));
    }

    public void quitDiscussion(String discussionId, RongIMClient.OperationCallback callback) {
        mClient.quitDiscussion(discussionId, new QuitDiscussionCallback(this, discussionId, callback));
    }

    public void setDiscussionInviteStatus(String discussionId, RongIMClient.DiscussionInviteStatus status, RongIMClient.OperationCallback callback) {
        mClient.setDiscussionInviteStatus(discussionId, status, new DiscussionInviteStatusCallback(this, discussionId, status, callback));
    }
}
