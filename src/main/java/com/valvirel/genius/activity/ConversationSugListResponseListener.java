/*
 * Volley success listener that copies each suggestion text from a SugList response into a new list
 * and shows that list in the conversation's input fragment.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.SugList;

import java.util.ArrayList;

final class ConversationSugListResponseListener
    implements Response.Listener
{

    final ConversationActivity activity;

    ConversationSugListResponseListener(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    public final void onResponse(Object obj) {
        SugList suglist = (SugList)obj;
        if(activity.inputFragment != null) 
        {
            int i = suglist.getListCount();
            // With a count of zero or no input fragment, showSuggestions is not called, so the
            // fragment keeps whatever it showed before.
            if(i > 0) {
                ArrayList arraylist = new ArrayList(i);
                for(int j = 0; j < i; j++)
                {
                    arraylist.add(suglist.getSugText(j));
                }
                activity.inputFragment.showSuggestions(arraylist);
            }
        }
    }
}
