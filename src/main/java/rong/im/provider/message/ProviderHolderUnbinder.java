/*
 * Binds the name, description and image views of a ServiceInfoProvider.ProviderHolder with no base
 * unbinder. unbind nulls those views and then target, so only the first unbind succeeds and any
 * later call throws IllegalStateException.
 */
package rong.im.provider.message;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;

public final class ProviderHolderUnbinder<T extends ServiceInfoProvider.ProviderHolder>
		implements Unbinder {

	protected T target;

	public ProviderHolderUnbinder(T target, Finder finder, Object src) {
		this.target = target;

		target.mProviderName = finder.findRequiredViewAsType(src,
				R.id.provider_name, "field 'mProviderName'", TextView.class);
		target.mProviderDesc = finder.findRequiredViewAsType(src,
				R.id.provider_desc, "field 'mProviderDesc'", TextView.class);
		target.mProviderImg = finder.findRequiredViewAsType(src,
				R.id.provider_image, "field 'mProviderImg'", ImageView.class);
	}

	@Override
	public final void unbind() {
		if (this.target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mProviderName = null;
		target.mProviderDesc = null;
		// Nulling mProviderImg also removes the view that ProviderClickListener reads its context
		// from.
		target.mProviderImg = null;
		target = null;
	}

}
