/*
 * Send callback for a resent image. Success and error both set the resend view's tag to true,
 * which lets MessageResendListener start another resend from that view. Attach and progress events
 * are ignored.
 */
package com.valvirel.genius;

import android.view.View;

import io.rong.imlib.model.Message;

final class ImageSendCallback extends io.rong.imlib.RongIMClient.SendImageMessageCallback {
    final View view;
    final MessageResendListener owner;

    @Override
    public final void onAttached(Message message) {
    }

    @Override
    public final void onError(Message message, io.rong.imlib.RongIMClient.ErrorCode errorcode) {
        view.setTag(Boolean.valueOf(true));
    }

    @Override
    public final void onProgress(Message message, int i) {
    }

    @Override
    public final void onSuccess(Message message) {
        view.setTag(Boolean.valueOf(true));
    }

    ImageSendCallback(MessageResendListener messageresendlistener, View view1) {
        owner = messageresendlistener;
        view = view1;
    }
}
