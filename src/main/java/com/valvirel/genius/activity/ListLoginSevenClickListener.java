/*
 * Click handler that calls pressSeven on the ListLoginActivity_ it was built with; the clicked
 * view itself is not used.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ListLoginSevenClickListener
    implements android.view.View.OnClickListener
{

    ListLoginSevenClickListener(ListLoginActivity_ listloginactivity_)
    {
        activity = listloginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.pressSeven();
    }

    final ListLoginActivity_ activity;
}
