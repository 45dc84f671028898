/*
 * Shows the login_other_place toast, clears the stored login through UserPrefs.logout, opens
 * ListLoginActivity_ and finishes the conversation screen, in that order.
 */
package com.valvirel.genius;

import android.widget.Toast;

import com.valvirel.genius.activity.ListLoginActivity_;
import com.valvirel.genius.util.UserPrefs;

final class LogoutRunnable implements Runnable {
        final ConversationActivity activity;

        LogoutRunnable(ConversationActivity activity) {
            this.activity = activity;
        }

        public final void run() {
            Toast.makeText(this.activity, R.string.login_other_place, Toast.LENGTH_SHORT).show();
            UserPrefs.logout(this.activity);
            ListLoginActivity_.intentBuilder(this.activity).b().a();
            this.activity.finish();
        }
    }
