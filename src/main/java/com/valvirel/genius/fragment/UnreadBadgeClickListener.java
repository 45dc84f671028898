/*
 * Handles a tap on the unread-messages banner. It marks the latest remote message read, disables
 * further taps, and slides the banner 500 px to the right over 500 ms.
 * UnreadBadgeAnimationListener then hides it and scrolls.
 */
package com.valvirel.genius.fragment;

import android.view.View;
import android.view.animation.TranslateAnimation;

final class UnreadBadgeClickListener implements View.OnClickListener {
    final ConversationInfoCallback parent;

    UnreadBadgeClickListener(ConversationInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.fragment.setRemoteLatestMessageRead();
        parent.fragment.newMessageView.setClickable(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 500, 0, 0);
        translateAnimation.setDuration(500);
        parent.fragment.newMessageView.startAnimation(translateAnimation);
        // Fill-after keeps the banner at its moved-off position after the animation rather than
        // snapping back.
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new UnreadBadgeAnimationListener(this));
    }
}
