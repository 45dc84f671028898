/*
 * Implements the remind screen's callback interface by swapping fragments inside R.id.remind_root
 * and opening picker dialogs on the activity's fragment manager. The new-remind, edit and history
 * screens each replace the current fragment and push a "base" back-stack entry, so Back returns to
 * the previous screen. Several actions also send a Umeng analytics event whose name entry says
 * which action ran. Each new editor fragment gets the activity's remindCallback, and
 * getRemindController exposes the activity's remindController.
 */
package com.valvirel.genius.activity;

import android.app.FragmentTransaction;
import android.view.View;

import com.valvirel.genius.R;
import com.valvirel.genius.fragment.RemindEditFragment;
import com.valvirel.genius.fragment.RemindHistoryPageFragment;
import com.valvirel.genius.fragment.RemindLoopDialogFragment;
import com.valvirel.genius.fragment.TimePickerDialogFragment;
import com.valvirel.genius.remind.RemindConnection;

import java.util.HashMap;
import java.util.Map;

final class RemindActivityCallbacks implements RemindActivity.RemindCallback {
    final RemindActivity activity;
    RemindActivityCallbacks(RemindActivity activity) { this.activity = activity; }

    @Override
    public final void onLoading(boolean visible) {
        // Does nothing while loadingView is null, so calls made before the view exists are
        // ignored. GONE rather than INVISIBLE frees the view's layout space.
        if (activity.loadingView != null) {
            if (visible) {
                activity.loadingView.setVisibility(View.VISIBLE);
            } else {
                activity.loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onReady() {
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        RemindEditFragment remindFragment = new RemindEditFragment();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        remindFragment.setRemindService(activity.remindCallback);
        transaction.addToBackStack( "base");
        // Passing false, position 0 and empty content and time opens the editor for a new remind.
        // onResult passes true and real values to edit an existing one.
        remindFragment.setRemindInfo(false, 0, "", "");
        transaction.replace(R.id.remind_root, remindFragment);
        // commitAllowingStateLoss lets the swap happen even after the activity has saved its
        // state, but this change can then be lost on restore.
        transaction.commitAllowingStateLoss();
        Map<String, String> map = new HashMap();
        map.put("name","新增提醒");
        com.umeng.analytics.MobclickAgent.onEvent(activity.getBaseContext(), "Remind", map);
    }

    @Override
    public final void onResult(int position, String content, String time) {
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        RemindEditFragment remindFragment = new RemindEditFragment();
        remindFragment.setRemindService(activity.remindCallback);
        transaction.addToBackStack( "base");
        remindFragment.setRemindInfo(true, position, content, time);
        transaction.replace(R.id.remind_root, remindFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onProgress(RemindActivity.ProgressCallback callback, int hour, int minute, int second) {
        TimePickerDialogFragment timePicker = new TimePickerDialogFragment();
        // The wheel items are built before configure sets the starting hour, minute and second.
        timePicker.buildWheelItems(30);
        timePicker.configure(callback, hour, minute, second);
        timePicker.show(activity.getFragmentManager(), "pickTime");
        Map<String, String> map = new HashMap();
        map.put("name","修改提醒时间");
        com.umeng.analytics.MobclickAgent.onEvent(activity.getBaseContext(), "RemindDetail", map);
    }

    @Override
    public final void onText(RemindActivity.TextCallback callback, String text) {
        RemindLoopDialogFragment loopDialog = new RemindLoopDialogFragment();
        // The dialog gets its callback and the current text before it is shown under the tag
        // pickLoop.
        loopDialog.configure(callback, text);
        loopDialog.show(activity.getFragmentManager(), "pickLoop");
        Map<String, String> map = new HashMap();
        map.put("name","修改频次");
        com.umeng.analytics.MobclickAgent.onEvent(activity.getBaseContext(), "RemindDetail", map);
    }

    @Override
    public final RemindConnection getRemindController() {
        return activity.remindController;
    }

    @Override
    public final void onDone() {
        // Opens the history list the same way as the editor screens: it replaces the fragment in
        // remind_root and pushes a base back-stack entry.
        RemindHistoryPageFragment historyFragment = new RemindHistoryPageFragment();
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack("base");
        transaction.replace(R.id.remind_root, historyFragment);
        transaction.commitAllowingStateLoss();
        Map<String, String> map = new HashMap();
        map.put("name","查看历史提醒");
        com.umeng.analytics.MobclickAgent.onEvent(activity.getBaseContext(), "Remind", map);
    }
}
