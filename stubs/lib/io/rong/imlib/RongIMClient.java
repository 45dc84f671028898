// Stand-in for the IM library's io.rong.imlib.RongIMClient: the app's IM client. Each call runs
// as one of the tree's *Task runnables (or a short one here) on the work handler against
// mLibHandler (a LibHandlerStub over the NativeClient engine); results reach the callbacks on the
// main thread. All of it runs on the main looper.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.notification.PushNotificationManager;
import io.rong.push.PushContext;

import java.util.Arrays;
import java.util.List;

/**
 * A singleton client built by init, which must run before connect, getInstance or
 * registerMessageType, since these read sInstance. Each public call posts a task to mWorkHandler.
 * The task calls the engine handler with a callback stub, and the stub's onCallback or onFail
 * posts onSuccess or onError to mHandler. SyncCallback instead answers on the thread that reports
 * the result. setStatus is the only writer of mConnectionStatus: it ignores repeats, clears
 * mCurrentUserId for any status other than CONNECTED, and tells the static listener. Image sends
 * run in order through store, upload and send, sharing one Result holder.
 */
public class RongIMClient {
    static RongIMClient sInstance;
    static Handler mHandler;
    static List<Integer> reconnectList = Arrays.asList(ErrorCode.RC_NET_UNAVAILABLE.getValue(),
            ErrorCode.RC_SOCKET_DISCONNECTED.getValue(), ErrorCode.RC_SOCKET_NOT_CREATED.getValue(),
            ErrorCode.RC_MSG_RESP_TIMEOUT.getValue(), ErrorCode.RC_HTTP_SEND_FAIL.getValue(),
            ErrorCode.RC_HTTP_RECV_FAIL.getValue(), ErrorCode.RC_HTTP_REQ_TIMEOUT.getValue());
    static ConnectionStatusListener sConnectionStatusListener;
    static OnReceiveMessageListener sReceiveMessageListener;
    static OnReceivePushMessageListener sPushMessageListener;

    IHandler mLibHandler;
    String mCurrentUserId;
    int mReconnectCount;
    Runnable mReconnectRunnable;
    String mToken;
    Handler mWorkHandler;
    ConnectionStatusListener.ConnectionStatus mConnectionStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    RongIMClient(Context context) {
        mHandler = new Handler(Looper.getMainLooper());
        // Both handlers use the main looper here, so posted work runs later on the main thread and
        // never in parallel with it; the IM library's client gives its work handler a background
        // thread of its own.
        mWorkHandler = new Handler(Looper.getMainLooper());
        mLibHandler = new LibHandlerStub();
        PushNotificationManager.getInstance().init(context);
        try {
            mLibHandler.setOnReceiveMessageListener(new IOnReceiveMessageListener.Stub() {
                public boolean onReceived(Message message, int left) {
                    return sReceiveMessageListener != null && sReceiveMessageListener.onReceived(message, left);
                }
            });
            mLibHandler.setConnectionStatusListener(new IConnectionStatusListener.Stub() {
                public void onChanged(int status) {
                    setStatus(status == NativeClient.STATUS_CONNECTED ? ConnectionStatusListener.ConnectionStatus.CONNECTED
                            : status == NativeClient.STATUS_KICKED_OFFLINE ? ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT
                            : ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                }
            });
        } catch (RemoteException e) {
            mLibHandler = null;
        }
    }

    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new RongIMClient(context.getApplicationContext());
            // the library starts the app's push client: it syncs the version or connects
            PushContext.getInstance().init(context.getApplicationContext());
        }
    }

    public static RongIMClient getInstance() {
        return sInstance;
    }

    void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (status == mConnectionStatus) return;
        mConnectionStatus = status;
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) mCurrentUserId = null;
        if (sConnectionStatusListener != null) sConnectionStatusListener.onChanged(status);
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = sInstance;
        client.mToken = token;
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        client.mWorkHandler.post(new Runnable() {
            public void run() {
                try {
                    client.mLibHandler.connect(token, new IStringCallback.Stub() {
                        public void onComplete(String userId) {
                            client.mCurrentUserId = userId;
                            client.mReconnectCount = 0;
                            client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                            if (callback != null) callback.onCallback(userId);
                        }

                        public void onFailure(int errorCode) {
                            client.setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                            if (callback == null) return;
                            if (errorCode == NativeClient.TOKEN_INCORRECT) {
                                mHandler.post(new Runnable() {
                                    public void run() {
                                        callback.onTokenIncorrect();
                                    }
                                });
                            } else {
                                callback.onFail(errorCode);
                            }
                        }
                    });
                } catch (RemoteException e) {
                    if (callback != null) callback.onFail(ErrorCode.IPC_DISCONNECT);
                }
            }
        });
        return client;
    }

    public void reconnect(ConnectCallback callback) {
        mReconnectCount++;
        connect(mToken, callback);
    }

    public void disconnect() {
        disconnect(true);
    }

    public void disconnect(boolean isReceivePush) {
        try {
            mLibHandler.disconnect(isReceivePush);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void logout() {
        mToken = null;
        disconnect(false);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return mConnectionStatus;
    }

    public String getCurrentUserId() {
        return mCurrentUserId;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sConnectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    public static void setOnReceivePushMessageListener(OnReceivePushMessageListener listener) {
        sPushMessageListener = listener;
    }

    public static OnReceivePushMessageListener getOnReceivePushMessageListener() {
        return sPushMessageListener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no MessageTag");
        }
        try {
            sInstance.mLibHandler.registerMessageType(type.getName());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void sendMessage(Message message, String pushContent, String pushData, SendMessageCallback callback, ResultCallback<Message> resultCallback) {
        mWorkHandler.post(new SendMessageTask(this, callback, message, pushContent, pushData, resultCallback));
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent, String pushData,
                            SendMessageCallback callback, ResultCallback<Message> resultCallback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback, resultCallback);
    }

    public void sendStatusMessage(Message message, SendMessageCallback callback, ResultCallback<Message> resultCallback) {
        mWorkHandler.post(new SendStatusMessageTask(this, callback, message, resultCallback));
    }

    /**
     * Stores the image message (SENDING), uploads it, then sends it; the tree's
     * UploadImageResultCallback, SendImageUploadCallback and SendImageSentStatusCallback do the steps.
     */
    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        ResultCallback.Result<Message> result = new ResultCallback.Result<>();
        SendMessageCallback sentStatusCallback = new SendImageSentStatusCallback(this, result, callback);
        UploadMediaCallback uploadCallback = new SendImageUploadCallback(this, callback, pushContent, pushData, sentStatusCallback, result);
        mWorkHandler.post(new InsertMessageTask(this, message.getTargetId(), message.getConversationType(), message.getContent(), null,
                new UploadImageResultCallback(this, result, callback, uploadCallback)));
    }

    /**
     * Stores the image message (SENDING) and hands it to the caller with a listener; the caller
     * uploads the image and reports through the listener, whose success sends the message.
     */
    public void sendImageMessage(final Message message, final String pushContent, final String pushData, final SendImageMessageWithUploadListenerCallback callback) {
        mWorkHandler.post(new InsertMessageTask(this, message.getTargetId(), message.getConversationType(), message.getContent(), null,
                new ResultCallback<Message>() {
                    public void onSuccess(Message stored) {
                        stored.setSentStatus(Message.SentStatus.SENDING);
                        setMessageSentStatus(stored.getMessageId(), Message.SentStatus.SENDING, null);
                        callback.onAttached(stored, new uploadImageStatusListener(stored, pushContent, pushData, callback));
                    }

                    public void onError(ErrorCode e) {
                        callback.onError(message, e);
                    }
                }));
    }

    public void uploadMedia(final Message message, final UploadMediaCallback callback) {
        mWorkHandler.post(new Runnable() {
            public void run() {
                try {
                    mLibHandler.uploadMedia(message, new IUploadCallback.Stub() {
                        public void onProgress(int progress) {
                            callback.onProgressCallback(message, progress);
                        }

                        public void onComplete(String uri) {
                            if (message.getContent() instanceof ImageMessage) {
                                ((ImageMessage) message.getContent()).setRemoteUri(Uri.parse(uri));
                            }
                            callback.onCallback(message);
                        }

                        public void onFailure(int errorCode) {
                            callback.onFail(message, ErrorCode.valueOf(errorCode));
                        }
                    });
                } catch (RemoteException e) {
                    callback.onFail(message, ErrorCode.IPC_DISCONNECT);
                }
            }
        });
    }

    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content, ResultCallback<Message> callback) {
        mWorkHandler.post(new InsertMessageTask(this, targetId, type, content, senderUserId, callback));
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        mWorkHandler.post(new GetMessageTask(this, callback, messageId));
    }

    public void setMessageSentStatus(final int messageId, final Message.SentStatus status, final ResultCallback<Boolean> callback) {
        mWorkHandler.post(new Runnable() {
            public void run() {
                try {
                    boolean done = mLibHandler.setMessageSentStatus(messageId, status.ordinal());
                    if (callback != null) callback.onCallback(done);
                } catch (RemoteException e) {
                    if (callback != null) callback.onFail(ErrorCode.IPC_DISCONNECT);
                }
            }
        });
    }

    public void setMessageReceivedStatus(final int messageId, final Message.ReceivedStatus status, final ResultCallback<Boolean> callback) {
        mWorkHandler.post(new Runnable() {
            public void run() {
                try {
                    boolean done = mLibHandler.setMessageReceivedStatus(messageId, status.getFlag());
                    if (callback != null) callback.onCallback(done);
                } catch (RemoteException e) {
                    if (callback != null) callback.onFail(ErrorCode.IPC_DISCONNECT);
                }
            }
        });
    }

    public long getSendTimeByMessageId(int messageId) {
        try {
            return mLibHandler.getSendTimeByMessageId(messageId);
        } catch (RemoteException e) {
            return 0L;
        }
    }

    public void deleteMessages(final int[] messageIds, final ResultCallback<Boolean> callback) {
        mWorkHandler.post(new Runnable() {
            public void run() {
                try {
                    boolean deleted = mLibHandler.deleteMessage(messageIds);
                    if (callback != null) callback.onCallback(deleted);
                } catch (RemoteException e) {
                    if (callback != null) callback.onFail(ErrorCode.IPC_DISCONNECT);
                }
            }
        });
    }

    /** The newest count messages of a conversation, newest first. */
    public void getLatestMessages(final Conversation.ConversationType type, final String targetId, final int count, final ResultCallback<List<Message>> callback) {
        mWorkHandler.post(new Runnable() {
            public void run() {
                try {
                    callback.onCallback(mLibHandler.getNewestMessages(type.getValue(), targetId, count));
                } catch (RemoteException e) {
                    callback.onFail(ErrorCode.IPC_DISCONNECT);
                }
            }
        });
    }

    /** Up to count messages older than oldestMessageId (-1: from the newest), newest first. */
    public void getHistoryMessages(final Conversation.ConversationType type, final String targetId, final int oldestMessageId, final int count,
                                   final ResultCallback<List<Message>> callback) {
        mWorkHandler.post(new Runnable() {
            public void run() {
                try {
                    callback.onCallback(mLibHandler.getOlderMessages(type.getValue(), targetId, oldestMessageId, count));
                } catch (RemoteException e) {
                    callback.onFail(ErrorCode.IPC_DISCONNECT);
                }
            }
        });
    }

    public void getConversationNotificationStatus(final Conversation.ConversationType type, final String targetId,
                                                  final ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        mWorkHandler.post(new Runnable() {
            public void run() {
                try {
                    callback.onCallback(Conversation.ConversationNotificationStatus.setValue(
                            mLibHandler.getConversationNotificationStatus(type.getValue(), targetId)));
                } catch (RemoteException e) {
                    callback.onFail(ErrorCode.IPC_DISCONNECT);
                }
            }
        });
    }

    public void setConversationNotificationStatus(final Conversation.ConversationType type, final String targetId,
                                                  final Conversation.ConversationNotificationStatus status,
                                                  final ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        mWorkHandler.post(new Runnable() {
            public void run() {
                try {
                    mLibHandler.setConversationNotificationStatus(type.getValue(), targetId, status.getValue(), new IOperationCallback.Stub() {
                        public void onComplete() {
                            if (callback != null) callback.onCallback(status);
                        }

                        public void onFailure(int errorCode) {
                            if (callback != null) callback.onFail(errorCode);
                        }
                    });
                } catch (RemoteException e) {
                    if (callback != null) callback.onFail(ErrorCode.IPC_DISCONNECT);
                }
            }
        });
    }

    public void createDiscussion(String name, List<String> userIds, CreateDiscussionCallback callback) {
        mWorkHandler.post(new CreateDiscussionTask(this, callback, name, userIds));
    }

    public void addMemberToDiscussion(String discussionId, List<String> userIds, OperationCallback callback) {
        mWorkHandler.post(new AddDiscussionMemberTask(this, callback, discussionId, userIds));
    }

    public void removeMemberFromDiscussion(String discussionId, String userId, OperationCallback callback) {
        mWorkHandler.post(new RemoveDiscussionMemberTask(this, callback, discussionId, userId));
    }

    public void quitDiscussion(String discussionId, OperationCallback callback) {
        mWorkHandler.post(new QuitDiscussionTask(this, callback, discussionId));
    }

    public void setDiscussionName(final String discussionId, final String name, final OperationCallback callback) {
        mWorkHandler.post(new OperationTask(callback) {
            void call(IOperationCallback remote) throws RemoteException {
                mLibHandler.setDiscussionName(discussionId, name, remote);
            }
        });
    }

    public void setDiscussionInviteStatus(final String discussionId, final DiscussionInviteStatus status, final OperationCallback callback) {
        mWorkHandler.post(new OperationTask(callback) {
            void call(IOperationCallback remote) throws RemoteException {
                mLibHandler.setDiscussionInviteStatus(discussionId, status.getValue(), remote);
            }
        });
    }

    /** Runs one handler operation and reports it to an OperationCallback. */
    abstract class OperationTask implements Runnable {
        final OperationCallback callback;

        OperationTask(OperationCallback callback) {
            this.callback = callback;
        }

        abstract void call(IOperationCallback remote) throws RemoteException;

        public void run() {
            try {
                call(new IOperationCallback.Stub() {
                    public void onComplete() {
                        if (callback != null) callback.onCallback();
                    }

                    public void onFailure(int errorCode) {
                        if (callback != null) callback.onFail(errorCode);
                    }
                });
            } catch (RemoteException e) {
                if (callback != null) callback.onFail(ErrorCode.IPC_DISCONNECT);
            }
        }
    }

    /** Connects again with the last token after a send failed for a network reason. */
    class ReconnectRunnable implements Runnable {
        public void run() {
            mReconnectRunnable = null;
            if (mToken != null && mConnectionStatus != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                reconnect(null);
            }
        }
    }

    /** Given to the caller of an image send that uploads the image itself. */
    public class uploadImageStatusListener {
        final Message message;
        final String pushContent;
        final String pushData;
        final SendImageMessageWithUploadListenerCallback callback;

        uploadImageStatusListener(Message message, String pushContent, String pushData, SendImageMessageWithUploadListenerCallback callback) {
            this.message = message;
            this.pushContent = pushContent;
            this.pushData = pushData;
            this.callback = callback;
        }

        public void update(int progress) {
            callback.onProgress(message, progress);
        }

        public void success(Uri remoteUri) {
            ((ImageMessage) message.getContent()).setRemoteUri(remoteUri);
            sendMessage(message, pushContent, pushData, new SendMessageCallback() {
                public void onSuccess(Integer messageId) {
                    message.setSentStatus(Message.SentStatus.SENT);
                    callback.onSuccess(message);
                }

                public void onError(Integer messageId, ErrorCode e) {
                    message.setSentStatus(Message.SentStatus.FAILED);
                    callback.onError(message, e);
                }
            }, null);
        }

        public void error() {
            message.setSentStatus(Message.SentStatus.FAILED);
            setMessageSentStatus(message.getMessageId(), Message.SentStatus.FAILED, null);
            callback.onError(message, ErrorCode.RC_HTTP_SEND_FAIL);
        }
    }

    public enum ErrorCode {
        IPC_DISCONNECT(-2), UNKNOWN(-1), NOT_IN_DISCUSSION(21406), RC_CONN_NOT_AUTHRORIZED(30001),
        RC_NET_UNAVAILABLE(30002), RC_MSG_RESP_TIMEOUT(30003), RC_HTTP_SEND_FAIL(30004),
        RC_HTTP_REQ_TIMEOUT(30005), RC_HTTP_RECV_FAIL(30006), RC_SOCKET_NOT_CREATED(30010),
        RC_SOCKET_DISCONNECTED(30011), RC_CONN_USER_OR_PASSWD_ERROR(31004);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode e : values()) {
                if (e.code == code) return e;
            }
            return UNKNOWN;
        }
    }

    public enum DiscussionInviteStatus {
        OPENED(0), CLOSED(1);

        private final int value;

        DiscussionInviteStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnReceivePushMessageListener {
        boolean onReceivePushMessage(io.rong.notification.PushNotificationMessage message);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);

        public void onCallback(final T t) {
            mHandler.post(new Runnable() {
                public void run() {
                    onSuccess(t);
                }
            });
        }

        public void onFail(int errorCode) {
            onFail(ErrorCode.valueOf(errorCode));
        }

        public void onFail(final ErrorCode e) {
            mHandler.post(new Runnable() {
                public void run() {
                    onError(e);
                }
            });
        }

        public static class Result<T> {
            public T t;
        }
    }

    /** A ResultCallback answered on the calling thread, for the blocking forms of the calls. */
    public abstract static class SyncCallback<T> extends ResultCallback<T> {
        @Override
        public void onCallback(T t) {
            onSuccess(t);
        }

        @Override
        public void onFail(ErrorCode e) {
            onError(e);
        }
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class CreateDiscussionCallback extends ResultCallback<String> {
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode e);

        public void onCallback() {
            mHandler.post(new Runnable() {
                public void run() {
                    onSuccess();
                }
            });
        }

        public void onFail(int errorCode) {
            onFail(ErrorCode.valueOf(errorCode));
        }

        public void onFail(final ErrorCode e) {
            mHandler.post(new Runnable() {
                public void run() {
                    onError(e);
                }
            });
        }
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode e);

        public void onCallback(final int messageId) {
            mHandler.post(new Runnable() {
                public void run() {
                    onSuccess(messageId);
                }
            });
        }

        public void onFail(final int messageId, final ErrorCode e) {
            mHandler.post(new Runnable() {
                public void run() {
                    onError(messageId, e);
                }
            });
        }

        public void onFail(ErrorCode e) {
            onFail(-1, e);
        }
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onProgress(Message message, int progress);

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, ErrorCode e);

        public void onAttachedCallback(final Message message) {
            mHandler.post(new Runnable() {
                public void run() {
                    onAttached(message);
                }
            });
        }

        public void onProgressCallback(final Message message, final int progress) {
            mHandler.post(new Runnable() {
                public void run() {
                    onProgress(message, progress);
                }
            });
        }

        public void onFail(final Message message, final ErrorCode e) {
            mHandler.post(new Runnable() {
                public void run() {
                    onError(message, e);
                }
            });
        }

        public void onFail(ErrorCode e) {
            onFail(null, e);
        }
    }

    public abstract static class SendImageMessageWithUploadListenerCallback {
        public abstract void onAttached(Message message, uploadImageStatusListener listener);

        public abstract void onProgress(Message message, int progress);

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, ErrorCode e);
    }

    public abstract static class UploadMediaCallback {
        public abstract void onProgress(Message message, int progress);

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, ErrorCode e);

        public void onProgressCallback(final Message message, final int progress) {
            mHandler.post(new Runnable() {
                public void run() {
                    onProgress(message, progress);
                }
            });
        }

        public void onCallback(final Message message) {
            mHandler.post(new Runnable() {
                public void run() {
                    onSuccess(message);
                }
            });
        }

        public void onFail(final Message message, final ErrorCode e) {
            mHandler.post(new Runnable() {
                public void run() {
                    onError(message, e);
                }
            });
        }
    }
}
