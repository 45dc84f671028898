/*
 * Binds the views of an OKTaxiItemProvider.OKTaxiHolder. The constructor lets the base unbinder
 * bind first, then looks up each id in src through the ButterKnife Finder and stores the typed
 * view in the matching holder field. unbind calls the base unbind and then nulls the same fields.
 * Every lookup is required, so a layout that lacks any of these ids fails while binding rather
 * than leaving a field null.
 */
package rong.im.provider.message;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.holder.BaseViewHolder_Unbinder;

public final class OKTaxiHolderBinder<T extends OKTaxiItemProvider.OKTaxiHolder>
		extends BaseViewHolder_Unbinder<T> {
	public OKTaxiHolderBinder(T target, Finder finder, Object src) {
		super(target, finder, src);

		target.mOriginView = finder.findRequiredViewAsType(src, R.id.origin,
				"field 'mOriginView'", TextView.class);
		target.mGetLocation = finder.findRequiredViewAsType(src,
				R.id.ic_location, "field 'mGetLocation'", TextView.class);
		target.mDestinationView = finder.findRequiredViewAsType(src,
				R.id.destination, "field 'mDestinationView'", TextView.class);
		target.mRideTime = finder.findRequiredViewAsType(src, R.id.ride_time,
				"field 'mRideTime'", TextView.class);
		target.mNormalCar = finder.findRequiredViewAsType(src, R.id.normal_car,
				"field 'mNormalCar'", TextView.class);
		target.mPresidentialCar = finder.findRequiredViewAsType(src,
				R.id.presidential_car, "field 'mPresidentialCar'",
				TextView.class);
		// The group and its four buttons are bound separately, so code can read the checked id
		// from mRadioGP or address a single button directly.
		target.mRadioGP = finder.findRequiredViewAsType(src, R.id.radio_gp,
				"field 'mRadioGP'", RadioGroup.class);
		target.mRadio1 = finder.findRequiredViewAsType(src, R.id.radio1,
				"field 'mRadio1'", RadioButton.class);
		target.mRadio2 = finder.findRequiredViewAsType(src, R.id.radio2,
				"field 'mRadio2'", RadioButton.class);
		target.mRadio3 = finder.findRequiredViewAsType(src, R.id.radio3,
				"field 'mRadio3'", RadioButton.class);
		target.mRadio4 = finder.findRequiredViewAsType(src, R.id.radio4,
				"field 'mRadio4'", RadioButton.class);
		target.mPrice = finder.findRequiredViewAsType(src, R.id.estimate_price,
				"field 'mPrice'", TextView.class);
		target.mConfirm = finder.findRequiredViewAsType(src, R.id.confirm,
				"field 'mConfirm'", TextView.class);
		// Here R.id.rc_left is the avatar. TaxiCardHolderUnbinder binds the same id as mValvirel in
		// its own layout.
		target.mAvatar = finder.findRequiredViewAsType(src, R.id.rc_left,
				"field 'mAvatar'", ImageView.class);
	}

	@Override
	public final void unbind() {
		// Target is read before super.unbind(), so these fields can still be nulled through this
		// reference afterwards.
		OKTaxiItemProvider.OKTaxiHolder holder = (OKTaxiItemProvider.OKTaxiHolder) this.target;
		super.unbind();
		// Every field bound in the constructor is nulled here, mAvatar included. A field added to
		// the constructor needs a matching line here, or the holder keeps that view after
		// unbinding.
		holder.mOriginView = null;
		holder.mGetLocation = null;
		holder.mDestinationView = null;
		holder.mRideTime = null;
		holder.mNormalCar = null;
		holder.mPresidentialCar = null;
		holder.mRadioGP = null;
		holder.mRadio1 = null;
		holder.mRadio2 = null;
		holder.mRadio3 = null;
		holder.mRadio4 = null;
		holder.mPrice = null;
		holder.mConfirm = null;
		holder.mAvatar = null;
	}
}
