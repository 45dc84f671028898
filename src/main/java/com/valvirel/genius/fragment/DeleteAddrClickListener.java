/*
 * Runs when the delete dialog is confirmed. It sends a remove request for the address the fragment
 * is editing and wires in the reply and error listeners shown below.
 */
package com.valvirel.genius.fragment;

import android.content.DialogInterface;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.hash.UserSession;

final class DeleteAddrClickListener implements DialogInterface.OnClickListener {
	DeleteAddrClickListener(final AddressEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int code) {
		// The request uses the current session token and fragment.address, so address must already
		// be set when the dialog button is pressed. The dialog button code is not checked.
		SmartApi.peekInstance().removeUserAddress(UserSession.getUserToken(), fragment.address.getAddressId(), new DeleteAddrResponseListener(this), new DeleteAddrErrorListener(this));
	}

	final AddressEditFragment fragment;
}
