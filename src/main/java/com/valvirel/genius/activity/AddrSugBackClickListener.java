/*
 * Click handler that closes the address suggestion screen by finishing AddrSugActivity, setting no
 * result and doing no other cleanup.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class AddrSugBackClickListener implements View.OnClickListener {
    final AddrSugActivity addrSugActivity;

    AddrSugBackClickListener(final AddrSugActivity addrSugActivity) {
        this.addrSugActivity = addrSugActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.addrSugActivity.finish();
    }
}
