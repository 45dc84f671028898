/*
 * Back button handler for ListLoginActivity_: each click calls goBack on the activity it was built
 * with and ignores the clicked view.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ListLoginBackClickListener
    implements android.view.View.OnClickListener
{

    ListLoginBackClickListener(ListLoginActivity_ listloginactivity_)
    {
        activity = listloginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.goBack();
    }

    final ListLoginActivity_ activity;
}
