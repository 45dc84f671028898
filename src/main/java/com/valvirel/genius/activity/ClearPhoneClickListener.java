/*
 * Clear button for the login phone field: it empties phoneEdit only while that field is enabled.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ClearPhoneClickListener
    implements android.view.View.OnClickListener
{

    ClearPhoneClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        boolean flag = activity.phoneEdit.isEnabled();
        // phoneEdit is disabled once a code has been sent, so the number can't be wiped during the
        // countdown.
        if (flag)
        {
            activity.phoneEdit.setText("");
            return;
        } else
        {
            return;
        }
    }

    final LoginActivity_ activity;
}
