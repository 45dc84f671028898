/*
 * Passes the activity's lastSugJson and sugItems to the SuggestFragment returned for "sug"; a null
 * result skips the update.
 */
package com.valvirel.genius;

import com.valvirel.genius.suggest.SuggestFragment;

final class SuggestionRefreshTask
    implements Runnable {
    final ConversationActivity activity;

    SuggestionRefreshTask(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }

    @Override
    public final void run() {
        SuggestFragment suggestfragment = (SuggestFragment)activity.b().a("sug");
        if (suggestfragment != null)
            suggestfragment.updateSuggestions(activity.lastSugJson, activity.sugItems);
    }
}
