/*
 * Binds the three views of an OrderCardProvider.OrderHolder after the base unbinder's own binding.
 * On unbind it calls the base unbind first and then nulls those fields.
 */
package rong.im.provider.message;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.holder.BaseViewHolder_Unbinder;

public final class OrderHolderUnbinder<T extends OrderCardProvider.OrderHolder>
		extends BaseViewHolder_Unbinder<T> {
	public OrderHolderUnbinder(T target, Finder finder, Object src) {
		super(target, finder, src);
		target.mAmount = finder.findRequiredViewAsType(src,
				R.id.product_amount, "field 'mAmount'", TextView.class);
		target.mTotalPrice = finder.findRequiredViewAsType(src,
				R.id.total_price, "field 'mTotalPrice'", TextView.class);
		// mProductItems is bound as a LinearLayout container only; none of its children are looked
		// up here.
		target.mProductItems = finder.findRequiredViewAsType(
				src, R.id.product_items, "field 'mProductItems'",
				LinearLayout.class);
	}

	@Override
	public final void unbind() {
		// Target is taken before super.unbind(), so the three fields can still be cleared through
		// this reference afterwards.
		OrderCardProvider.OrderHolder holder = (OrderCardProvider.OrderHolder) this.target;
		super.unbind();
		holder.mAmount = null;
		holder.mTotalPrice = null;
		holder.mProductItems = null;
	}
}
