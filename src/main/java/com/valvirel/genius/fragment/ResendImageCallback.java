/*
 * Callback for resending an image. Whether the send succeeds or fails, it sets the clicked view's
 * tag back to true, which lets ResendMessageListener accept another resend tap. Attach and
 * progress events are ignored.
 */
package com.valvirel.genius.fragment;

import android.view.View;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

final class ResendImageCallback extends RongIMClient.SendImageMessageCallback {
    final ResendMessageListener parent;
    final View view;

    ResendImageCallback(ResendMessageListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public final void onAttached(Message message) {
    }

    @Override
    public final void onError(Message message, RongIMClient.ErrorCode errorCode) {
        view.setTag(true);
    }

    @Override
    public final void onSuccess(Message message) {
        view.setTag(true);
    }

    @Override
    public final void onProgress(Message message, int i) {
    }
}
