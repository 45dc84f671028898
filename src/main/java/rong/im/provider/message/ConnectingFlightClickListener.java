/*
 * Click handler that passes the string fixed at construction to LinkTextView.openUrl with the
 * clicked view's context, so each instance always opens the same target.
 */
package rong.im.provider.message;

import android.view.View;

import com.valvirel.genius.widget.LinkTextView;

final class ConnectingFlightClickListener implements View.OnClickListener {
	final ConnectingFlightProvider provider;
	final String text;

	ConnectingFlightClickListener(ConnectingFlightProvider provider,
			String text) {
		this.provider = provider;
		this.text = text;
	}

	@Override
	public final void onClick(View view) {
		LinkTextView.openUrl(view.getContext(), this.text);
	}
}
