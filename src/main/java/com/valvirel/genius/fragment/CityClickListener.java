/*
 * Handles a click that should open address suggestions. With a city already entered, it opens
 * AddrSugActivity for that city; with no city, it only shows a short toast asking for one.
 */
package com.valvirel.genius.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.activity.AddrSugActivity;

final class CityClickListener implements View.OnClickListener {

    final AddressEditFragment fragment;

    CityClickListener(AddressEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String selectedCity = this.fragment.cityView.getText()
            .toString();
        // An empty city text counts as unset, so no suggestion screen opens until a city is
        // present.
        if (TextUtils.isEmpty(selectedCity)) {
            Toast.makeText(this.fragment.getActivity(), R.string.set_city_first, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this.fragment.getActivity(), AddrSugActivity.class);
            intent.putExtra("city", selectedCity);
            // The city is passed alongside a fixed-city flag and a hint text read from the
            // fragment's resources.
            intent.putExtra("fix_city", true);
            intent.putExtra("tips", this.fragment.getResources().getString(R.string.address_hint));
            // Android returns the result to this fragment's onActivityResult tagged with request
            // code 12289.
            this.fragment.startActivityForResult(intent, 12289);
        }
    }
}
