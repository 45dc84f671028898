/*
 * Passes the content, title and repeat type of a tapped reminder row to the fragment's callback as
 * onResult, but only when a callback is set.
 */
package com.valvirel.genius.fragment;

import android.view.View;

import com.valvirel.genius.fragment.viewholder.RemindViewItem;
import com.valvirel.genius.remind.RemindItem;

final class ItemClickListener implements View.OnClickListener {
    final RemindFragment fragment;

    ItemClickListener(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.listener != null) {
            Object object = view.getTag();
            // Only reminder rows carry a RemindViewItem tag, and the holder's position selects the
            // item in fragment.items.
            if (object instanceof RemindViewItem) {
                RemindViewItem holder = (RemindViewItem)object;
                RemindItem item = fragment.items.get(holder.getPosition());
                fragment.listener.onResult(item.getContent(), item.getTitle(), item.getRepeatType());
            }
        }
    }
}
