/*
 * Shows a short failure toast when the nickname update request fails; the edit screen stays open
 * with the typed name, and no error details are shown.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

final class EditNameErrorListener
        implements com.android.volley.Response.ErrorListener
{
    final EditNameActivity activity;

    EditNameErrorListener(EditNameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error)
    {
        Toast.makeText(this.activity, "更新失败", Toast.LENGTH_SHORT).show();
    }
}
