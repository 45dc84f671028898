/*
 * Butterknife binding for the in-ride view holder. The constructor finds each required view in
 * source through the Finder and stores it in the holder's fields. unbind sets those fields back to
 * null. The holder stays in target until unbind runs, and a second unbind call fails.
 */
package com.valvirel.genius.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.RatingStarView;

public final class DrivingHolderUnbinder<T extends DriverTakingActivity.DrivingHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is not found or the view has the wrong type. The quoted
   * field names only appear in that error message.
   */
  public DrivingHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    target.mCancelOrder = finder.findRequiredViewAsType(source, R.id.order_cancel, "field 'mCancelOrder'", TextView.class);
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.driver_avatar, "field 'mAvatar'", ImageView.class);
    target.mPhoneCall = finder.findRequiredViewAsType(source, R.id.phone_call, "field 'mPhoneCall'", ImageView.class);
    target.mPlate = finder.findRequiredViewAsType(source, R.id.licence_plate, "field 'mPlate'", TextView.class);
    // mRating is bound as the app's own RatingStarView, so the driver_rating view in the layout
    // must be of that class.
    target.mRating = finder.findRequiredViewAsType(source, R.id.driver_rating, "field 'mRating'", RatingStarView.class);
    target.mCarBrand = finder.findRequiredViewAsType(source, R.id.car_brand, "field 'mCarBrand'", TextView.class);
    target.mPoint = finder.findRequiredViewAsType(source, R.id.rating_point, "field 'mPoint'", TextView.class);
    target.mOrigin = finder.findRequiredViewAsType(source, R.id.origin, "field 'mOrigin'", TextView.class);
    target.mDestination = finder.findRequiredViewAsType(source, R.id.destination, "field 'mDestination'", TextView.class);
  }

  @Override
  public final void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCancelOrder = null;
    target.mAvatar = null;
    target.mPhoneCall = null;
    target.mPlate = null;
    target.mRating = null;
    target.mCarBrand = null;
    target.mPoint = null;
    target.mOrigin = null;
    target.mDestination = null;
    // target is cleared last, so this binding no longer holds a reference to the holder.
    this.target = null;
  }
}
