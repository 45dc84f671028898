/*
 * Stores the VIP status response in UserPrefs, then refreshes the screen on the UI thread. The
 * level goes through setUnreadCount, the expiration through setBirthday and the status through
 * setGender, which VipUiUpdater reads back.
 */
package com.valvirel.genius;

import com.valvirel.app.smartapi.json.VipStatus;
import com.valvirel.genius.util.UserPrefs;

final class VipStatusCallback implements com.android.volley.Response.Listener {
    final ConversationActivity activity;

    VipStatusCallback(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }

    @Override
    public final void onResponse(Object obj) {
        obj = (VipStatus) obj;
        UserPrefs.setUnreadCount(((VipStatus) (obj)).getLevel());
        UserPrefs.setBirthday(((VipStatus) (obj)).getExpiration());
        UserPrefs.setGender(((VipStatus) (obj)).getStatus());
        activity.runOnUiThread(new VipUiUpdater(this));
    }
}
