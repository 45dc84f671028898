/*
 * Runnable that calls the splash activity's dimissInitViews when run, so that call can be queued
 * on a Handler.
 */
package com.valvirel.genius.activity;

final class DelayedStartTask implements Runnable {
    final SplashActivity splashActivity;

    DelayedStartTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        this.splashActivity.dimissInitViews();
    }
}
