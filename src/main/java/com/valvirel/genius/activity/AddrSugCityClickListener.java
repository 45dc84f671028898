/*
 * Handles a tap on the city selector of the address-suggestion screen. When the city is fixed it
 * only shows a toast; otherwise it opens the city picker with the current city and waits for its
 * result.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.widget.Toast;

import com.valvirel.genius.R;

final class AddrSugCityClickListener implements View.OnClickListener {
    final AddrSugActivity activity;

    AddrSugCityClickListener(AddrSugActivity addrSugActivity) {
        this.activity = addrSugActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.fixCity) {
            Toast.makeText(this.activity.getBaseContext(), R.string.taxi_in_city, Toast.LENGTH_SHORT).show();
        } else {
            PickCityActivity_.intentBuilder(this.activity).extra("city", this.activity.city).startForResult(20481);
        }
    }
}
