/*
 * Rebuilds the activity's sugItems from a JSON array, taking each object's sug_detail string.
 * Entries that are not objects, lack the key or hold an empty value are skipped. If none remain,
 * lastSugJson is reset to an empty string.
 */
package com.valvirel.genius;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

final class SuggestionParser 
        implements Runnable {

    final ConversationActivity activity;
    final JSONArray array;

    @Override
    public final void run() {
        activity.sugItems.clear();
        for (int i = 0; i < array.length(); i++) {
            String s = null;
            try {
                s = array.getJSONObject(i).getString("sug_detail");
            } catch (JSONException jsonexception) {}
            if (!TextUtils.isEmpty(s)) {
                activity.sugItems.add(s);
            }
        }
        if (activity.sugItems.size() == 0) {
            activity.lastSugJson = "";
        }
    }

    SuggestionParser(ConversationActivity conversationactivity, JSONArray jsonarray) {
        activity = conversationactivity;
        array = jsonarray;
    }
}
