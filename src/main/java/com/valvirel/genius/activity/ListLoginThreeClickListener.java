/*
 * Click handler that calls pressThree on the ListLoginActivity_ it was built with; the clicked
 * view itself is not used.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ListLoginThreeClickListener
    implements android.view.View.OnClickListener
{

    ListLoginThreeClickListener(ListLoginActivity_ listloginactivity_)
    {
        activity = listloginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.pressThree();
    }

    final ListLoginActivity_ activity;
}
