/*
 * Handles a tap on a suggestion chip by sending the chip's text as a chat text message, then
 * reporting the choice. The report includes the list on display. That list is the fragment's own
 * suggestions when non-empty, else the shared global list, joined with underscores into one
 * string.
 */
package com.valvirel.genius.suggest;

import android.view.View;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.genius.util.AppInfo;
import com.valvirel.genius.util.UserPrefs;

import java.util.ArrayList;

final class SuggestClickListener implements View.OnClickListener {

    final SuggestFragment fragment;

    SuggestClickListener(SuggestFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        // The clicked view must be a TextView; its text is both the sent message and the selected
        // value that is logged.
        TextView tv = (TextView) v;
        String sug = tv.getText().toString();
        SuggestFragment.sendTextMessage(sug);
        // Same fallback rule that SuggestFragment uses for display, so the logged list matches
        // what the user saw.
        ArrayList<String> showingTips = fragment.suggestions != null && fragment.suggestions.size() > 0
                ? fragment.suggestions : SuggestFragment.globalSuggestions;
        if (showingTips != null) {
            // Items are joined with an underscore between them and none at the end: [a, b, c]
            // gives a_b_c, and an empty list gives an empty string.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < showingTips.size(); i++) {
                sb.append(showingTips.get(i));
                if (i < showingTips.size() - 1) {
                    sb.append("_");
                }
            }
            SmartApiClient client = SmartApiClient.getInstanceOrNull();
            // The selection log is skipped when no API client instance exists yet; the message has
            // already been sent by then.
            if (client != null) {
                client.logSugSelected(UserPrefs.getNickname(), "app_sug_select", sug, sb.toString(), fragment.source, AppInfo.getVersionName(), UserPrefs.getLatitude(), UserPrefs.getLongitude());
            }
        }
    }
}
