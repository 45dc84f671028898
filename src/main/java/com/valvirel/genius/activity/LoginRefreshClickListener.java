/*
 * Click handler that asks the LoginActivity_ it holds to send a verification code via sendCode;
 * the clicked view is ignored.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class LoginRefreshClickListener
    implements android.view.View.OnClickListener
{

    LoginRefreshClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.sendCode();
    }

    final LoginActivity_ activity;
}
