/*
 * Back button handler for NoNetWorkActivity_: a click runs the activity's normal back handling
 * through onBackPressed.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class NoNetworkBackClickListener
    implements android.view.View.OnClickListener
{

    NoNetworkBackClickListener(NoNetWorkActivity_ nonetworkactivity_)
    {
        activity = nonetworkactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }

    final NoNetWorkActivity_ activity;
}
