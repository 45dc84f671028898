/*
 * Sets the RemindActivity toolbar title from the number read into count. Zero restores the remind
 * title and reruns setupCommandButton. Otherwise add_remind is shown only when the string read for
 * item count - 1 equals "new".
 */
package com.valvirel.genius.activity;

import android.support.v4.app.z;
import android.text.TextUtils;

import com.valvirel.genius.R;

final class RemindBackStackListener implements z.b_2 {
    final RemindActivity activity;

    RemindBackStackListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override // android.support.v4.app.z.b_2
    public final void a() {
        int count = this.activity.b().d();
        if (count == 0) {
            this.activity.toolbar.b(R.string.remind_title);
            this.activity.setupCommandButton();
        } else if (TextUtils.equals("new", this.activity.b().b(count - 1).e())) {
            this.activity.toolbar.b(R.string.add_remind);
        } else {
            this.activity.toolbar.b(R.string.remind_title);
        }
    }
}
