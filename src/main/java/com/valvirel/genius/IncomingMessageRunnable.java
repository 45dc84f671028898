/*
 * Adds one incoming UIMessage to the conversation's adapter, then either shows the
 * incoming-message badge or passes the new last index to messageList.a.
 */
package com.valvirel.genius;

import android.view.View;
import android.widget.ImageView;

import rong.im.model.UIMessage;

final class IncomingMessageRunnable implements Runnable {
        final ConversationActivity activity;
        final UIMessage message;

        IncomingMessageRunnable(ConversationActivity activity, UIMessage message) {
            this.activity = activity;
            this.message = message;
        }

        public final void run() {
            this.activity.messageAdapter.addMessage(this.message);
            // The badge branch is taken when j() + 2 is below a(), e.g. j() 10 and a() 13; with
            // a() 12 the test fails and messageList.a(11) is called instead.
            if (this.activity.layoutManager.j() + 2 < this.activity.messageAdapter.a()) {
                // The badge view and its click listener are set up once, on first need, and kept
                // in activity.tabIcon so later runs and HideIncomingBadgeRunnable reuse it.
                if (this.activity.tabIcon == null) {
                    this.activity.tabIcon = (ImageView) this.activity.findViewById(R.id.incoming_msg);
                    this.activity.tabIcon.setOnClickListener(new IncomingBadgeClickListener(this));
                }
                this.activity.tabIcon.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.messageList.a(this.activity.messageAdapter.a() - 1);
        }
    }
