/*
 * Click handler that opens the card content's jump URL through LinkTextView.openUrl with the
 * clicked view's context. The URL is read at click time, so a change to the content after binding
 * is picked up.
 */
package rong.im.provider.message;

import android.view.View;

import com.valvirel.genius.widget.LinkTextView;

import rong.im.common.TaxiCardMessageContent;

final class TaxiCardLinkClickListener implements View.OnClickListener {
	final TaxiCardProvider provider;
	final TaxiCardMessageContent content;

	TaxiCardLinkClickListener(TaxiCardProvider provider,
			TaxiCardMessageContent content) {
		this.provider = provider;
		this.content = content;
	}

	@Override
	public final void onClick(View view) {
		LinkTextView.openUrl(view.getContext(), this.content.getJumpUrl());
	}
}
