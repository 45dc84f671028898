/*
 * Closes the splash activity when run, so a handler can post the finish for later.
 */
package com.valvirel.genius.activity;

final class SplashFinishRunnable implements Runnable {
    final SplashActivity activity;

    SplashFinishRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
