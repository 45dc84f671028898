/*
 * Lets a thread block on a single-message lookup. onSuccess stores the message in the shared
 * Result, and both outcomes count the latch down so the waiting thread is released.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.concurrent.CountDownLatch;

class GetMessageSyncCallback extends RongIMClient.SyncCallback<Message> {
    final RongIMClient client;
    final RongIMClient.ResultCallback.Result result;
    final CountDownLatch latch;

    GetMessageSyncCallback(RongIMClient client, RongIMClient.ResultCallback.Result result, CountDownLatch latch) {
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
     * The error code is discarded and Result.t is not written.
     */
    public void onError(RongIMClient.ErrorCode e) {
        this.latch.countDown();
    }
}
