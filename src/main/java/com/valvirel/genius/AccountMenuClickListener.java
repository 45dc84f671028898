/*
 * Handles a tap on the account menu item: it records a "Menu" analytics event carrying one name
 * entry, then opens the account screen for a result.
 */
package com.valvirel.genius;

import android.content.Context;
import android.view.View;

import com.valvirel.genius.activity.AccountActivity_;

import java.util.HashMap;

final class AccountMenuClickListener
    implements android.view.View.OnClickListener {
    final ConversationActivity activity;

    @Override
    public final void onClick(View view) {
        Context context = activity.getBaseContext();
        HashMap hashmap = new HashMap();
        hashmap.put("name", "\u8FDB\u5165\u6211\u7684\u8D26\u6237");
        com.umeng.analytics.MobclickAgent.onEvent(context, "Menu", hashmap);
        // The account screen's result returns to the conversation activity under request code
        // 8224.
        AccountActivity_.intent(activity).startForResult(8224);
    }

    AccountMenuClickListener(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
