/*
 * UI-thread task run when the IM token is rejected. It shows the invalid-token toast, builds the
 * welcome pages, and swaps the splash layout for the content layout.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.widget.Toast;

import com.valvirel.genius.R;

final class TokenInvalidTask implements Runnable {
    final RongConnectCallback connectCallback;

    TokenInvalidTask(RongConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    @Override
    public final void run() {
        Toast.makeText(this.connectCallback.splashActivity.getBaseContext(), R.string.token_invalid, Toast.LENGTH_SHORT).show();
        // The pages are built before the content layout becomes visible, so the pager has views to
        // show.
        this.connectCallback.splashActivity.initWelcomePages();
        this.connectCallback.splashActivity.contentLayout.setVisibility(View.VISIBLE);
        this.connectCallback.splashActivity.splashLayout.setVisibility(View.GONE);
    }
}
