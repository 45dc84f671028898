package com.valvirel.genius.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Steps through the alarm messages and closes the screen after the last one.
 */
final class AlarmNextClickListener implements View.OnClickListener {
    final AlarmActivity alarmActivity;
    final TextView textView;

    AlarmNextClickListener(AlarmActivity alarmActivity, TextView textView) {
        this.alarmActivity = alarmActivity;
        this.textView = textView;
    }

    @Override
    public final void onClick(final View view) {
        // With three messages, clicks show indexes 1 and 2 and the third click finishes.
        if (this.alarmActivity.messageIndex + 1 < this.alarmActivity.messages.size()) {
            this.alarmActivity.messageIndex++;
            this.textView.setText((CharSequence)this.alarmActivity.messages.get(this.alarmActivity.messageIndex));
            return;
        }
        this.alarmActivity.finish();
    }
}
