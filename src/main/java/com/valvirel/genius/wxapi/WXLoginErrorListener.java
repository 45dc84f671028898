/*
 * Volley error callback for the WeChat login request. It sends 4098 to the activity's handler,
 * which shows a toast and finishes. The VolleyError is not attached, so msg.obj is null there.
 */
package com.valvirel.genius.wxapi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class WXLoginErrorListener implements Response.ErrorListener {

    WXLoginErrorListener(WXEntryActivity wxEntryActivity) {
        activity = wxEntryActivity;
    }
    final WXEntryActivity activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        activity.handler.sendEmptyMessage(4098);
    }
}
