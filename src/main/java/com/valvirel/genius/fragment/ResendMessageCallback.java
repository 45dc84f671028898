/*
 * Callback for resending a non-image message. On either success or error it sets the clicked
 * view's tag to true, so the view can trigger a resend again.
 */
package com.valvirel.genius.fragment;

import android.view.View;

import io.rong.imlib.RongIMClient;

final class ResendMessageCallback extends RongIMClient.SendMessageCallback {
    final ResendMessageListener parent;
    final View view;

    ResendMessageCallback(ResendMessageListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public final void onSuccess(Integer obj) {
        view.setTag(true);
    }

    @Override
    public final void onError(Integer value, RongIMClient.ErrorCode errorCode) {
        view.setTag(true);
    }
}
