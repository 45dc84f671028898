/*
 * Performs the confirmed reminder delete through the remind controller. On success it locks the
 * form, shows loading, and after 600 ms runs RemindSaveDoneRunnable with code 0, which shows the
 * delete-success message and closes the form.
 */
package com.valvirel.genius.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.RemoteException;

import com.valvirel.genius.hash.UserSession;

import java.util.HashMap;
import java.util.Map;

final class RemindDeleteConfirmListener implements DialogInterface.OnClickListener {
	RemindDeleteConfirmListener(final RemindDeleteClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int i) {
		try {
			// The call passes the session id, token and the reminder's remindId. It returns true
			// on success, and only then is the form locked.
			if (parentListener.fragment.remindService.getRemindController().addSchedule(UserSession.getUserId(),
					UserSession.getUserToken(), parentListener.fragment.remindId)) {
				// Both buttons are disabled so a second tap cannot send another request during the
				// 600 ms delay.
				parentListener.fragment.saveButton.setEnabled(false);
				if (parentListener.fragment.hasRemind) {
					parentListener.fragment.deleteView.setEnabled(false);
				}
				parentListener.fragment.remindService.onLoading(true);
				// A Handler created here uses the looper of the thread running the dialog click.
				// Code 0 selects the delete-success toast in RemindSaveDoneRunnable.
				new Handler().postDelayed(new RemindSaveDoneRunnable(parentListener.fragment, 0), 600L);
			}

			final Activity parent = parentListener.fragment.getActivity();
			final Map<String, String> config = new HashMap<>();

			config.put("name", "删除确认弹窗-删除");
			// The analytics event is recorded whether or not the delete succeeded.
			com.umeng.analytics.MobclickAgent.onEvent(parent, "RemindDetail", config);
		} catch (final RemoteException e) {
		}
	}

	final RemindDeleteClickListener parentListener;

}
