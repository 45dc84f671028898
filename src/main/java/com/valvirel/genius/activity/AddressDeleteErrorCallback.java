/*
 * Shows the delete-failed toast when the remove-address request itself fails; the activity stays
 * on its current screen.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;

final class AddressDeleteErrorCallback implements com.android.volley.Response.ErrorListener {
    final AddressDeleteClickListener owner;

    AddressDeleteErrorCallback(AddressDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(this.owner.activity.getBaseContext(), R.string.del_address_fail, Toast.LENGTH_SHORT).show();
    }
}
