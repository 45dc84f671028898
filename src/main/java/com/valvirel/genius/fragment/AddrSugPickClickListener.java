/*
 * Opens the address-suggestion picker for the city typed in AddressEditFragment. An empty city
 * field only shows a toast. Otherwise the city, a flag that fixes it and a hint string go as
 * extras, and the choice comes back to the fragment under request code 12289.
 */
package com.valvirel.genius.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.activity.AddrSugActivity;

final class AddrSugPickClickListener implements View.OnClickListener {
    final AddressEditFragment fragment;

    AddrSugPickClickListener(AddressEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String city = fragment.cityView.getText().toString();
        if (TextUtils.isEmpty(city)) {
            Toast.makeText(fragment.getActivity(), R.string.set_city_first, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(fragment.getActivity(), AddrSugActivity.class);
            intent.putExtra("city", city);
            intent.putExtra("fix_city", true);
            intent.putExtra("tips", fragment.getResources().getString(R.string.address_hint));
            fragment.startActivityForResult(intent, 12289);
        }
    }
}
