/*
 * Feeds the reminder list from fragment.items, which mixes day headers and reminders, and draws
 * each kind with its own layout. Reminder rows keep a ButterKnife-bound RemindViewItem in their
 * tag. The holder holds the row position and is also put on the icon, so the click listeners can
 * find the RemindItem. Status text and icon depend on the time compared with now, then on the
 * highlight, the state and the repeat type.
 */
package com.valvirel.genius.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.fragment.viewholder.RemindViewItem;
import com.valvirel.genius.remind.RemindItem;

import java.util.Date;

final class RemindAdapter extends BaseAdapter {
    final RemindFragment fragment;

    RemindAdapter(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        return fragment.items.size();
    }

    /**
     * Returns null rather than the item; the click listeners read fragment.items through the
     * holder's position instead.
     */
    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    /**
     * There are two row layouts, one per value of getItemViewType, so a recycled header view is
     * only ever reused for another header row.
     */
    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int i) {
        // A positive id marks a real reminder (type 1); the headers that appendItems inserts carry
        // id 0 and get type 0.
        return fragment.items.get(i).getId() > 0 ? 1 : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup container) {
        RemindItem item = fragment.items.get(position);
        int type = getItemViewType(position);

        // A new view is inflated by type. The row click listener is set only here because it stays
        // on the view when the view is recycled.
        if (convertView == null) {
            switch (type) {
                case 1:
                    convertView = fragment.inflater.inflate(R.layout.layout_remind_item, null);
                    RemindViewItem holder = new RemindViewItem();
                    ButterKnife.bind(holder, convertView);
                    convertView.setTag(holder);

                    holder.setPosition(position);
                    // Times are seconds since the epoch. An item time of 1000 is formatted as new
                    // Date(1000000L) and compared with nowtime in the same unit.
                    int nowtime = (int)(System.currentTimeMillis() / 1000);
                    holder.mRemindTime.setText(fragment.timeFormat.format(new Date(item.getTime() * 1000L)));
                    holder.mRemindTitle.setText(item.getTitle());
                    holder.mRemindIcon.setTag(holder);
                    // A past reminder shows as finished whatever its highlight or state. With
                    // nowtime 5000, an item at 4999 takes this branch and one at 5000 does not.
                    if (item.getTime() < nowtime) {
                        holder.mRemindIcon.setImageResource(R.mipmap.ic_remind_passed);
                        holder.mRemindStatus.setText(R.string.remind_finished);
                    } else {
                        // The highlight wins over the state. A highlighted future reminder gets
                        // the touch icon and a selected time view; otherwise state 3 picks the
                        // disabled icon and any other state the ongoing icon.
                        if (item.highlighted) {
                            holder.mRemindIcon.setImageResource(R.mipmap.ic_remind_touch);
                            holder.mRemindTime.setSelected(true);
                        } else {
                            holder.mRemindTime.setSelected(false);
                            if (item.getState() == 3) {
                                holder.mRemindIcon.setImageResource(R.mipmap.ic_remind_disabled);
                            } else {
                                holder.mRemindIcon.setImageResource(R.mipmap.ic_remind_ongoing);
                            }
                        }
                        // The repeat types "day", "week" and "month" map to their own status
                        // strings, and any other value is shown as a one-time reminder.
                        switch (item.getRepeatType()) {
                            case "day":
                                holder.mRemindStatus.setText(R.string.remind_days);
                                break;
                            case "week":
                                holder.mRemindStatus.setText(R.string.remind_weeks);
                                break;
                            case "month":
                                holder.mRemindStatus.setText(R.string.remind_months);
                                break;
                            default:
                                holder.mRemindStatus.setText(R.string.remind_once);
                                break;
                        }
                    }
                    // A new ToggleClickListener is set on each bind, and it finds the item through
                    // the holder put in the icon's tag above.
                    holder.mRemindIcon.setOnClickListener(new ToggleClickListener(fragment));
                    convertView.setOnClickListener(fragment.itemClickListener);
                    break;
                case 0:
                    // A header row is a bare TextView that shows, as yyyy-MM-dd, the day of the
                    // reminder that follows it.
                    TextView header = (TextView)fragment.inflater.inflate(R.layout.layout_remind_subtitle, null, false);
                    header.setText(fragment.dateFormat.format(item.getTime() * 1000L));
                    convertView = header;
                    break;
            }
        } else {
            switch (type) {
                case 1:
                    // On a recycled view the tag still holds the holder made at creation. Every
                    // field is rebound, including the position, so that later taps resolve to the
                    // item now shown.
                    RemindViewItem holder = (RemindViewItem)convertView.getTag();
                    holder.setPosition(position);
                    int nowtime = (int)(System.currentTimeMillis() / 1000);
                    holder.mRemindTime.setText(fragment.timeFormat.format(new Date(item.getTime() * 1000L)));
                    holder.mRemindTitle.setText(item.getTitle());
                    holder.mRemindIcon.setTag(holder);
                    if (item.getTime() < nowtime) {
                        holder.mRemindIcon.setImageResource(R.mipmap.ic_remind_passed);
                        holder.mRemindStatus.setText(R.string.remind_finished);
                    } else {
                        if (item.highlighted) {
                            holder.mRemindIcon.setImageResource(R.mipmap.ic_remind_touch);
                            holder.mRemindTime.setSelected(true);
                        } else {
                            holder.mRemindTime.setSelected(false);
                            if (item.getState() == 3) {
                                holder.mRemindIcon.setImageResource(R.mipmap.ic_remind_disabled);
                            } else {
                                holder.mRemindIcon.setImageResource(R.mipmap.ic_remind_ongoing);
                            }
                        }
                        switch (item.getRepeatType()) {
                            case "day":
                                holder.mRemindStatus.setText(R.string.remind_days);
                                break;
                            case "week":
                                holder.mRemindStatus.setText(R.string.remind_weeks);
                                break;
                            case "month":
                                holder.mRemindStatus.setText(R.string.remind_months);
                                break;
                            default:
                                holder.mRemindStatus.setText(R.string.remind_once);
                                break;
                        }
                    }
                    holder.mRemindIcon.setOnClickListener(new ToggleClickListener(fragment));
                    break;
                case 0:
                    ((TextView)convertView).setText(fragment.dateFormat.format(new Date(item.getTime() * 1000L)));
                    break;
            }
        }

        return convertView;
    }
}
