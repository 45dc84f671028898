/*
 * Sends a message through the remote handler on a worker thread, with two separate feedback
 * channels. The handler immediately returns a stored copy, which goes to resultCallback. The final
 * delivery outcome arrives later through an ILongSendMessageCallback stub and goes to the
 * SendMessageCallback. A successful delivery resets the client's reconnect count, and a failure
 * whose code is in RongIMClient.reconnectList schedules a reconnect on the shared handler.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.common.RLog;
import io.rong.imlib.model.Message;

class SendMessageTask implements Runnable {
    final RongIMClient client;
    final RongIMClient.SendMessageCallback callback;
    final Message message;
    final String pushContent;
    final String pushData;
    final RongIMClient.ResultCallback resultCallback;

    SendMessageTask(RongIMClient client, RongIMClient.SendMessageCallback callback, Message message, String pushContent, String pushData, RongIMClient.ResultCallback resultCallback) {
        this.client = client;
        this.callback = callback;
        this.message = message;
        this.pushContent = pushContent;
        this.pushData = pushData;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        if (this.client.mLibHandler == null) {
            if (this.callback != null) {
                // With no handler, only the delivery callback hears IPC_DISCONNECT. A
                // RemoteException further down reaches only resultCallback.
                this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
            }
        } else {
            try {
                RLog.d(this, "sendMessage", this.client.mLibHandler.toString());
                Message sentMessage = this.client.mLibHandler.sendMessage(this.message, this.pushContent, this.pushData, new ILongSendMessageCallback.Stub() {
                    public void onComplete(long messageId) throws RemoteException {
                        if (callback != null) {
                            // Message ids come back as long and are narrowed to int. For example,
                            // 2147483648 would arrive as -2147483648.
                            callback.onCallback((int) messageId);
                        }

                        // Every successful delivery sets client.mReconnectCount back to zero.
                        client.mReconnectCount = 0;
                    }

                    public void onFailure(long messageId, int errorCode) throws RemoteException {
                        if (callback != null) {
                            callback.onFail(((int) messageId), RongIMClient.ErrorCode.valueOf(errorCode));
                        }

                        // Errors in the reconnect list schedule a fresh reconnect attempt
                        if (RongIMClient.reconnectList.contains(errorCode)) {
                            // Any pending reconnect is cancelled first, so at most one reconnect
                            // is queued from here. For example, three quick failures leave a
                            // single attempt, due one second after the last failure.
                            if (client.mReconnectRunnable != null) {
                                RongIMClient.mHandler.removeCallbacks(client.mReconnectRunnable);
                                client.mReconnectRunnable = null;
                            }

                            client.mReconnectRunnable = client.new ReconnectRunnable();
                            RongIMClient.mHandler.postDelayed(client.mReconnectRunnable, 1000L);
                        }

                    }
                });
                // The id from the service's copy is written onto the caller's message object, so
                // that object matches the stored message.
                this.message.setMessageId(sentMessage.getMessageId());
                if (this.resultCallback != null) {
                    this.resultCallback.onCallback(sentMessage);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                if (this.resultCallback != null) {
                    this.resultCallback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
                }
            }
        }

    }
}
