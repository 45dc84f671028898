/*
 * Runnable that connects the IM client with the stored IM token and leaves success and failure to
 * a RongConnectCallback bound to the same splash activity.
 */
package com.valvirel.genius.activity;

import io.rong.im.RcIM;

import com.valvirel.genius.hash.UserSession;

final class ConnectImTask implements Runnable {
    final SplashActivity splashActivity;

    ConnectImTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        RcIM.getInstance().connect(UserSession.getRcToken(), new RongConnectCallback(this.splashActivity));
    }
}
