/*
 * Lets a thread block until a status message send returns. onSuccess fills the shared Result, and
 * both outcomes count the latch down to release the waiter.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.concurrent.CountDownLatch;

class SendStatusMessageSyncCallback extends RongIMClient.SyncCallback<Message> {
    final RongIMClient client;
    final RongIMClient.ResultCallback.Result result;
    final CountDownLatch latch;

    SendStatusMessageSyncCallback(RongIMClient client, RongIMClient.ResultCallback.Result result, CountDownLatch latch) {
        super();
        this.client = client;
        this.result = result;
        this.latch = latch;
    }

    public void onSuccess(Message message) {
        this.result.t = message;
        this.latch.countDown();
    }

    /**
     * Failure leaves Result.t untouched and discards the error code.
     */
    public void onError(RongIMClient.ErrorCode e) {
        this.latch.countDown();
    }
}
