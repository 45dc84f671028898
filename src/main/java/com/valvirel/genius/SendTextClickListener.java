/*
 * When tapped, sends the trimmed input text through the text input provider; empty or
 * whitespace-only input does nothing. If send returns true the field is cleared. If it returns
 * false the text stays and a send_too_fast toast shows.
 */
package com.valvirel.genius;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import io.rong.message.TextMessage;
import rong.im.common.ProviderFactory;

final class SendTextClickListener
    implements android.view.View.OnClickListener {
    final ConversationActivity activity;

    @Override
    public final void onClick(View view) {
        String s = activity.inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            TextMessage message = TextMessage.obtain(s);
            if (ProviderFactory.requireInstance().getInputProvider(ProviderFactory.ChatInputType.Text).send(message)) {
                activity.inputEditText.getText().clear();
                activity.inputEditText.setText("");
            } else {
                Toast.makeText(activity.getBaseContext(), R.string.send_too_fast, Toast.LENGTH_SHORT).show();
            }
        }
    }

    SendTextClickListener(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
