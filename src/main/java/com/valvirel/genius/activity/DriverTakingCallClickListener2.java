/*
 * Forwards a view tap to the static DriverTakingActivity.handleCancelStatus, the same entry point
 * DriverTakingCallClickListener uses, so both listeners lead into one cancel path.
 */
package com.valvirel.genius.activity;

import android.view.View;

/**
 * Behaves exactly like DriverTakingCallClickListener, running handleCancelStatus with the current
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
        DriverTakingActivity.handleCancelStatus(this.activity, this.activity.taxiType);
    }
}
