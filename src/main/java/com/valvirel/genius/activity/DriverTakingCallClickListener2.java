package com.valvirel.genius.activity;

import android.view.View;

/**
 * Behaves exactly like DriverTakingCallClickListener, running performTaxiAction with the current
 * taxiType.
 */
final class DriverTakingCallClickListener2
        implements View.OnClickListener
{
    final DriverTakingActivity activity;

    DriverTakingCallClickListener2(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.performTaxiAction(this.activity.taxiType);
    }
}
