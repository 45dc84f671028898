/*
 * Empties the message list's adapter and tells the list to redraw, so the view shows no messages.
 */
package com.valvirel.genius.fragment;

final class AdapterRefreshRunnable implements Runnable {
    final MessageListFragment fragment;

    AdapterRefreshRunnable(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.adapter.clear();
        fragment.adapter.notifyDataSetChanged();
    }
}
