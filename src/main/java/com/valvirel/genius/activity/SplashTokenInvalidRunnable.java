/*
 * Moves the splash screen to login after the messaging service rejects the token: it shows a
 * toast, prepares the welcome images, shows the login block and hides the splash block. It must
 * run on the UI thread.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.widget.Toast;

import com.valvirel.genius.R;

final class SplashTokenInvalidRunnable implements Runnable {
    final SplashConnectCallback callback;

    SplashTokenInvalidRunnable(SplashConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Toast.makeText(this.callback.activity.getBaseContext(), R.string.token_invalid, Toast.LENGTH_SHORT).show();
        this.callback.activity.initWelcomeImages();
        this.callback.activity.loginBlock.setVisibility(View.VISIBLE);
        this.callback.activity.splashBlock.setVisibility(View.GONE);
    }
}
