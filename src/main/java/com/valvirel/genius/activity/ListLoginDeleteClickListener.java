/*
 * Click handler that calls deleteDigit on the ListLoginActivity_ it was built with; the clicked
 * view itself is not used.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ListLoginDeleteClickListener
    implements android.view.View.OnClickListener
{

    ListLoginDeleteClickListener(ListLoginActivity_ listloginactivity_)
    {
        activity = listloginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.deleteDigit();
    }

    final ListLoginActivity_ activity;
}
