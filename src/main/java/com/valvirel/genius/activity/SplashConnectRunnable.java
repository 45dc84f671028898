/*
 * Starts the messaging connection with the stored user id and a callback bound to the splash
 * activity, which handles success, errors and a bad token.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.util.UserPrefs;

import rong.im.RongConnectionManager;

final class SplashConnectRunnable implements Runnable {
    final SplashActivity activity;

    SplashConnectRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RongConnectionManager.getInstance().connect(UserPrefs.getUserId(), new SplashConnectCallback(this.activity));
    }
}
