/*
 * Switches a reminder between Normal and Disabled through RemindManager.updateStatus. On success
 * it updates the item's status and icon and moves the highlight onto the right reminder in the
 * fragment's items. A Disabled reminder can be switched on again only if its time is still in the
 * future. Any other status, and any failed update, leaves everything as it was.
 * notifyRemindChanged is called only when a new reminder gets the highlight.
 */
package com.valvirel.genius.fragment;

import android.os.RemoteException;
import android.view.View;

import com.valvirel.genius.R;
import com.valvirel.genius.fragment.viewholder.RemindViewItem;
import com.valvirel.genius.remind.RemindConstants.RemindStatuses.RemindState;
import com.valvirel.genius.remind.RemindItem;

final class RemindToggleListener implements View.OnClickListener {
    final RemindListFragment fragment;

    RemindToggleListener(RemindListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The cast assumes that every view given this listener carries a RemindViewItem tag.
        RemindViewItem viewItem = (RemindViewItem)view.getTag();
        RemindItem item = fragment.items.get(viewItem.getPosition());
        int remindId = item.getId();
        int status = item.getStatus();
        try {
            if (status == RemindState.Normal.getValue()) {
                boolean disabled = fragment.callback.getRemindManager().updateStatus(
                        remindId, RemindState.Disabled.getValue());
                if (disabled) {
                    if (item.highlighted) {
                        item.highlighted = false;
                        viewItem.mRemindTime.setSelected(false);
                        // When the highlighted reminder is switched off, the mark passes to the
                        // next real reminder (id > 0) with status 0 after it. If there is none, no
                        // reminder stays highlighted.
                        for(int i = viewItem.getPosition() + 1;i < fragment.items.size();i++) {
                            RemindItem nextItem = fragment.items.get(i);
                            if (nextItem.getId() > 0 && nextItem.getStatus() == 0) {
                                nextItem.highlighted = true;
                                fragment.adapter.notifyDataSetChanged();
                                fragment.callback.getRemindManager().notifyRemindChanged();
                                break;
                            }
                        }
                    }
                    item.setStatus(RemindState.Disabled.getValue());
                    viewItem.mRemindIcon.setImageResource(R.mipmap.ic_remind_disabled);
                }
            } else if (status == RemindState.Disabled.getValue()
                    && item.getRemindTime() > System.currentTimeMillis() / 1000L) {
                boolean enabled = fragment.callback.getRemindManager().updateStatus(
                        remindId, RemindState.Normal.getValue());
                if (enabled) {
                    item.setStatus(RemindState.Normal.getValue());
                    // The search starts from the top of the list, so the earliest active reminder
                    // gets the mark. This can be the reminder that was just switched on.
                    int i = 0;
                    for(;i < fragment.items.size();i++) {
                        RemindItem nextItem = fragment.items.get(i);
                        if (nextItem.getId() > 0 && nextItem.getStatus() == 0) {
                            nextItem.highlighted = true;
                            fragment.adapter.notifyDataSetChanged();
                            fragment.callback.getRemindManager().notifyRemindChanged();
                            break;
                        }
                    }
                    // Clear the mark on every reminder after the newly marked one
                    for(int j = i + 1;j < fragment.items.size();j++) {
                        RemindItem nextItem = fragment.items.get(j);
                        nextItem.highlighted = false;
                    }
                    // The clicked row's icon and time selection follow whether it ended up with
                    // the highlight after the steps above.
                    if (item.highlighted) {
                        viewItem.mRemindIcon.setImageResource(R.mipmap.ic_remind_touch);
                        viewItem.mRemindTime.setSelected(true);
                    } else {

                        viewItem.mRemindIcon.setImageResource(R.mipmap.ic_remind_ongoing);
                        viewItem.mRemindTime.setSelected(false);
                    }
                }
            }
        } catch (RemoteException e) {
        }
    }
}
