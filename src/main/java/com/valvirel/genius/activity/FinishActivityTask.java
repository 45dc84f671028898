/*
 * Runnable that finishes the splash activity, so the close can be queued on a Handler or the UI
 * thread instead of calling finish directly.
 */
package com.valvirel.genius.activity;

final class FinishActivityTask implements Runnable {
    final SplashActivity splashActivity;

    FinishActivityTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        this.splashActivity.finish();
    }
}
