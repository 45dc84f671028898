/*
 * Volley error callback bound to one BaseActivity; onErrorResponse receives each failed request's
 * error and leaves the activity unchanged.
 */
package com.valvirel.genius.activity;

final class BaseErrorListener implements com.android.volley.Response.ErrorListener {
    final BaseActivity activity;

    BaseErrorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
