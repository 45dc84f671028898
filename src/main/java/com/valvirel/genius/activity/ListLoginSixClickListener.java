/*
 * Click handler that calls pressSix on the ListLoginActivity_ it was built with; the clicked view
 * itself is not used.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ListLoginSixClickListener
    implements android.view.View.OnClickListener
{

    ListLoginSixClickListener(ListLoginActivity_ listloginactivity_)
    {
        activity = listloginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.pressSix();
    }

    final ListLoginActivity_ activity;
}
