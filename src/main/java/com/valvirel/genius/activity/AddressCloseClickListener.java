/*
 * Close-button handler for the address screen. It restores the default address title and hides the
 * delete button, then hands off to the normal back navigation, so the header is reset before the
 * screen changes.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.R;

final class AddressCloseClickListener implements View.OnClickListener {
    final AddressActivity_ addressActivity;

    AddressCloseClickListener(final AddressActivity_ addressActivity_) {
        this.addressActivity = addressActivity_;
    }

    @Override
    public final void onClick(final View view) {
        final AddressActivity addressActivity = this.addressActivity;
        addressActivity.titleView.setText(R.string.address_title);
        addressActivity.deleteButton.setVisibility(View.GONE);
        addressActivity.onBackPressed();
    }
}
