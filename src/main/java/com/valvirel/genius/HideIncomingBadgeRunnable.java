/*
 * Hides the conversation's tabIcon badge when run; the null check covers the case where
 * IncomingMessageRunnable has not yet looked the badge view up.
 */
package com.valvirel.genius;

import android.view.View;

final class HideIncomingBadgeRunnable implements Runnable {
        final ConversationActivity activity;

        HideIncomingBadgeRunnable(ConversationActivity activity) {
            this.activity = activity;
        }

        public final void run() {
            if (this.activity.tabIcon != null) {
                this.activity.tabIcon.setVisibility(View.GONE);
            }
        }
    }
