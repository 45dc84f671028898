/*
 * Click handler that calls pressNine on the ListLoginActivity_ it was built with; the clicked view
 * itself is not used.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ListLoginNineClickListener
    implements android.view.View.OnClickListener
{

    ListLoginNineClickListener(ListLoginActivity_ listloginactivity_)
    {
        activity = listloginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.pressNine();
    }

    final ListLoginActivity_ activity;
}
