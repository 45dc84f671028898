/*
 * Next-button handler for the alarm screen that steps through the activity's texts list, showing
 * each entry in the given TextView.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.widget.TextView;

final class AlarmNextClickListener implements View.OnClickListener {
    final AlarmActivity alarmActivity;
    final TextView textView;

    AlarmNextClickListener(AlarmActivity alarmActivity, TextView textView) {
        this.alarmActivity = alarmActivity;
        this.textView = textView;
    }

    @Override
    public final void onClick(final View view) {
        // Example: with three texts and index 1, a click shows texts[2]; the next click fails 3 <
        // 3 and finishes the activity.
        if (this.alarmActivity.index + 1 < this.alarmActivity.texts.size()) {
            this.alarmActivity.index++;
            this.textView.setText((CharSequence)this.alarmActivity.texts.get(this.alarmActivity.index));
            return;
        }
        this.alarmActivity.finish();
    }
}
