/*
 * Click handler for one service-provider page: it opens the item's jump URL through
 * LinkTextView.openUrl.
 */
package rong.im.provider.message;

import android.view.View;

import com.valvirel.genius.widget.LinkTextView;

import rong.im.common.extra.JsonProviderItem;

final class ProviderClickListener implements View.OnClickListener {
	final ServiceInfoProvider.ServiceInfoPagerAdapter provider;
	final ServiceInfoProvider.ProviderHolder holder;
	final JsonProviderItem item;

	ProviderClickListener(
			ServiceInfoProvider.ServiceInfoPagerAdapter adapter,
			ServiceInfoProvider.ProviderHolder holder, JsonProviderItem item) {
		this.provider = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// The context comes from the holder's provider image, so the holder must still be bound;
		// after ProviderHolderUnbinder.unbind, mProviderImg is null.
		LinkTextView.openUrl(this.holder.mProviderImg.getContext(),
				this.item.getJumpUrl());
	}
}
