/*
 * Handler for RemindActivity that adds the activity's dataHelper fragment to R.id.remind_root when
 * it receives message 0.
 */
package com.valvirel.genius.activity;

import android.app.FragmentTransaction;
import android.os.Handler;
import android.os.Message;

import com.valvirel.genius.R;

final class RemindHandler extends Handler {
    final RemindActivity activity;
    RemindHandler(RemindActivity activity) { this.activity = activity; }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // Only what == 0 is handled, and other messages are ignored. The fragment is added,
            // not replaced, and no back-stack entry is pushed.
            case 0: {
                FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                transaction.add(R.id.remind_root, activity.dataHelper);
                transaction.commitAllowingStateLoss();
                break;
            }
        }
    }
}
