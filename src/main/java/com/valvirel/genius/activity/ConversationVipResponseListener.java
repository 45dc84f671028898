/*
 * Volley success listener that saves the level, expiration and status from a VipStatus response
 * into UserSession, then posts a VipStatusUpdater to the UI thread.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.VipStatus;
import com.valvirel.genius.hash.UserSession;

final class ConversationVipResponseListener
    implements Response.Listener
{

    final ConversationActivity activity;

    ConversationVipResponseListener(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    public final void onResponse(Object obj) {
        VipStatus vipstatus = (VipStatus)obj;
        UserSession.setUserLevel(vipstatus.getLevel());
        UserSession.setExpiredTime(vipstatus.getExpiration());
        UserSession.setUserStatus(vipstatus.getStatus());
        // The session fields are written before posting, so the updater reads the new status when
        // it runs.
        activity.runOnUiThread(new VipStatusUpdater(this));
    }
}
