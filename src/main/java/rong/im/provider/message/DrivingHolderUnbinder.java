/*
 * Binds the driver-card views of a TaxiCardProvider.DrivingHolder: after the base unbinder has
 * done its own binding, each resource id is looked up in src through the ButterKnife Finder and
 * the typed view is written into the matching holder field. unbind reverses this by calling the
 * base unbind and then nulling the same eight fields. TaxiCardHolderUnbinder extends this class,
 * so binding and unbinding both run base first, then this class, then the subclass.
 */
package rong.im.provider.message;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.RatingStarView;

import rong.im.provider.holder.BaseViewHolder_Unbinder;

public class DrivingHolderUnbinder<T extends TaxiCardProvider.DrivingHolder>
		extends BaseViewHolder_Unbinder<T> {
	public DrivingHolderUnbinder(T target, Finder finder, Object src) {
		super(target, finder, src);
		// Each lookup is required, so a layout missing any of these ids fails during binding
		// instead of leaving a null field behind.
		target.mAvatar = finder.findRequiredViewAsType(src,
				R.id.driver_avatar, "field 'mAvatar'", ImageView.class);
		target.mPhoneCall = finder.findRequiredViewAsType(src,
				R.id.phone_call, "field 'mPhoneCall'", ImageView.class);
		target.mPlate = finder.findRequiredViewAsType(src,
				R.id.licence_plate, "field 'mPlate'", TextView.class);
		target.mRating = finder.findRequiredViewAsType(src,
				R.id.driver_rating, "field 'mRating'", RatingStarView.class);
		target.mCarBrand = finder.findRequiredViewAsType(src,
				R.id.car_brand, "field 'mCarBrand'", TextView.class);
		target.mPoint = finder.findRequiredViewAsType(src,
				R.id.rating_point, "field 'mPoint'", TextView.class);
		target.mOrigin = finder.findRequiredViewAsType(src,
				R.id.origin, "field 'mOrigin'", TextView.class);
		target.mDestination = finder.findRequiredViewAsType(src,
				R.id.destination, "field 'mDestination'", TextView.class);
	}

	@Override
	public void unbind() {
		// Target is captured before super.unbind(), so the fields are cleared through this
		// reference whatever the base does with target.
		TaxiCardProvider.DrivingHolder holder = (TaxiCardProvider.DrivingHolder) this.target;
		super.unbind();
		holder.mAvatar = null;
		holder.mPhoneCall = null;
		holder.mPlate = null;
		holder.mRating = null;
		holder.mCarBrand = null;
		holder.mPoint = null;
		holder.mOrigin = null;
		holder.mDestination = null;
	}
}
