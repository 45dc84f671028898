/*
 * Forwards each connect outcome (success string, error code or rejected token) to an optional
 * caller-supplied callback and does nothing else.
 */
package rong.im;

import io.rong.imlib.RongIMClient;

final class ConnectCallbackWrapper extends RongIMClient.ConnectCallback {
    final RongConnectionManager client;
    final RongIMClient.ConnectCallback callback;

    ConnectCallbackWrapper(RongConnectionManager client, RongIMClient.ConnectCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String s) {
        // A null callback turns every outcome into a no-op, so callers that don't need the result
        // may pass null.
        if(callback != null) {
            callback.onSuccess(s);
        }
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        if (callback != null) {
            callback.onError(errorCode);
        }
    }

    @Override
    public final void onTokenIncorrect() {
        if (callback != null) {
            callback.onTokenIncorrect();
        }
    }
}
