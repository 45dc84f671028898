/*
 * Provides the dialog for choosing how a reminder repeats. The radio button matching loopType is
 * pre-checked. Picking an option records the loop type and its display label, sends an analytics
 * event, passes both to the callback and dismisses the dialog. configure should be called before
 * the dialog is shown so that both the preselection and the callback apply. The loop types used
 * are "no", "day", "week" and "month", the same values RemindListAdapter maps to row labels.
 */
package com.valvirel.genius.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.valvirel.genius.R;
import com.valvirel.genius.activity.RemindActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public final class RemindLoopDialogFragment extends DialogFragment {

    /**
     * Starts as "no" with a fixed once label until configure or a selection changes it.
     */
    String loopType;
    String loopLabel;
    String onceLabel;

    String daysLabel;
    String monthsLabel;
    String weeksLabel;

    /**
     * Optional; when null, a selection only updates this fragment's fields.
     */
    RemindActivity.TextCallback callback;

    public RemindLoopDialogFragment() {
        this.loopType = "no";
        this.loopLabel = "仅一次";
        this.setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        Resources resources = activity.getResources();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_pick_loop, null);
        // Read from resources each time the dialog is built, so labels sent to the callback follow
        // the current resources.
        this.onceLabel = resources.getString(R.string.remind_once);
        this.daysLabel = resources.getString(R.string.remind_days);
        this.monthsLabel = resources.getString(R.string.remind_months);
        this.weeksLabel = resources.getString(R.string.remind_weeks);

        final RadioGroup group = (RadioGroup) view.findViewById(R.id.loop_group);
        // Any loop string other than day, week or month, e.g. "no", preselects the once option. A
        // null value from configure throws here.
        switch (this.loopType) {
            case "day":
                // The preselection happens before the listener is attached below, so it neither
                // reports a choice nor dismisses the dialog.
                group.check(R.id.loop_days);
                break;
            case "week":
                group.check(R.id.loop_weeks);
                break;
            case "month":
                group.check(R.id.loop_months);
                break;
            default:
                group.check(R.id.loop_once);
                break;
        }

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // Each case sets the type and label and sends a "RemindDetail" event whose name
                // identifies the chosen option.
                switch (id) {
                    case R.id.loop_once: {
                        loopType = "no";
                        loopLabel = onceLabel;
                        Activity activity = getActivity();
                        Map<String, String> map = new HashMap<>();
                        map.put("name", "修改频次弹窗-仅一次");
                        MobclickAgent.onEvent(activity, "RemindDetail", map);
                        break;
                    }
                    case R.id.loop_days: {
                        loopType = "day";
                        loopLabel = daysLabel;
                        Activity activity = getActivity();
                        Map<String, String> map = new HashMap<>();
                        map.put("name", "修改频次弹窗-每天重复");
                        MobclickAgent.onEvent(activity, "RemindDetail", map);
                        break;
                    }
                    case R.id.loop_months: {
                        loopType = "month";
                        loopLabel = monthsLabel;
                        Activity activity = getActivity();
                        Map<String, String> map = new HashMap<>();
                        map.put("name", "修改频次弹窗-每月重复");
                        MobclickAgent.onEvent(activity, "RemindDetail", map);
                        break;
                    }
                    case R.id.loop_weeks: {
                        loopType = "week";
                        loopLabel = weeksLabel;
                        Activity activity = getActivity();
                        Map<String, String> map = new HashMap<>();
                        map.put("name", "修改频次弹窗-每周重复");
                        MobclickAgent.onEvent(activity, "RemindDetail", map);
                        break;
                    }
                    // An unknown id keeps the previous type and label, yet the callback still runs
                    // and the dialog still closes.
                    default:
                        break;
                }

                if (callback != null) {
                    // The label comes first and the type second.
                    callback.onText(loopLabel, loopType);
                }
                dismiss();
            }
        });

        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    public void configure(RemindActivity.TextCallback callback, String loop) {
        this.callback = callback;
        // Only the type is replaced; loopLabel keeps its previous value until the user picks an
        // option.
        this.loopType = loop;
    }
}
