/*
 * Network error handler for the login request: it shows a short failure toast and re-enables
 * loginButton so the user can try again.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;

final class LoginNetworkErrorListener
    implements com.android.volley.Response.ErrorListener
{

    LoginNetworkErrorListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError z1)
    {
        Toast.makeText(activity, R.string.login_network_fail, Toast.LENGTH_SHORT).show();
        activity.loginButton.setEnabled(true);
    }

    final LoginActivity activity;
}
