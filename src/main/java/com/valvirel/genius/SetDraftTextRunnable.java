/*
 * Restores a draft's text into the input field and puts the cursor after its last character.
 */
package com.valvirel.genius;

import android.text.TextUtils;

import rong.im.model.MessageEvents;

final class SetDraftTextRunnable implements Runnable {
        final ConversationActivity activity;
        final MessageEvents.Label draft;

        SetDraftTextRunnable(ConversationActivity activity, MessageEvents.Label draft) {
            this.activity = activity;
            this.draft = draft;
        }

        public final void run() {
            String text = this.draft.getText();
            // TextUtils.isEmpty treats null and "" alike, so a draft without text leaves whatever
            // the field already holds untouched.
            if (!TextUtils.isEmpty(text)) {
                this.activity.inputEditText.setText(text);
                this.activity.inputEditText.setSelection(text.length());
            }
        }
    }
