/*
 * Handles the delete button of the confirmation dialog that RemindDeleteClickListener builds. It
 * asks the activity's remindManager to delete the remind with the stored id, using the saved
 * nickname and token. On success it shows a toast and leaves through onBackPressed.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;
import android.os.RemoteException;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.valvirel.genius.R;
import com.valvirel.genius.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final RemindDeleteClickListener outer;
    final int remindId;

    DeleteConfirmListener(RemindDeleteClickListener listener, int remindId) {
        this.outer = listener;
        this.remindId = remindId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        try {
            if (this.outer.activity.remindManager.deleteRemind(UserPrefs.getNickname(), UserPrefs.getToken(), this.remindId)) {
                Toast.makeText(this.outer.activity.getBaseContext(), R.string.del_remind_success, Toast.LENGTH_LONG).show();
                this.outer.activity.onBackPressed();
            }
            // The "RemindDetail" event is sent whether or not the delete succeeded. A
            // RemoteException from deleteRemind skips both the toast and the event, and the user
            // gets no feedback.
            RemindActivity remindActivity = this.outer.activity;
            Map<String, String> map = new HashMap<>();
            map.put("name", "删除确认弹窗-删除");
            MobclickAgent.onEvent(remindActivity, "RemindDetail", map);
        } catch (RemoteException e) {
        }
    }
}
