/*
 * Applies an updated UIMessage to the adapter and, for text, car item, voice or image content,
 * passes the position returned by updateMessage to messageList.a.
 */
package com.valvirel.genius;

import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import rong.im.common.CarItemMessageContent;
import rong.im.model.UIMessage;

final class ScrollToMessageRunnable implements Runnable {
        final ConversationActivity activity;
        final UIMessage message;

        ScrollToMessageRunnable(ConversationActivity activity, UIMessage message) {
            this.activity = activity;
            this.message = message;
        }

        public final void run() {
            int position = this.activity.messageAdapter.updateMessage(this.message);
            // Any other content type is still updated in the adapter but skips messageList; a null
            // getContent() fails every instanceof check, so it is skipped as well.
            if (this.message.getContent() instanceof TextMessage
                    || this.message.getContent() instanceof CarItemMessageContent
                    || this.message.getContent() instanceof VoiceMessage
                    || this.message.getContent() instanceof ImageMessage) {
                this.activity.messageList.a(position);
            }
        }
    }
