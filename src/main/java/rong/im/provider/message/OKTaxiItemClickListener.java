/*
 * Click handler that forwards the captured TaxiLocationCallback item to the provider's callback
 * through onItemClick. Nothing happens while that callback is null.
 */
package rong.im.provider.message;

import android.view.View;

final class OKTaxiItemClickListener implements View.OnClickListener {
	final OKTaxiItemProvider provider;
	final OKTaxiItemProvider.TaxiLocationCallback item;

	OKTaxiItemClickListener(OKTaxiItemProvider provider,
			OKTaxiItemProvider.TaxiLocationCallback item) {
		this.provider = provider;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (provider.callback != null) {
			provider.callback.onItemClick(item);
		}
	}

}
