/*
 * Volley listener for the suggestion request: a SugList with error code 0 is forwarded to the UI
 * thread as a SugListRunnable, and any other code is dropped silently.
 */
package com.valvirel.genius;

import com.valvirel.app.smartapi.json.SugList;

final class SugListCallback implements com.android.volley.Response.Listener {
        final ConversationActivity activity;

        SugListCallback(ConversationActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onResponse(Object response) {
            // The cast assumes the request delivers a SugList; any other response type throws
            // ClassCastException here.
            SugList sugList = (SugList) response;
            if (sugList.getErrorCode() == 0) {
                this.activity.runOnUiThread(new SugListRunnable(this, sugList));
            }
        }
    }
