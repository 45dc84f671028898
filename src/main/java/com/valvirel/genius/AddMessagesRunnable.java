/*
 * Hands a batch of messages to the conversation's messageAdapter through addMessages when run, so
 * a caller can post the addition as a Runnable.
 */
package com.valvirel.genius;

import java.util.List;

final class AddMessagesRunnable implements Runnable {
        final ConversationActivity activity;
        final List messages;

        AddMessagesRunnable(ConversationActivity activity, List messages) {
            this.activity = activity;
            this.messages = messages;
        }

        public final void run() {
            this.activity.messageAdapter.addMessages(this.messages);
        }
    }
