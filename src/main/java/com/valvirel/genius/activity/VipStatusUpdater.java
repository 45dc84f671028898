package com.valvirel.genius.activity;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

final class VipStatusUpdater
    implements Runnable
{

    final ConversationVipResponseListener listener;

    VipStatusUpdater(ConversationVipResponseListener conversationvipresponselistener) {
        super();
        listener = conversationvipresponselistener;
    }

    public final void run() {
        // Only status 0 or 1 picks a new label. Any other status keeps the previous pendingText,
        // which is still written to the view and followed by updateVipTag.
        switch(UserSession.getUserStatus())
        {
        case 0:
            listener.activity.pendingText = listener.activity.getString(R.string.normal_user);
            break;

        case 1:
            listener.activity.pendingText = listener.activity.getString(R.string.vip_user);
            break;
        }
        listener.activity.userLevelView.setText(listener.activity.pendingText);
        listener.activity.updateVipTag();
    }
}
