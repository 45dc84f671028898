/*
 * Saves the reminder when save is tapped. A one-time reminder whose time has already passed is
 * rejected with a message. Otherwise, when editing, the old reminder is first removed by id, the
 * new one is added through the remind controller, and on success the form locks and closes after
 * 600 ms through RemindSaveDoneRunnable with code 1.
 */
package com.valvirel.genius.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import java.util.HashMap;
import java.util.Map;

final class RemindSaveClickListener implements View.OnClickListener {

	RemindSaveClickListener(final RemindFormFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// Only one-time reminders are checked against the clock. For example, timestamp 1000 with
		// a current time of 1005 seconds is rejected, while a repeating reminder with the same
		// timestamp goes on to be saved.
		if (TextUtils.equals(fragment.repeatMode, "no")
			&& (fragment.timestamp < (System.currentTimeMillis() / 1000))) {
		    Toast.makeText(fragment.getActivity(), R.string.invalid_remind, Toast.LENGTH_LONG).show();
		    final Activity parent = fragment.getActivity();
		    final Map<String, String> config = new HashMap<>();

		    config.put("name", "时间失效");
		    com.umeng.analytics.MobclickAgent.onEvent(parent, "RemindDetail", config);
		} else if (this.fragment.remindService != null) {
			try {
				// 编辑已有提醒时先删除旧提醒再重新添加
				if (this.fragment.hasRemind) {
					// The result of removing the old reminder is ignored, so the add runs even if
					// the removal failed.
					this.fragment.remindService.getRemindController().addSchedule(UserSession.getUserId(),
							UserSession.getUserToken(), fragment.remindId);
				}

				// The text, repeat mode and epoch-second timestamp are read from the form at the
				// moment of the click.
				final boolean result = this.fragment.remindService.getRemindController().addRemind(UserSession.getUserId(),
						UserSession.getUserToken(), fragment.contentEdit.getText().toString(), fragment.repeatMode,
						fragment.timestamp);
				final Activity parent = fragment.getActivity();
				final Map<String, String> config = new HashMap<>();

				config.put("name", "保存");
				// The analytics event is recorded before the result is checked, so failed saves
				// are counted too.
				com.umeng.analytics.MobclickAgent.onEvent(parent, "RemindDetail", config);
				if (result) {
					// The buttons are disabled so repeated taps cannot add duplicates during the
					// delay.
					this.fragment.saveButton.setEnabled(false);
					if (this.fragment.hasRemind) {
						fragment.deleteView.setEnabled(false);
					}

					fragment.remindService.onLoading(true);
					// The Handler uses the click thread's looper. Code 1 selects the add-success
					// toast.
					new Handler().postDelayed(new RemindSaveDoneRunnable(fragment, 1), 600L);
				}
			} catch (final RemoteException e) {
  			    // A RemoteException ends the save after logging; the form stays open and the
  			    // buttons stay enabled.
  			    Log.e("remind", "add remind fail", e);
			}
		}
	}

	final RemindFormFragment fragment;

}
