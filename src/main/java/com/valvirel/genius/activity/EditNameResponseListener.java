/*
 * Success handler for the nickname update that posts EditNameSuccessRunnable to the UI thread; the
 * response body is ignored.
 */
package com.valvirel.genius.activity;

final class EditNameResponseListener
        implements com.android.volley.Response.Listener
{
    final EditNameActivity activity;
    /**
     * The name the user submitted, stored locally once the server accepts it.
     */
    final String name;

    EditNameResponseListener(EditNameActivity activity, String name)
    {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void onResponse(Object response)
    {
        this.activity.runOnUiThread(new EditNameSuccessRunnable(this));
    }
}
