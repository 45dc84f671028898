/*
 * Handles the reply to the reorder sent after a free cancellation. Both outcomes finish the
 * driver-taking screen; a non-zero error code first shows a toast saying a car could not be called
 * again.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.app.smartapi.json.JsonBase;

final class RecallCarResponseListener
        implements com.android.volley.Response.Listener
{
    final CancelCarWithFeeResponseListener parent;

    RecallCarResponseListener(CancelCarWithFeeResponseListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onResponse(Object response)
    {
        if (((JsonBase)response).getErrorCode() == 0)
        {
            this.parent.activity.finish();
            return;
        }
        Toast.makeText(this.parent.activity.context, "无法为您重新叫车", Toast.LENGTH_SHORT).show();
        this.parent.activity.finish();
    }
}
