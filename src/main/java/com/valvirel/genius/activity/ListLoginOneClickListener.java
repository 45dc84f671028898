/*
 * Click handler that calls pressOne on the ListLoginActivity_ it was built with; the clicked view
 * itself is not used.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ListLoginOneClickListener
    implements android.view.View.OnClickListener
{

    ListLoginOneClickListener(ListLoginActivity_ listloginactivity_)
    {
        activity = listloginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.pressOne();
    }

    final ListLoginActivity_ activity;
}
