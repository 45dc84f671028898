/*
 * Enables the send button only while the input field holds at least one character. The check runs
 * after every edit, so clearing the field disables it again, and whitespace alone still enables
 * it. The before-change and on-change hooks do nothing.
 */
package com.valvirel.genius;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

final class InputTextWatcher implements
        TextWatcher {

    final ConversationActivity activity;
    final ImageView sendButton;

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.length() > 0)
            sendButton.setEnabled(true);
        else
            sendButton.setEnabled(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i,
            int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i,
            int j, int k) {
    }

    InputTextWatcher(ConversationActivity conversationactivity,
            ImageView imageview) {
        activity = conversationactivity;
        sendButton = imageview;
    }
}
