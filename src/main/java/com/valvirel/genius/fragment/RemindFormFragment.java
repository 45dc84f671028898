/*
 * Shared state and behaviour for the reminder form. The host supplies a RemindCallback and the
 * reminder data. refreshView fills the widgets and defaults the time to the next minute. Pick
 * requests go out through the callback, and the chosen values come back through RemindTimeSetter
 * and RemindRepeatSetter, which write the fields that the save and delete listeners later read.
 */
package com.valvirel.genius.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvirel.genius.R;
import com.valvirel.genius.activity.RemindActivity;
import com.valvirel.genius.hash.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 
 * 提醒编辑表单
 * 
 */
public class RemindFormFragment extends Fragment {

	public final void setRemindService(final RemindActivity.RemindCallback remindService) {
		this.remindService = remindService;
	}

	/**
	 * When hasRemind is false the other arguments are ignored and the form resets to a one-time
	 * reminder with id 0 and empty content.
	 */
	public final void setRemindInfo(final boolean hasRemind, final int remindId, final String remindContent,
			final String repeatMode) {
		if (hasRemind) {
			this.hasRemind = true;
			this.repeatMode = repeatMode;
			this.remindId = remindId;
			this.remindContent = remindContent;
		} else {
			this.hasRemind = false;
			this.repeatMode = "no";
			this.remindId = 0;
            this.remindContent = "";
		}

	}

	final void closeForm() {
		// The keyboard is hidden before leaving; the back press is skipped if the fragment is no
		// longer attached.
		ScreenUtils.hideSoftInput(contentEdit);
		final Activity parent = getActivity();

		if (parent != null) {
			parent.onBackPressed();
		}
	}

	/**
	 * The current date type, hour and minute are sent so the picker can start from them. The
	 * result arrives through RemindTimeSetter. Nothing happens without a callback.
	 */
	final void pickTime() {
		if (remindService != null) {
			remindService.onProgress(new RemindTimeSetter(this), dateType, hour, minute);
		}
	}

	/**
	 * The current repeat mode is sent to the chooser, and RemindRepeatSetter writes back the
	 * choice.
	 */
	final void pickRepeat() {
		if (remindService != null) {
			remindService.onText(new RemindRepeatSetter(this), repeatMode);
		}
	}

	/**
	 * The mode string picks both the repeat label and the delete-confirmation message. For an
	 * unmatched mode descResId stays 0 and repeatText keeps its previous text.
	 */
	final void refreshView() {
		int descResId = 0;

		if (hasRemind) {
			switch (repeatMode) {
				case "no":
				    this.repeatText.setText(R.string.remind_once);
				    descResId = R.string.del_no_tips;
				    break;
				case "day":
				    this.repeatText.setText(R.string.remind_days);
				    descResId = R.string.del_day_tips;
				    break;
				case "week":
				    this.repeatText.setText(R.string.remind_weeks);
				    descResId = R.string.del_week_tips;
				    break;
				case "month":
				    this.repeatText.setText(R.string.remind_months);
				    descResId = R.string.del_month_tips;
				    break;
                default:
                    break;
			}

            // Existing content is restored and focused, and the delete control is shown only for
            // an existing reminder.
            this.contentEdit.getText().clear();
			this.contentEdit.setText(this.remindContent);
			this.contentEdit.requestFocus();
			this.deleteView.setText(R.string.del);
			this.deleteView.setOnClickListener(new RemindDeleteClickListener(this, descResId));
			this.deleteView.setVisibility(View.VISIBLE);
		} else {
			this.repeatText.setText(R.string.remind_once);
		}
		// The title is set to add_remind in both branches.
		this.titleView.setText(R.string.add_remind);

		final SimpleDateFormat fmt = new SimpleDateFormat("M月d日 HH:mm");
		// The calendar uses the default time zone; the locale argument does not change it.
		final Calendar calendar = Calendar.getInstance(Locale.CHINA);
		final Date currentDate = new Date();

		calendar.setTime(currentDate);
		// The default time is the next whole minute. For example 14:59:40 plus one minute is
		// 15:00:40, and zeroing the seconds gives 15:00:00, so hour is 15, minute is 0, and
		// timestamp is those epoch seconds.
		calendar.add(Calendar.MINUTE, 1);
		calendar.set(Calendar.SECOND, 0);
		// dateType becomes 0 here, replacing the field's initial value of 1.
		this.dateType = 0;
		this.hour = calendar.get(Calendar.HOUR_OF_DAY);
		this.minute = calendar.get(Calendar.MINUTE);
		this.timestamp = (int) (calendar.getTimeInMillis() / 1000);
		this.timeText.setText(fmt.format(calendar.getTimeInMillis()));
		// Save starts disabled, even when restored content is present, and RemindInputWatcher
		// enables it only after the text changes.
		this.saveButton.setEnabled(false);
		this.saveButton.setOnClickListener(new RemindSaveClickListener(this));

		// Removing before adding keeps a single watcher when refreshView runs again.
		this.contentEdit.removeTextChangedListener(this.inputWatcher);
		this.contentEdit.addTextChangedListener(this.inputWatcher);
		this.contentEdit.setOnClickListener(new RemindEditClickListener(this));
	}

	/**
	 * dateType, hour and minute are the picker's starting point. timestamp holds epoch seconds and
	 * is what the save check and addRemind use.
	 */
	int dateType = 1;

	TextView deleteView;
	boolean hasRemind = false;
	int hour = 0;

	EditText contentEdit;
	int minute = 0;
	/**
	 * Modes used by the code are "no", "day", "week" and "month"; "no" marks a one-time reminder.
	 */
	String repeatMode = "no";

	TextView repeatText;
	RemindActivity.RemindCallback remindService;

	int remindId;

	Button saveButton;
	private String remindContent;

	TextView timeText;

	int timestamp;
	TextView titleView;

	private final TextWatcher inputWatcher = new RemindInputWatcher(this);

}
