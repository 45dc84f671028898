/*
 * Volley success callback bound to one BaseActivity; onResponse receives any response object and
 * leaves the activity unchanged.
 */
package com.valvirel.genius.activity;

final class BaseSuccessListener implements com.android.volley.Response.Listener {
    final BaseActivity activity;

    BaseSuccessListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {

    }
}
