/*
 * Lets a thread block until a message insert finishes. onSuccess places the stored message in the
 * shared Result, and both outcomes count the latch down.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.concurrent.CountDownLatch;

class InsertMessageSyncCallback extends RongIMClient.SyncCallback<Message> {
    final RongIMClient client;
    final RongIMClient.ResultCallback.Result result;
    final CountDownLatch latch;

    InsertMessageSyncCallback(RongIMClient client, RongIMClient.ResultCallback.Result result, CountDownLatch latch) {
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
     * Failure leaves Result.t as it was and discards the error code.
     */
    public void onError(RongIMClient.ErrorCode e) {
        this.latch.countDown();
    }
}
