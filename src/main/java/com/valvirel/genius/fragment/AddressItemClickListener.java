/*
 * Passes a tapped address list row to the fragment's address selection listener, if one is set, as
 * the adapter item at that position.
 */
package com.valvirel.genius.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valvirel.app.smartapi.json.addruser.UserAddress;

final class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddressBaseFragment listener;

    AddressItemClickListener(AddressBaseFragment listener) {
        this.listener = listener;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When no selection listener is registered, the tap is ignored.
        if (this.listener.addressSelectListener != null) {
            this.listener.addressSelectListener.onAddressSelected((UserAddress) this.listener.adapter.getItem(position));
        }
    }
}
