/*
 * Copies each suggestion text from a SugList into a new list and stores it as SuggestFragment's
 * global suggestions, running on the UI thread.
 */
package com.valvirel.genius;

import com.valvirel.app.smartapi.json.SugList;

import com.valvirel.genius.suggest.SuggestFragment;

import java.util.ArrayList;

final class SugListRunnable implements Runnable {
        final SugListCallback callback;
        final SugList list;

        SugListRunnable(SugListCallback callback, SugList list) {
            this.callback = callback;
            this.list = list;
        }

        public final void run() {
            ArrayList<String> suggestions = new ArrayList<>();
            for (int i = 0; i < this.list.getListCount(); i++) {
                suggestions.add(this.list.getSugText(i));
            }
            // When the global list was empty before this call it is only filled; otherwise the
            // fragment found under tag "sug", if there is one, also gets updateSuggestions("",
            // null).
            if (SuggestFragment.isGlobalSuggestionsEmpty()) {
                SuggestFragment.setGlobalSuggestions(suggestions);
                return;
            }
            SuggestFragment.setGlobalSuggestions(suggestions);
            SuggestFragment suggestFragment = (SuggestFragment) this.callback.activity.b().a("sug");
            if (suggestFragment != null) {
                suggestFragment.updateSuggestions("", null);
            }
        }
    }
