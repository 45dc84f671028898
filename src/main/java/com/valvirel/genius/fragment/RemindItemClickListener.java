/*
 * Handles a tap on a reminder row. It looks up the reminder at the row's position in the
 * fragment's items and passes its type, title, repeat type and time to the fragment's callback
 * through onRemindAdded.
 */
package com.valvirel.genius.fragment;

import android.view.View;

import com.valvirel.genius.fragment.viewholder.RemindViewItem;
import com.valvirel.genius.remind.RemindItem;

final class RemindItemClickListener implements View.OnClickListener {
    final RemindListFragment fragment;

    RemindItemClickListener(RemindListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.callback != null) {
            Object tag = view.getTag();
            RemindViewItem viewItem = null;
            // Taps are ignored when no callback is set or when the view's tag is not a
            // RemindViewItem.
            if (tag instanceof RemindViewItem) {
                viewItem = (RemindViewItem) tag;
                RemindItem item = fragment.items.get(viewItem.getPosition());
                fragment.callback.onRemindAdded(item.getType(), item.getTitle(), item.getRepeatType(), item.getRemindTime());
            }
        }
    }
}
