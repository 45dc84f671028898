/*
 * Receives the result of setting do-not-disturb and ignores both outcomes.
 */
package com.valvirel.genius.activity;

import io.rong.imlib.RongIMClient;

final class SplashNoopResultCallback extends RongIMClient.ResultCallback {
    final SplashConnectCallback callback;

    SplashNoopResultCallback(SplashConnectCallback callback) {
        this.callback = callback;
    }

    /**
     * A failure is swallowed and does not affect the splash flow.
     */
    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
