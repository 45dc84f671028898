package com.valvirel.genius.service;

import android.util.Log;

import com.a.a.u;
import com.a.a.z;

final class RemindErrorListener implements u.a_2 {

    final RemindService service;

    @Override
    public final void onErrorResponse(z error) {
        Log.e(RemindService.logTag, "error = " + error.getMessage());
    }

    RemindErrorListener(RemindService service) {
        this.service = service;
    }
}
