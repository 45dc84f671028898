package com.valvirel.genius.suggest;

import android.util.Log;

import com.a.a.z;

final class LogErrorListener implements com.a.a.u.a_2 {

    final OneKeyFragment fragment;

    LogErrorListener(OneKeyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(z error) {
        // Logs with an empty tag. The fragment field is never read.
        Log.e("", error.toString());
    }
}
