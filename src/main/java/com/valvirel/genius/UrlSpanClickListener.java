/*
 * Opens the URL of a URLSpan held in the clicked view's tag, through openUrl with an empty second
 * argument. A view with any other tag, or none, is ignored.
 */
package com.valvirel.genius;

import android.text.style.URLSpan;
import android.view.View;

final class UrlSpanClickListener
    implements android.view.View.OnClickListener {
    final ConversationActivity activity;

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof URLSpan) {
            String url = ((URLSpan)tag).getURL();
            activity.openUrl(url, "");
        }
    }

    UrlSpanClickListener(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
