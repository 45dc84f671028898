/*
 * Error listener for the app icon request. If the icon can't be fetched, the IM connect still runs
 * with the stored token and the shared connectCallback.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.hash.UserSession;

import io.rong.im.RcIM;

final class ImConnectFallbackListener
    implements com.android.volley.Response.ErrorListener
{

    ImConnectFallbackListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError z1)
    {
        RcIM.getInstance().connect(UserSession.getRcToken(), activity.connectCallback);
    }

    final LoginActivity activity;
}
