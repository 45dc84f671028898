/*
 * Receives the picked time from the picker and copies it into the form.
 */
package com.valvirel.genius.fragment;

import com.valvirel.genius.activity.RemindActivity;

final class RemindTimeSetter implements RemindActivity.ProgressCallback {
	RemindTimeSetter(final RemindFormFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onProgress(final String timeText, final int dateType, final int hour, final int minute,
			final int timestamp) {
		// The timestamp stored here is the value the save listener compares with the current time
		// and passes to addRemind.
		fragment.timeText.setText(timeText);
		fragment.dateType = dateType;
		fragment.hour = hour;
		fragment.minute = minute;
		fragment.timestamp = timestamp;
	}

	@Override
	public final void onStart() {
	}

	final RemindFormFragment fragment;
}
