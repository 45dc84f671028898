/*
 * On click, shows a RemindHistoryFragment in R.id.remind_root through a transaction labelled
 * "history". It then passes a "Remind" key with a name map to b_2.a and hides the activity's
 * command button.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.support.v4.app.ak;
import android.view.View;

import com.e.a.b_2;
import com.valvirel.genius.R;
import com.valvirel.genius.fragment.RemindHistoryFragment;

import java.util.HashMap;
import java.util.Map;

final class RemindHistoryClickListener implements View.OnClickListener {
    final RemindActivity activity;

    RemindHistoryClickListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        RemindActivity activity = this.activity;
        RemindHistoryFragment frag = new RemindHistoryFragment();
        ak transaction = activity.b().a();
        transaction.a();
        transaction.a("history");
        transaction.b(R.id.remind_root, frag);
        transaction.c();
        Context baseContext = this.activity.getBaseContext();
        Map<String, String> map = new HashMap<>();
        map.put("name", "查看历史提醒");
        b_2.a(baseContext, "Remind", map);
        // The command button is hidden here, as on the new-remind screen. RemindBackStackListener
        // calls setupCommandButton again once count drops back to zero.
        this.activity.commandButton.setVisibility(View.GONE);
    }
}
