/*
 * Shows the order detail error text as a short toast on the UI thread.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

final class ErrorToastRunnable
        implements Runnable
{
    final OrderDetailResponseListener parent;
    /**
     * Error detail taken from the server reply and shown as is; no fallback text is supplied here.
     */
    final String message;

    ErrorToastRunnable(OrderDetailResponseListener parent, String message)
    {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public final void run()
    {
        Toast.makeText(this.parent.activity.getBaseContext(), this.message, Toast.LENGTH_SHORT).show();
    }
}
