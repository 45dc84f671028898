/*
 * Each 8193 message adds one to recordCount, shows the new value and schedules the next 8193 one
 * second later, so the count keeps rising until that message is removed from the queue. Other
 * message codes are ignored.
 */
package com.valvirel.genius.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Message 8193 ticks once a second while a voice recording is held and shows the elapsed seconds.
 */
final class InputHandler extends Handler {
    final MessageInputFragment fragment;

    InputHandler(MessageInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 8193) {
            fragment.recordCount++;
            fragment.voiceAdapter.showElapsed(fragment.recordCount);
            sendEmptyMessageDelayed(8193, 1000);
        }
    }
}
