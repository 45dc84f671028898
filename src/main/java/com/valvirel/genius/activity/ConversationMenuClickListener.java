/*
 * Click handler that first posts a TouchNfEvent obtained with false on the default EventBus and
 * then toggles ConversationActivity's drawer menu open or closed.
 */
package com.valvirel.genius.activity;

import android.view.View;

import de.greenrobot.event.EventBus;
import io.rong.im.model.Event;

final class ConversationMenuClickListener
    implements android.view.View.OnClickListener
{

    final ConversationActivity activity;

    ConversationMenuClickListener(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    public final void onClick(View view) {
        EventBus.getDefault().post(Event.TouchNfEvent.obtain(false));
        activity.mDrawer.toggleMenu();
    }
}
