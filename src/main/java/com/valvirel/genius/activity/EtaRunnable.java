/*
 * Writes the estimated arrival text computed by CarPositionResponseListener into driverTimeView on
 * the UI thread.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class EtaRunnable
        implements Runnable
{
    final CarPositionResponseListener parent;
    final int minutes;

    EtaRunnable(CarPositionResponseListener parent, int minutes)
    {
        this.parent = parent;
        this.minutes = minutes;
    }

    @Override
    public final void run()
    {
        // Zero minutes, which the caller produces for distances under about 333 m, shows the
        // arrived string instead of 0 minutes.
        if (this.minutes == 0)
        {
            this.parent.activity.driverTimeView.setText(R.string.estimated_time_arrived);
            return;
        }
        // Other values fill the estimated_time format; for example, a 2.5 km distance gives 7.
        this.parent.activity.driverTimeView.setText(this.parent.activity.context.getString(R.string.estimated_time, new Object[] { Integer.valueOf(this.minutes) }));
    }
}
