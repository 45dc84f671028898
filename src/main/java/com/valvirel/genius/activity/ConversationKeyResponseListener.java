/*
 * Volley success listener that hands the one-key item data from a JsonOneKey response to the
 * conversation's input fragment.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.JsonOneKey;

final class ConversationKeyResponseListener
    implements Response.Listener
{

    final ConversationActivity activity;

    ConversationKeyResponseListener(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    public final void onResponse(Object obj) {
        JsonOneKey jsononekey = (JsonOneKey)obj;
        // Items are applied only when the error code is 0 and an input fragment exists; otherwise
        // the response is discarded.
        if (jsononekey.getErrorCode() == 0 && activity.inputFragment!= null) {
            activity.inputFragment.setOneKeyItems(jsononekey.data);
        }
    }
}
