/*
 * Click handler that opens the dialer with the phone number it was built with.
 */
package com.valvirel.genius.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the driver's phone number.
 */
final class PhoneCallListener
        implements View.OnClickListener
{
    final DriverTakingActivity activity;
    final String phoneNo;

    PhoneCallListener(DriverTakingActivity activity, String phoneNo)
    {
        this.activity = activity;
        this.phoneNo = phoneNo;
    }

    @Override
    public final void onClick(View view)
    {
        // ACTION_DIAL only fills the number into the dialer, leaving the call to the user. The
        // number is appended after "tel:" as is, without encoding.
        this.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.phoneNo)));
    }
}
