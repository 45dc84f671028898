/*
 * Click handler for the address screen that only asks AddressActivity_ to refresh its edit
 * fragment and keeps no state of its own.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class AddressClickListener implements View.OnClickListener {
    final AddressActivity_ addressActivity;

    AddressClickListener(final AddressActivity_ addressActivity_) {
        this.addressActivity = addressActivity_;
    }

    @Override
    public final void onClick(final View view) {
        this.addressActivity.refreshEditFragment();
    }
}
