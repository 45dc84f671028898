/*
 * Receives the outcome of setting the group notification status. Both branches are empty, and the
 * connect callback reference is only held.
 */
package com.valvirel.genius.activity;

import io.rong.imlib.RongIMClient;

final class ConversationStatusCallback extends RongIMClient.ResultCallback {
    final RongConnectCallback connectCallback;

    ConversationStatusCallback(RongConnectCallback connectCallback) {
        super();
        this.connectCallback = connectCallback;
    }

    @Override
    public final void onSuccess(final Object o) {
    }

    @Override
    public final void onError(final RongIMClient.ErrorCode errorCode) {
    }
}
