/*
 * Sends the remove-address request once the user confirms the dialog. It passes the stored token
 * and the tag captured when the dialog was built, and routes the reply to the success or error
 * callback, both of which reach the activity through this listener.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.genius.util.UserPrefs;

final class AddressDeleteClickListener implements DialogInterface.OnClickListener {
    final AddressActivity activity;
    final String tag;

    AddressDeleteClickListener(AddressActivity addressActivity, String str) {
        this.activity = addressActivity;
        this.tag = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SmartApiClient.getInstanceOrNull().removeUserAddress(UserPrefs.getToken(), this.tag, new AddressDeleteSuccessCallback(this), new AddressDeleteErrorCallback(this));
    }
}
