/*
 * Volley success listener for BaseActivity whose onResponse does nothing, so a request using it
 * has no visible effect.
 */
package com.valvirel.genius.activity;

final class BaseResponseListener implements com.android.volley.Response.Listener {
    final BaseActivity baseActivity;

    BaseResponseListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public final void onResponse(final Object o) {
    }
}
