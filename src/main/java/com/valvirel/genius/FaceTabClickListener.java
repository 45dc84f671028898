/*
 * Click listener that forwards the face tab tap, with its view, to the activity's tabFace method.
 */
package com.valvirel.genius;

import android.view.View;

final class FaceTabClickListener
    implements android.view.View.OnClickListener {
    final ConversationActivity activity;

    @Override
    public final void onClick(View view) {
        activity.tabFace(view);
    }

    FaceTabClickListener(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
