/*
 * Switches a reminder between the Normal and Disabled schedule states through the callback's
 * RemindConnection when its icon is tapped. The local item and the row icon change only when
 * setRemindDone returns true. The highlight is then moved so that the first active reminder stays
 * marked.
 */
package com.valvirel.genius.fragment;

import android.os.RemoteException;
import android.view.View;

import com.valvirel.genius.R;
import com.valvirel.genius.fragment.viewholder.RemindViewItem;
import com.valvirel.genius.remind.RemindDatabaseHelper;
import com.valvirel.genius.remind.RemindItem;

final class ToggleClickListener implements View.OnClickListener {
    final RemindFragment fragment;

    ToggleClickListener(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        // RemindAdapter puts the row's holder in the icon's tag, and the holder's position indexes
        // fragment.items.
        RemindViewItem holder = (RemindViewItem)view.getTag();
        RemindItem item = fragment.items.get(holder.getPosition());
        int num = item.getId();
        int state = item.getState();

        try {
            if (state == RemindDatabaseHelper.ScheduleStates.ScheduleState.Normal.getValue()) {
                // Disabling the highlighted reminder hands the highlight to the next later row
                // with a positive id and state 0. If no such row exists, no row stays highlighted.
                if (fragment.listener.getRemindController().setRemindDone(num, RemindDatabaseHelper.ScheduleStates.ScheduleState.Disabled.getValue())) {
                    if (item.highlighted) {
                        item.highlighted = false;
                        holder.mRemindTime.setSelected(false);
                        // pass the highlight on to the next active reminder
                        for (int j = holder.getPosition() + 1; j < fragment.items.size(); j++) {
                            RemindItem next = fragment.items.get(j);
                            if (next.getId() > 0 && next.getState() == 0) {
                                next.highlighted = true;
                                fragment.adapter.notifyDataSetChanged();
                                fragment.listener.getRemindController().getRemindCount();
                                break;
                            }
                        }
                    }
                    item.setState(RemindDatabaseHelper.ScheduleStates.ScheduleState.Disabled.getValue());
                    holder.mRemindIcon.setImageResource(R.mipmap.ic_remind_disabled);
                }
            } else if (state == RemindDatabaseHelper.ScheduleStates.ScheduleState.Disabled.getValue()) {
                // Only a reminder still in the future can be re-enabled; for a past one the tap
                // leaves it Disabled and changes nothing.
                if (item.getTime() > System.currentTimeMillis() / 1000) {
                    if (fragment.listener.getRemindController().setRemindDone(num, RemindDatabaseHelper.ScheduleStates.ScheduleState.Normal.getValue())) {
                        item.setState(RemindDatabaseHelper.ScheduleStates.ScheduleState.Normal.getValue());
                        // The scan starts from the top, so the first active reminder gets the
                        // highlight, which may be the one just re-enabled. If rows 2 and 5 are
                        // active after enabling row 5, row 2 stays highlighted.
                        for (; i < fragment.items.size(); i++) {
                            RemindItem next = fragment.items.get(i);
                            if (next.getId() > 0 && next.getState() == 0) {
                                next.highlighted = true;
                                fragment.adapter.notifyDataSetChanged();
                                fragment.listener.getRemindController().getRemindCount();
                                break;
                            }
                        }
                        // only the first active reminder stays highlighted
                        for (i++; i < fragment.items.size(); i++) {
                            fragment.items.get(i).highlighted = false;
                        }
                        // The re-enabled item is highlighted only if the scan above picked it, so
                        // its icon and time view are set to match.
                        if (item.highlighted) {
                            holder.mRemindIcon.setImageResource(R.mipmap.ic_remind_touch);
                            holder.mRemindTime.setSelected(true);
                        } else {
                            holder.mRemindIcon.setImageResource(R.mipmap.ic_remind_ongoing);
                            holder.mRemindTime.setSelected(false);
                        }
                    }
                }
            }
        } catch (RemoteException e) {}
    }
}
