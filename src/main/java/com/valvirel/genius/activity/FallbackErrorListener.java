package com.valvirel.genius.activity;

/**
 * Any error still continues startup through pendingRunnable; nothing is posted when handler is
 * null.
 */
final class FallbackErrorListener implements com.a.a.u.a_2 {
    final SplashActivity splashActivity;

    FallbackErrorListener(final SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onErrorResponse(final com.a.a.z error) {
        if (this.splashActivity.handler != null) {
            this.splashActivity.handler.post((Runnable)this.splashActivity.pendingRunnable);
        }
    }
}
