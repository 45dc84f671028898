/*
 * Click handler that calls pressFour on the ListLoginActivity_ it was built with; the clicked view
 * itself is not used.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ListLoginRetryClickListener
    implements android.view.View.OnClickListener
{

    ListLoginRetryClickListener(ListLoginActivity_ listloginactivity_)
    {
        activity = listloginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.pressFour();
    }

    final ListLoginActivity_ activity;
}
