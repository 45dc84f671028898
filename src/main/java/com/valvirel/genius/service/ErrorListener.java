package com.valvirel.genius.service;

import android.util.Log;

import com.a.a.u;
import com.a.a.z;

/**
 * Only logs the error's message. It neither retries nor changes any local row.
 */
final class ErrorListener
        implements u.a_2
{
    final RemindService service;

    ErrorListener(RemindService remindService)
    {
        service = remindService;
    }

    @Override
    public final void a(z error)
    {
        Log.e(RemindService.TAG, "error = " + error.getMessage());
    }
}
