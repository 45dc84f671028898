/*
 * Send callback for a resent non-image message. Success and error both set the resend view's tag
 * back to true, so MessageResendListener accepts the next tap on that view.
 */
package com.valvirel.genius;

import android.view.View;

final class MessageSendCallback extends io.rong.imlib.RongIMClient.SendMessageCallback {
    final View view;
    final MessageResendListener owner;

    @Override
    public final void onError(Integer integer, io.rong.imlib.RongIMClient.ErrorCode errorcode) {
        view.setTag(Boolean.valueOf(true));
    }

    @Override
    public final void onSuccess(Object obj) {
        view.setTag(Boolean.valueOf(true));
    }

    MessageSendCallback(MessageResendListener messageresendlistener, View view1) {
        owner = messageresendlistener;
        view = view1;
    }
}
