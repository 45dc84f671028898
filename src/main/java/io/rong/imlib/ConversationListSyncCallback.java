/*
 * Turns an asynchronous conversation-list query into a blocking one. The list is stored in the
 * shared Result holder, and the latch is counted down so that a thread waiting on it can read
 * Result.t.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class ConversationListSyncCallback extends RongIMClient.SyncCallback<List<Conversation>> {
    final RongIMClient client;
    final RongIMClient.ResultCallback.Result result;
    final CountDownLatch latch;

    ConversationListSyncCallback(RongIMClient client, RongIMClient.ResultCallback.Result result, CountDownLatch latch) {
        super();
        this.client = client;
        this.result = result;
        this.latch = latch;
    }

    public void onSuccess(List<Conversation> conversations) {
        this.result.t = conversations;
        this.latch.countDown();
    }

    public void onError(RongIMClient.ErrorCode e) {
        // The error code is dropped and Result.t is not written, so the released thread sees
        // whatever Result.t held before.
        this.latch.countDown();
    }
}
