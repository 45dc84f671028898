/*
 * Routes RemindActivity's RemindListener events back to the activity's own views and fragments.
 * Both remind screens are a NewRemindFragment in R.id.remind_root, given activity.remindListener
 * as its controller: one is empty for a new remind, the other is filled with an existing remind's
 * fields. The two picker dialogs receive the caller's callback so the choice returns to it. The
 * state they share is the activity's loadingAnim, commandButton, remindManager and
 * backClickListener.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.support.v4.app.ak;
import android.view.View;

import com.e.a.b_2;
import com.valvirel.genius.R;
import com.valvirel.genius.fragment.LoopPickerFragment;
import com.valvirel.genius.fragment.NewRemindFragment;
import com.valvirel.genius.fragment.TimePickerDialogFragment;
import com.valvirel.genius.remind.RemindManager;

import java.util.HashMap;
import java.util.Map;

final class RemindCallbacks implements RemindActivity.RemindListener {
    final RemindActivity activity;

    RemindCallbacks(RemindActivity activity) {
        this.activity = activity;
    }

    @Override // com.valvirel.genius.activity.RemindActivity.RemindListener
    public final void onLoadingChanged(boolean loading) {
        // loadingAnim may be null, and then loading changes are ignored.
        if (this.activity.loadingAnim != null) {
            if (loading) {
                this.activity.loadingAnim.setVisibility(View.VISIBLE);
            } else {
                this.activity.loadingAnim.setVisibility(View.GONE);
            }
        }
    }

    @Override // com.valvirel.genius.activity.RemindActivity.RemindListener
    public final void onRemindsLoaded() {
        ak transaction = this.activity.b().a();
        NewRemindFragment frag = new NewRemindFragment();
        transaction.a();
        // The fragment reports to whatever listener the activity holds in remindListener at this
        // moment.
        frag.setController(this.activity.remindListener);
        // RemindBackStackListener compares against this "new" literal to decide when to show the
        // add_remind title.
        transaction.a("new");
        // Loads an empty remind: flag false, id 0, empty text and period, time 0.
        frag.loadRemind(false, 0, "", "", 0L);
        transaction.b(R.id.remind_root, frag);
        transaction.c();
        Context baseContext = this.activity.getBaseContext();
        Map<String, String> map = new HashMap<>();
        map.put("name", "新增提醒");
        b_2.a(baseContext, "Remind", map);
        // The command button stays hidden while the new-remind screen is shown.
        this.activity.commandButton.setVisibility(View.GONE);
    }

    @Override // com.valvirel.genius.activity.RemindActivity.RemindListener
    public final void onRemindAdded(int id, String text, String period, long timestamp) {
        ak transaction = this.activity.b().a();
        transaction.a();
        NewRemindFragment frag = new NewRemindFragment();
        frag.setController(this.activity.remindListener);
        transaction.a("edit");
        // The incoming timestamp is multiplied by 1000 before loading; for example 1500000000
        // becomes 1500000000000, which fits a seconds-to-milliseconds conversion.
        frag.loadRemind(true, id, text, period, timestamp * 1000);
        transaction.b(R.id.remind_root, frag);
        transaction.c();
        // The command button now deletes. Its tag holds the remind id as an Integer, the type
        // RemindDeleteClickListener casts a view tag to, and its click goes to the activity's
        // backClickListener.
        this.activity.commandButton.setText(R.string.del);
        this.activity.commandButton.setTag(Integer.valueOf(id));
        this.activity.commandButton.setOnClickListener(this.activity.backClickListener);
    }

    @Override // com.valvirel.genius.activity.RemindActivity.RemindListener
    public final void onRemindUpdated(RemindActivity.RemindResultCallback cb, int dayIndex, int hourIndex, int minuteIndex) {
        TimePickerDialogFragment fragment = new TimePickerDialogFragment();
        // The day list is built from 30. The three indexes preselect day, hour and minute before
        // the dialog is shown under the tag "pickTime".
        fragment.buildDayOptions(30);
        fragment.setInitialSelection(cb, dayIndex, hourIndex, minuteIndex);
        fragment.show(this.activity.b(), "pickTime");
        Context baseContext = this.activity.getBaseContext();
        Map<String, String> map = new HashMap<>();
        map.put("name", "修改提醒时间");
        b_2.a(baseContext, "RemindDetail", map);
    }

    @Override // com.valvirel.genius.activity.RemindActivity.RemindListener
    public final void onInputSubmitted(RemindActivity.RemindInputCallback cb, String text) {
        LoopPickerFragment fragment = new LoopPickerFragment();
        fragment.setup(cb, text);
        // This picker is shown with the platform getFragmentManager, unlike the time picker, which
        // goes through activity.b().
        fragment.show(this.activity.getFragmentManager(), "pickLoop");
        Context baseContext = this.activity.getBaseContext();
        Map<String, String> map = new HashMap<>();
        map.put("name", "修改频次");
        b_2.a(baseContext, "RemindDetail", map);
    }

    @Override // com.valvirel.genius.activity.RemindActivity.RemindListener
    public final RemindManager getRemindManager() {
        return this.activity.remindManager;
    }
}
