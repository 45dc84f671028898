/*
 * Reports the outcome of a create-address request as a toast on the owning fragment.
 */
package com.valvirel.genius.fragment;

import com.valvirel.app.smartapi.json.JsonBase;
import com.valvirel.genius.R;

final class CreateAddrSuccessListener implements com.android.volley.Response.Listener {
    final AddressEditFragment fragment;

    CreateAddrSuccessListener(AddressEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        JsonBase jsonBase = (JsonBase) response;
        // An error code of zero counts as success and shows the fixed success text; any other code
        // shows the response's own error detail.
        if (jsonBase.getErrorCode() == 0) {
            this.fragment.showToastRes(R.string.create_addr_success);
        } else {
            this.fragment.showToast(jsonBase.getErrorDetail());
        }
    }
}
