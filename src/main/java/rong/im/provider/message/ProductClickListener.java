/*
 * Click handler for one product page: it opens the item's jump URL through LinkTextView.openUrl,
 * using the adapter's context rather than the clicked view's.
 */
package rong.im.provider.message;

import android.view.View;

import com.valvirel.genius.widget.LinkTextView;

import rong.im.common.extra.JsonProductItem;

final class ProductClickListener implements View.OnClickListener {
	final ProductProvider.ProductPagerAdapter provider;
	final JsonProductItem item;

	ProductClickListener(ProductProvider.ProductPagerAdapter adapter,
			JsonProductItem item) {
		this.provider = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		LinkTextView.openUrl(provider.context, this.item.getJumpUrl());
	}
}
