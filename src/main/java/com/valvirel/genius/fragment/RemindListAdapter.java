/*
 * Renders RemindHistoryFragment's remindItems as two row types. Header items show the date in a
 * plain TextView. Reminder items use an inflated layout_remind_item, reached through a
 * RemindViewItem stored as the row's tag. The count and item data are read live from the
 * fragment's list, so the fragment's notifyDataSetChanged is what brings the list up to date. New
 * rows use the fragment's inflater, which loadHistory sets.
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

final class RemindListAdapter extends BaseAdapter {

    final RemindHistoryFragment fragment;

    RemindListAdapter(RemindHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return this.fragment.remindItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // viewType above zero gives a reminder row (1); zero or below gives a header (0). The
        // fragment builds headers with 0 and reminders with 1. The result must stay within
        // getViewTypeCount, since recycled views are matched by type.
        return ((RemindItem) this.fragment.remindItems.get(position)).getViewType() > 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RemindItem item = this.fragment.remindItems.get(position);
        int i = getItemViewType(position);
        if (convertView == null) {
            switch (i) {
                case 0:
                    TextView view = (TextView) this.fragment.inflater.inflate(R.layout.layout_remind_subtitle, null, false);
                    // Item time is in seconds, hence the factor of 1000. Passing a Long uses
                    // DateFormat.format(Object) with milliseconds, giving the same text as the
                    // Date used on the recycled path.
                    view.setText(((RemindHistoryFragment) this.fragment).dayFormat.format(Long.valueOf(item.getTime() * 1000L)));
                    return view;
                case 1:
                    View itemView = this.fragment.inflater.inflate(R.layout.layout_remind_item, null);
                    RemindViewItem viewItem = new RemindViewItem();
                    ButterKnife.bind(viewItem, itemView);
                    // Storing the holder as the tag lets a recycled row be refilled without
                    // binding again.
                    itemView.setTag(viewItem);
                    viewItem.mRemindTime.setText(this.fragment.timeFormat.format(new Date(item.getTime() * 1000L)));
                    viewItem.mRemindTitle.setText(item.getText());

                    // Every reminder row gets the same passed-reminder icon.
                    viewItem.mRemindIcon.setImageResource(R.mipmap.ic_remind_passed);

                    // "day", "week" and "month" select the repeating labels; any other value, such
                    // as "no", shows the once label. A null loop value throws NullPointerException
                    // from the string switch.
                    switch (item.getLoop()) {
                        case "day":
                            viewItem.mRemindStatus.setText(R.string.remind_days);
                            break;
                        case "week":
                            viewItem.mRemindStatus.setText(R.string.remind_weeks);
                            break;
                        case "month":
                            viewItem.mRemindStatus.setText(R.string.remind_months);
                            break;
                        default:
                            viewItem.mRemindStatus.setText(R.string.remind_once);
                            break;
                    }
                    return itemView;
                default:
                    break;
            }
        } else {
            // Recycled views arrive for the same view type, so the TextView cast and the tag
            // holder match what the inflate branch produced.
            switch (i) {
                case 0:
                    ((TextView) convertView).setText(((RemindHistoryFragment) this.fragment).dayFormat.format(new Date(item.getTime() * 1000L)));
                    break;
                case 1:
                    RemindViewItem viewItem = (RemindViewItem) convertView.getTag();
                    viewItem.mRemindTime.setText(this.fragment.timeFormat.format(new Date(item.getTime() * 1000L)));
                    viewItem.mRemindTitle.setText(item.getText());

                    viewItem.mRemindIcon.setImageResource(R.mipmap.ic_remind_passed);

                    switch (item.getLoop()) {
                        case "day":
                            viewItem.mRemindStatus.setText(R.string.remind_days);
                            break;
                        case "week":
                            viewItem.mRemindStatus.setText(R.string.remind_weeks);
                            break;
                        case "month":
                            viewItem.mRemindStatus.setText(R.string.remind_months);
                            break;
                        default:
                            viewItem.mRemindStatus.setText(R.string.remind_once);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        // Reached only for recycled rows, because the inflate branches return directly.
        return convertView;
    }
}
