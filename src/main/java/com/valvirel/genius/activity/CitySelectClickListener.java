/*
 * City selector handler for the address suggestion screen that either refuses the change or opens
 * the city picker.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.widget.Toast;

import com.valvirel.genius.R;

final class CitySelectClickListener implements View.OnClickListener {
    final AddrSugActivity addrSugActivity;

    CitySelectClickListener(final AddrSugActivity addrSugActivity) {
        this.addrSugActivity = addrSugActivity;
    }

    @Override
    public final void onClick(final View view) {
        if (this.addrSugActivity.fixCity) {
            // When fixCity is set, the click only shows a short toast and the city cannot be
            // changed.
            Toast.makeText(this.addrSugActivity.getBaseContext(), R.string.taxi_in_city, Toast.LENGTH_SHORT).show();
            return;
        }
        // Request code 20481 is the value the activity must match in its result handler to
        // recognise this picker's result.
        PickCityActivity_.intentBuilder(this.addrSugActivity).startForResult(20481);
    }
}
