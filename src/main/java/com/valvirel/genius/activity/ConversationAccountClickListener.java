/*
 * Click handler that records a menu analytics event and then opens the account screen from
 * ConversationActivity with request code 1.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.hash.UmengEvents;

final class ConversationAccountClickListener
    implements android.view.View.OnClickListener
{

    final ConversationActivity activity;

    ConversationAccountClickListener(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    @Override
    public final void onClick(View view) {
        UmengEvents.trackMenu(activity.getBaseContext(), "进入我的账户");
        AccountActivity_.intent(activity).startForResult(1);
    }

}
