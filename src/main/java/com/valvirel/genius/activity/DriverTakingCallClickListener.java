package com.valvirel.genius.activity;

import android.view.View;

/**
 * Runs handleCancelStatus with the activity's current taxiType, read at click time.
 */
final class DriverTakingCallClickListener
        implements View.OnClickListener
{
    final DriverTakingActivity activity;

    DriverTakingCallClickListener(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        DriverTakingActivity.handleCancelStatus(this.activity, this.activity.taxiType);
    }
}
