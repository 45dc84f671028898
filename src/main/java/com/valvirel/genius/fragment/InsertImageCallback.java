/*
 * Handles the result of inserting an image message. On success the message is posted on the
 * default EventBus, and handler message 10 follows 400 ms later. Errors are only logged.
 */
package com.valvirel.genius.fragment;

import io.rong.common.LLog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

final class InsertImageCallback extends RongIMClient.ResultCallback {
    final MessageListFragment fragment;

    InsertImageCallback(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object messageObj) {
        Message message = (Message) messageObj;
        de.greenrobot.event.EventBus.getDefault().post(message);
        fragment.handler.sendEmptyMessageDelayed(10, 400);
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        LLog.d(this, "AttachRunnable", "onError insert image, error = " + errorCode);
    }
}
