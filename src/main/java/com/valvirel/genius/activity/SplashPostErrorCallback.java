package com.valvirel.genius.activity;

final class SplashPostErrorCallback implements com.a.a.u.a_2 {
    final SplashActivity activity;

    SplashPostErrorCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.a.a.z error) {
        if (this.activity.handler != null) {
            this.activity.handler.post(this.activity.timeoutRunnable);
        }
    }
}
