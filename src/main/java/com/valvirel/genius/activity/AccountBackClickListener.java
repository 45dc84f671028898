/*
 * Back-button handler for the account screen. It logs an analytics event and then closes the
 * screen.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

final class AccountBackClickListener implements View.OnClickListener {
    final AccountActivity_ accountActivity;

    AccountBackClickListener(final AccountActivity_ accountActivity_) {
        this.accountActivity = accountActivity_;
    }

    @Override
    public final void onClick(final View view) {
        final AccountActivity accountActivity = this.accountActivity;
        final Context baseContext = accountActivity.getBaseContext();
        final Map<String, String> hashMap = new HashMap<String, String>();
        // The event goes under the Account event id with one parameter, name, set to a fixed
        // string. Finishing comes after logging, so the event is sent while the activity is still
        // alive.
        hashMap.put("name", "\u8fd4\u56de");
        com.umeng.analytics.MobclickAgent.onEvent(baseContext, "Account", hashMap);
        accountActivity.finish();
    }
}
