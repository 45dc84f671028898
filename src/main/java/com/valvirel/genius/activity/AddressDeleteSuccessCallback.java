/*
 * Interprets the remove-address reply. A zero error code shows a success toast and leaves the
 * current screen; any other code shows the same failure toast as a request error.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.app.smartapi.json.JsonBase;
import com.valvirel.genius.R;

final class AddressDeleteSuccessCallback implements com.android.volley.Response.Listener {
    final AddressDeleteClickListener owner;

    AddressDeleteSuccessCallback(AddressDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        JsonBase base = (JsonBase)response;
        if (base.getErrorCode() == 0) {
            Toast.makeText(this.owner.activity.getBaseContext(), R.string.del_address_success, Toast.LENGTH_SHORT).show();
            // Acts as a Back press, so with fragments on the back stack the top one is popped.
            this.owner.activity.onBackPressed();
            return;
        }
        Toast.makeText(this.owner.activity.getBaseContext(), R.string.del_address_fail, Toast.LENGTH_SHORT).show();
    }
}
