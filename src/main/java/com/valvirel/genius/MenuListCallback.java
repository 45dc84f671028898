/*
 * Shows the activity's extra menu when the menu list response reports more than two entries; with
 * two or fewer, nothing changes.
 */
package com.valvirel.genius;

import com.valvirel.app.smartapi.json.MenuList;

final class MenuListCallback implements
        com.android.volley.Response.Listener {

    final ConversationActivity activity;

    @Override
    public final void onResponse(Object obj) {
        if (((MenuList) obj).getListCount() > 2)
            activity.showMoreMenu();
    }

    MenuListCallback(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
