/*
 * Click handler that calls login() on the LoginActivity_ it holds; the clicked view is not used.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class LoginClickListener
    implements android.view.View.OnClickListener
{

    LoginClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.login();
    }

    final LoginActivity_ activity;
}
