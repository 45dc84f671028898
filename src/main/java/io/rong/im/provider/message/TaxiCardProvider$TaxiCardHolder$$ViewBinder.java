package io.rong.im.provider.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.RatingStarView;

import io.rong.im.provider.holder.BaseViewHolder$$ViewBinder;

/**
 * ButterKnife.bind on a TaxiCardHolder runs this binder. bind fills each view field from the
 * source view, and unbind clears them.
 */
public class TaxiCardProvider$TaxiCardHolder$$ViewBinder<T extends TaxiCardProvider.TaxiCardHolder> extends BaseViewHolder$$ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // BaseViewHolder's fields are bound first, then the fields of this subclass.
    super.bind(finder, target, source);
    // findRequiredView throws if the id is not in source, and the field name string appears in
    // that error. castView then casts to the field's type.
    target.mAvatar = finder.castView((View) finder.findRequiredView(source, R.id.driver_avatar, "field 'mAvatar'"), R.id.driver_avatar, "field 'mAvatar'");
    target.mContent = finder.castView((View) finder.findRequiredView(source, R.id.notify_content, "field 'mContent'"), R.id.notify_content, "field 'mContent'");
    target.mPhoneNo = finder.castView((View) finder.findRequiredView(source, R.id.driver_phoneno, "field 'mPhoneNo'"), R.id.driver_phoneno, "field 'mPhoneNo'");
    target.mName = finder.castView((View) finder.findRequiredView(source, R.id.driver_name, "field 'mName'"), R.id.driver_name, "field 'mName'");
    target.mPlate = finder.castView((View) finder.findRequiredView(source, R.id.licence_plate, "field 'mPlate'"), R.id.licence_plate, "field 'mPlate'");
    target.mRating = finder.castView((View) finder.findRequiredView(source, R.id.driver_rating, "field 'mRating'"), R.id.driver_rating, "field 'mRating'");
    target.mCarBrand = finder.castView((View) finder.findRequiredView(source, R.id.car_brand, "field 'mCarBrand'"), R.id.car_brand, "field 'mCarBrand'");
    target.driver_bar = finder.castView((View) finder.findRequiredView(source, R.id.driver_bar, "field 'driver_bar'"), R.id.driver_bar, "field 'driver_bar'");
    target.taxi_bar = finder.castView((View) finder.findRequiredView(source, R.id.taxi_bar, "field 'taxi_bar'"), R.id.taxi_bar, "field 'taxi_bar'");
  }

  public void unbind(T target) {
    // Clearing the fields lets the holder drop its references to the views.
    super.unbind(target);
    target.mAvatar = null;
    target.mContent = null;
    target.mPhoneNo = null;
    target.mName = null;
    target.mPlate = null;
    target.mRating = null;
    target.mCarBrand = null;
    target.driver_bar = null;
    target.taxi_bar = null;
  }
}
