/*
 * Attaches the driver-panel views to a DrivingHolder and detaches them again. bind looks up each
 * of the nine ids under the given source through the ButterKnife finder, which raises an error
 * when a view is absent. It then casts each view to the type of the matching holder field. unbind
 * clears the same nine fields, so the holder stops referencing the views and the views can be
 * released with their layout.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.RatingStarView;

public class DriverTakingActivity$DrivingHolder$$ViewBinder<T extends DriverTakingActivity.DrivingHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error message that ButterKnife raises when this id
    // is missing under the source, or when castView finds a view of the wrong type.
    view = finder.findRequiredView(source, R.id.order_cancel, "field 'mCancelOrder'");
    target.mCancelOrder = finder.castView(view, R.id.order_cancel, "field 'mCancelOrder'");
    view = finder.findRequiredView(source, R.id.driver_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.driver_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.phone_call, "field 'mPhoneCall'");
    target.mPhoneCall = finder.castView(view, R.id.phone_call, "field 'mPhoneCall'");
    view = finder.findRequiredView(source, R.id.licence_plate, "field 'mPlate'");
    target.mPlate = finder.castView(view, R.id.licence_plate, "field 'mPlate'");
    view = finder.findRequiredView(source, R.id.driver_rating, "field 'mRating'");
    target.mRating = finder.castView(view, R.id.driver_rating, "field 'mRating'");
    view = finder.findRequiredView(source, R.id.car_brand, "field 'mCarBrand'");
    target.mCarBrand = finder.castView(view, R.id.car_brand, "field 'mCarBrand'");
    view = finder.findRequiredView(source, R.id.rating_point, "field 'mPoint'");
    target.mPoint = finder.castView(view, R.id.rating_point, "field 'mPoint'");
    view = finder.findRequiredView(source, R.id.origin, "field 'mOrigin'");
    target.mOrigin = finder.castView(view, R.id.origin, "field 'mOrigin'");
    view = finder.findRequiredView(source, R.id.destination, "field 'mDestination'");
    target.mDestination = finder.castView(view, R.id.destination, "field 'mDestination'");
  }

  /**
   * unbind has to name exactly the fields that bind assigns. Any field left out keeps pointing at
   * a view of the discarded layout.
   */
  @Override
  public void unbind(T target) {
    target.mCancelOrder = null;
    target.mAvatar = null;
    target.mPhoneCall = null;
    target.mPlate = null;
    target.mRating = null;
    target.mCarBrand = null;
    target.mPoint = null;
    target.mOrigin = null;
    target.mDestination = null;
  }
}
