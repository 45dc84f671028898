/*
 * Turns an IM connection status into a notice string that is passed to
 * MessageInputFragment.dispatchSuggestion. Only network loss, being kicked offline by another
 * client, disconnection and connecting produce a notice; CONNECTED and any other status show
 * nothing.
 */
package com.valvirel.genius.fragment;

import com.valvirel.genius.R;

import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

final class ConnectionStatusRunnable implements Runnable {
    final MessageInputFragment fragment;
    final ConnectionStatus status;

    ConnectionStatusRunnable(MessageInputFragment fragment, ConnectionStatus status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public final void run() {
        if (status == ConnectionStatus.NETWORK_UNAVAILABLE) {
            fragment.dispatchSuggestion(fragment.getResources().getString(R.string.rc_notice_network_unavailable));
        } else if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            fragment.dispatchSuggestion(fragment.getResources().getString(R.string.rc_notice_tick));
        } else if (status != ConnectionStatus.CONNECTED) {
            if (status == ConnectionStatus.DISCONNECTED) {
                fragment.dispatchSuggestion(fragment.getResources().getString(R.string.rc_notice_disconnect));
            } else if (status.equals(ConnectionStatus.CONNECTING)) {
                fragment.dispatchSuggestion(fragment.getResources().getString(R.string.rc_notice_connecting));
            }
        }
    }
}
