/*
 * Click handler that closes the genius info screen by calling finish directly, without going
 * through back handling or setting a result.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class GeniusInfoFinishClickListener
        implements View.OnClickListener
{
    final GeniusInfoActivity activity;

    GeniusInfoFinishClickListener(GeniusInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.finish();
    }
}
