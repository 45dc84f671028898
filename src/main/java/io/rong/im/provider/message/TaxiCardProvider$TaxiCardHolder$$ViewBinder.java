/*
 * Wires a taxi-card message holder to its layout: bind looks up each required child view by
 * resource id in the source and stores it on the holder, cast to that field's type, and unbind
 * clears those same fields so the holder no longer refers to the views. The parent binder handles
 * the fields the base holder declares, so both methods delegate to it first.
 */
package io.rong.im.provider.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.RatingStarView;

import io.rong.im.provider.holder.BaseViewHolder$$ViewBinder;

public class TaxiCardProvider$TaxiCardHolder$$ViewBinder<T extends TaxiCardProvider.TaxiCardHolder> extends BaseViewHolder$$ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from the source, ButterKnife's findRequiredView
   * throws and uses the quoted field description in its message, so the layout must contain all
   * thirteen ids.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // castView casts the found view to the declared field type, so a view whose class does not
    // match fails here at bind time rather than later when the field is used.
    target.mAvatar = finder.castView((View) finder.findRequiredView(source, R.id.driver_avatar, "field 'mAvatar'"), R.id.driver_avatar, "field 'mAvatar'");
    target.mPhoneCall = finder.castView((View) finder.findRequiredView(source, R.id.phone_call, "field 'mPhoneCall'"), R.id.phone_call, "field 'mPhoneCall'");
    target.mPlate = finder.castView((View) finder.findRequiredView(source, R.id.licence_plate, "field 'mPlate'"), R.id.licence_plate, "field 'mPlate'");
    target.mRating = finder.castView((View) finder.findRequiredView(source, R.id.driver_rating, "field 'mRating'"), R.id.driver_rating, "field 'mRating'");
    target.mCarBrand = finder.castView((View) finder.findRequiredView(source, R.id.car_brand, "field 'mCarBrand'"), R.id.car_brand, "field 'mCarBrand'");
    target.mPoint = finder.castView((View) finder.findRequiredView(source, R.id.rating_point, "field 'mPoint'"), R.id.rating_point, "field 'mPoint'");
    target.mOrigin = finder.castView((View) finder.findRequiredView(source, R.id.origin, "field 'mOrigin'"), R.id.origin, "field 'mOrigin'");
    target.mDestination = finder.castView((View) finder.findRequiredView(source, R.id.destination, "field 'mDestination'"), R.id.destination, "field 'mDestination'");
    target.location = finder.castView((View) finder.findRequiredView(source, R.id.location, "field 'location'"), R.id.location, "field 'location'");
    target.mValvirel = finder.castView((View) finder.findRequiredView(source, R.id.rc_left, "field 'mValvirel'"), R.id.rc_left, "field 'mValvirel'");
    target.mContent = finder.castView((View) finder.findRequiredView(source, R.id.notify_content, "field 'mContent'"), R.id.notify_content, "field 'mContent'");
    target.mPrice = finder.castView((View) finder.findRequiredView(source, R.id.price_estimate, "field 'mPrice'"), R.id.price_estimate, "field 'mPrice'");
    target.mDriverPosition = finder.castView((View) finder.findRequiredView(source, R.id.driver_pos, "field 'mDriverPosition'"), R.id.driver_pos, "field 'mDriverPosition'");
  }

  public void unbind(T target) {
    super.unbind(target);
    // Every field assigned in bind is nulled here, so a field added to bind needs a matching line
    // in this method.
    target.mAvatar = null;
    target.mPhoneCall = null;
    target.mPlate = null;
    target.mRating = null;
    target.mCarBrand = null;
    target.mPoint = null;
    target.mOrigin = null;
    target.mDestination = null;
    target.location = null;
    target.mValvirel = null;
    target.mContent = null;
    target.mPrice = null;
    target.mDriverPosition = null;
  }
}
