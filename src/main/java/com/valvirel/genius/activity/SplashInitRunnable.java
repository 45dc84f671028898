/*
 * Opens the login screen and finishes the splash activity when run, through the activity's own
 * method.
 */
package com.valvirel.genius.activity;

final class SplashInitRunnable implements Runnable {
    final SplashActivity activity;

    SplashInitRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.openLoginAndFinish();
    }
}
