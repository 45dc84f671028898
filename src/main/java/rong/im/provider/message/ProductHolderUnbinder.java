/*
 * Binds the five views of a ProductProvider.ProductHolder directly, with no base unbinder, and
 * keeps the holder in target so that unbind can null the same fields. unbind can succeed only
 * once: it clears target at the end, so any second call throws IllegalStateException.
 */
package rong.im.provider.message;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;

public final class ProductHolderUnbinder<T extends ProductProvider.ProductHolder>
		implements Unbinder {
	protected T target;

	public ProductHolderUnbinder(T target, Finder finder, Object src) {
		this.target = target;

		target.mProductName = finder.findRequiredViewAsType(src,
				R.id.product_name, "field 'mProductName'", TextView.class);
		target.mProviderLogo = finder.findRequiredViewAsType(src,
				R.id.provider_logo, "field 'mProviderLogo'", ImageView.class);
		target.mProductPic = finder.findRequiredViewAsType(src,
				R.id.product_pic, "field 'mProductPic'", ImageView.class);
		target.mProductPrice = finder.findRequiredViewAsType(src,
				R.id.product_price, "field 'mProductPrice'", TextView.class);
		target.mProductBlock = finder.findRequiredViewAsType(
				src, R.id.product_block, "field 'mProductBlock'",
				RelativeLayout.class);
	}

	@Override
	public final void unbind() {
		// A null target marks an unbind that has already finished; this check turns a repeated
		// call into an exception.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target.mProductName = null;
		target.mProviderLogo = null;
		target.mProductPic = null;
		target.mProductPrice = null;
		target.mProductBlock = null;
		// Target is cleared last, after the fields, so the guard above fires on the next call.
		target = null;
	}
}
