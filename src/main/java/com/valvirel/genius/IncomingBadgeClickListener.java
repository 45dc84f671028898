/*
 * Handles a tap on the incoming-message badge: it hides the tapped view, then passes the last
 * adapter index, messageAdapter.a() - 1, to either messageList.b or messageList.a.
 */
package com.valvirel.genius;

import android.view.View;

final class IncomingBadgeClickListener implements View.OnClickListener {
        final IncomingMessageRunnable runnable;

        IncomingBadgeClickListener(IncomingMessageRunnable runnable) {
            this.runnable = runnable;
        }

        public final void onClick(View v) {
            v.setVisibility(View.GONE);
            int l = this.runnable.activity.layoutManager.j();
            // b is chosen when messageAdapter.a() exceeds layoutManager.j() by less than 10, e.g.
            // a() 50 and j() 45 gives 5; a gap of 10 or more, such as 60 and 45, chooses a.
            if (this.runnable.activity.messageAdapter.a() - l < 10) {
                this.runnable.activity.messageList.b(this.runnable.activity.messageAdapter.a() - 1);
            } else {
                this.runnable.activity.messageList.a(this.runnable.activity.messageAdapter.a() - 1);
            }
        }
    }
