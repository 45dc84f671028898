/*
 * Click handler for views whose tag holds a URLSpan: it reads the span's URL and passes it to
 * ConversationActivity.openLink.
 */
package com.valvirel.genius.activity;

import android.text.style.URLSpan;
import android.view.View;

final class ConversationLinkClickListener
    implements android.view.View.OnClickListener
{

    final ConversationActivity activity;

    ConversationLinkClickListener(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        // Any other tag, including null, fails instanceof and is ignored.
        if (object instanceof URLSpan) {
            activity.openLink(((URLSpan)object).getURL());
        }
    }
}
