// Stand-in for the IM library's io.rong.imlib.IHandler: the interface of the IM service that
// RongIMClient talks to (here LibHandlerStub, in the same process).
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import io.rong.imlib.model.Message;

import java.util.List;

public interface IHandler extends IInterface {
    void connect(String token, IStringCallback callback) throws RemoteException;

    void disconnect(boolean isReceivePush) throws RemoteException;

    void setConnectionStatusListener(IConnectionStatusListener listener) throws RemoteException;

    void setOnReceiveMessageListener(IOnReceiveMessageListener listener) throws RemoteException;

    void registerMessageType(String className) throws RemoteException;

    Message getMessage(int messageId) throws RemoteException;

    Message insertMessage(Message message) throws RemoteException;

    Message sendMessage(Message message, String pushContent, String pushData, ILongSendMessageCallback callback) throws RemoteException;

    Message sendStatusMessage(Message message, ILongCallback callback) throws RemoteException;

    void uploadMedia(Message message, IUploadCallback callback) throws RemoteException;

    boolean setMessageSentStatus(int messageId, int sentStatus) throws RemoteException;

    boolean setMessageReceivedStatus(int messageId, int receivedStatus) throws RemoteException;

    long getSendTimeByMessageId(int messageId) throws RemoteException;

    List<Message> getNewestMessages(int conversationType, String targetId, int count) throws RemoteException;

    List<Message> getOlderMessages(int conversationType, String targetId, int oldestMessageId, int count) throws RemoteException;

    boolean deleteMessage(int[] messageIds) throws RemoteException;

    int getConversationNotificationStatus(int conversationType, String targetId) throws RemoteException;

    void setConversationNotificationStatus(int conversationType, String targetId, int status, IOperationCallback callback) throws RemoteException;

    void getNotificationQuietHours(IGetNotificationQuietHoursCallback callback) throws RemoteException;

    void createDiscussion(String name, List userIds, IResultCallback callback) throws RemoteException;

    void addMemberToDiscussion(String discussionId, List userIds, IOperationCallback callback) throws RemoteException;

    void removeDiscussionMember(String discussionId, String userId, IOperationCallback callback) throws RemoteException;

    void quitDiscussion(String discussionId, IOperationCallback callback) throws RemoteException;

    void getDiscussion(String discussionId, IResultCallback callback) throws RemoteException;

    void setDiscussionName(String discussionId, String name, IOperationCallback callback) throws RemoteException;

    void setDiscussionInviteStatus(String discussionId, int status, IOperationCallback callback) throws RemoteException;

    /**
     * An AIDL-generated Stub also attaches a descriptor and has asInterface and onTransact, which
     * let another process call it; this one has none of them, so it serves only calls made in the
     * same process.
     */
    abstract class Stub extends Binder implements IHandler {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
