/*
 * Click listener that forwards the image tab tap, with its view, to the activity's tabImg method.
 */
package com.valvirel.genius;

import android.view.View;

final class ImageTabClickListener
    implements android.view.View.OnClickListener {
    final ConversationActivity activity;

    @Override
    public final void onClick(View view) {
        activity.tabImg(view);
    }

    ImageTabClickListener(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
