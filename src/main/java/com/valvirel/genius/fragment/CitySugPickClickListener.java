/*
 * Opens CitySugActivity from NewAddressFragment with no extras; Fragment.startActivityForResult
 * delivers the result to the fragment, not to its activity.
 */
package com.valvirel.genius.fragment;

import android.content.Intent;
import android.view.View;

import com.valvirel.genius.activity.CitySugActivity;

final class CitySugPickClickListener implements android.view.View.OnClickListener {

	CitySugPickClickListener(final NewAddressFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// The city result comes back to this fragment under request code 20481, so the result
		// handler must use the same code.
		fragment.startActivityForResult(new Intent(fragment.getActivity(), CitySugActivity.class), 20481);
	}

	final NewAddressFragment fragment;
}
