// Stand-in for the IM library's io.rong.imlib.LibHandlerStub: the IM service's IHandler over the
// NativeClient engine, here in the app's process. Engine results come back through the callback
// adapters of the tree (LibHandlerStub$N, *CallbackAdapter), posted on mCallbackHandler.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

public class LibHandlerStub extends IHandler.Stub {
    final Handler mCallbackHandler;
    String mCurrentUserId;
    final NativeClient mClient;

    public LibHandlerStub() {
        mCallbackHandler = new Handler(Looper.getMainLooper());
        mClient = new NativeClient();
    }

    @Override
    public void connect(String token, final IStringCallback callback) throws RemoteException {
        if (TextUtils.isEmpty(token)) {
            mCallbackHandler.post(new LibHandlerStub$2(this, callback));
            return;
        }
        mClient.connect(token, new NativeClient.IResultCallback<String>() {
            @Override
            public void onSuccess(final String userId) {
                mCurrentUserId = userId;
                mCallbackHandler.post(new Runnable() {
                    public void run() {
                        try {
                            callback.onComplete(userId);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                mCallbackHandler.post(new Runnable() {
                    public void run() {
                        try {
                            callback.onFailure(errorCode);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * isReceivePush is ignored in this stub; in the IM library it decides whether push
     * notifications keep arriving after the disconnect.
     */
    @Override
    public void disconnect(boolean isReceivePush) {
        mClient.disconnect();
        mCurrentUserId = null;
    }

    @Override
    public void setConnectionStatusListener(final IConnectionStatusListener listener) {
        mClient.setConnectionStatusListener(new NativeClient.ConnectionStatusListener() {
            public void onChanged(final int status) {
                mCallbackHandler.post(new Runnable() {
                    public void run() {
                        try {
                            listener.onChanged(status);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setOnReceiveMessageListener(final IOnReceiveMessageListener listener) {
        mClient.setReceiveMessageListener(new NativeClient.ReceiveMessageListener() {
            public void onReceived(final Message message, final int left) {
                mCallbackHandler.post(new Runnable() {
                    public void run() {
                        try {
                            listener.onReceived(message, left);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void registerMessageType(String className) throws RemoteException {
        try {
            mClient.registerMessageType(Class.forName(className).asSubclass(MessageContent.class));
        } catch (ClassNotFoundException e) {
            throw new RemoteException(e.getMessage());
        }
    }

    @Override
    public Message getMessage(int messageId) {
        return mClient.getMessage(messageId);
    }

    @Override
    public Message insertMessage(Message message) {
        return mClient.insertMessage(message);
    }

    @Override
    public Message sendMessage(final Message message, String pushContent, String pushData, final ILongSendMessageCallback callback) {
        final Message[] sent = new Message[1];
        sent[0] = mClient.sendMessage(message, pushContent, pushData, new NativeClient.OperationCallback() {
            public void onSuccess() {
                mCallbackHandler.post(new Runnable() {
                    public void run() {
                        try {
                            callback.onComplete(sent[0].getMessageId());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            public void onError(final int errorCode) {
                mCallbackHandler.post(new Runnable() {
                    public void run() {
                        try {
                            callback.onFailure(sent[0].getMessageId(), errorCode);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        return sent[0];
    }

    @Override
    public Message sendStatusMessage(Message message, final ILongCallback callback) {
        return sendMessage(message, null, null, new ILongSendMessageCallback.Stub() {
            public void onComplete(long messageId) throws RemoteException {
                callback.onComplete(messageId);
            }

            public void onFailure(long messageId, int errorCode) throws RemoteException {
                callback.onFailure(errorCode);
            }
        });
    }

    @Override
    public void uploadMedia(Message message, IUploadCallback callback) {
        MessageContent content = message.getContent();
        String uri = null;
        if (content instanceof ImageMessage) {
            uri = ((ImageMessage) content).getLocalUri() == null ? null : ((ImageMessage) content).getLocalUri().toString();
        } else if (content instanceof VoiceMessage) {
            uri = ((VoiceMessage) content).getUri() == null ? null : ((VoiceMessage) content).getUri().toString();
        }
        mClient.uploadMedia(uri, new UploadMediaCallbackAdapter(this, callback));
    }

    @Override
    public boolean setMessageSentStatus(int messageId, int sentStatus) {
        return mClient.setMessageSentStatus(messageId, Message.SentStatus.values()[sentStatus]);
    }

    @Override
    public boolean setMessageReceivedStatus(int messageId, int receivedStatus) {
        return mClient.setMessageReceivedStatus(messageId, new Message.ReceivedStatus(receivedStatus));
    }

    @Override
    public long getSendTimeByMessageId(int messageId) {
        return mClient.getSendTimeByMessageId(messageId);
    }

    @Override
    public List<Message> getNewestMessages(int conversationType, String targetId, int count) {
        return mClient.getLatestMessages(Conversation.ConversationType.setValue(conversationType), targetId, count);
    }

    @Override
    public List<Message> getOlderMessages(int conversationType, String targetId, int oldestMessageId, int count) {
        return mClient.getHistoryMessages(Conversation.ConversationType.setValue(conversationType), targetId, oldestMessageId, count);
    }

    @Override
    public boolean deleteMessage(int[] messageIds) {
        return mClient.deleteMessages(messageIds);
    }

    @Override
    public int getConversationNotificationStatus(int conversationType, String targetId) {
        return mClient.getConversationNotificationStatus(Conversation.ConversationType.setValue(conversationType), targetId);
    }

    @Override
    public void setConversationNotificationStatus(int conversationType, String targetId, int status, IOperationCallback callback) {
        mClient.setConversationNotificationStatus(Conversation.ConversationType.setValue(conversationType), targetId, status,
                new OperationRelayCallbackAdapter(this, callback));
    }

    @Override
    public void getNotificationQuietHours(IGetNotificationQuietHoursCallback callback) {
        mClient.getNotificationQuietHours(new QuietHoursCallbackAdapter(this, callback));
    }

    @Override
    public void createDiscussion(String name, List userIds, IResultCallback callback) {
        mClient.createDiscussion(name, userIds, new CreateDiscussionCallbackAdapter(this, callback, name, userIds));
    }

    @Override
    public void addMemberToDiscussion(String discussionId, List userIds, IOperationCallback callback) {
        mClient.addMemberToDiscussion(discussionId, userIds, new OperationCallbackAdapter(this, callback));
    }

    @Override
    public void removeDiscussionMember(String discussionId, String userId, IOperationCallback callback) {
        mClient.removeDiscussionMember(discussionId, userId, new OperationBridgeCallbackAdapter(this, callback));
    }

    @Override
    public void quitDiscussion(String discussionId, IOperationCallback callback) {
        mClient.quitDiscussion(discussionId, new OperationDispatcherCallbackAdapter(this, callback));
    }

    @Override
    public void getDiscussion(String discussionId, IResultCallback callback) {
        mClient.getDiscussion(discussionId, new DiscussionCallbackAdapter(this, callback));
    }

    @Override
    public void setDiscussionName(String discussionId, String name, IOperationCallback callback) {
        mClient.setDiscussionName(discussionId, name, new OperationForwarderCallbackAdapter(this, callback));
    }

    @Override
    public void setDiscussionInviteStatus(String discussionId, int status, IOperationCallback callback) {
        mClient.setDiscussionInviteStatus(discussionId, status, new OperationPosterCallbackAdapter(this, callback));
    }
}
