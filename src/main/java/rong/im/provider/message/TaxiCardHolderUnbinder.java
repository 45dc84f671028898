/*
 * Extends the driver-card binding with the taxi card's own views. The constructor first runs
 * DrivingHolderUnbinder, which binds the driver fields, then binds five more. unbind runs the
 * parent unbind, which nulls the driver fields, before nulling these five.
 */
package rong.im.provider.message;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

public final class TaxiCardHolderUnbinder<T extends TaxiCardProvider.TaxiCardHolder>
		extends DrivingHolderUnbinder<T> {
	public TaxiCardHolderUnbinder(T target, Finder finder, Object src) {
		super(target, finder, src);
		target.location = finder.findRequiredViewAsType(src,
				R.id.location, "field 'location'", LinearLayout.class);
		target.mValvirel = finder.findRequiredViewAsType(src,
				R.id.rc_left, "field 'mValvirel'", ImageView.class);
		target.mContent = finder.findRequiredViewAsType(src,
				R.id.notify_content, "field 'mContent'", TextView.class);
		target.mPrice = finder.findRequiredViewAsType(src,
				R.id.price_estimate, "field 'mPrice'", TextView.class);
		// mDriverPosition is also the view that OrderDetailCallback posts its toasts through, so
		// it must still be bound when an order response arrives.
		target.mDriverPosition = finder.findRequiredViewAsType(src,
				R.id.driver_pos, "field 'mDriverPosition'", TextView.class);
	}

	@Override
	public final void unbind() {
		// Target is captured before super.unbind(), so these five fields are cleared through this
		// reference afterwards.
		TaxiCardProvider.TaxiCardHolder holder = (TaxiCardProvider.TaxiCardHolder) this.target;
		super.unbind();
		holder.location = null;
		holder.mValvirel = null;
		holder.mContent = null;
		holder.mPrice = null;
		holder.mDriverPosition = null;
	}
}
