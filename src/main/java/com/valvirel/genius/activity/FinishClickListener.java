/*
 * Click handler that closes the driver-taking screen with a direct finish, skipping back-press
 * handling and setting no result.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class FinishClickListener
        implements View.OnClickListener
{
    final DriverTakingActivity activity;

    FinishClickListener(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.finish();
    }
}
