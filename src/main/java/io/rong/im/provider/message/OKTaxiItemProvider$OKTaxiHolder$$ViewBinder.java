/*
 * Binds the views of an OKTaxiHolder to its fields. Every field is required: findRequiredView
 * fails with the quoted field text when the layout lacks the id, so the layout and the holder must
 * change together.
 */
package io.rong.im.provider.message;

import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder$$ViewBinder;

/**
 * ButterKnife.bind on an OKTaxiHolder runs this binder. bind fills each view field from the
 * source view, and unbind clears them.
 */
public class OKTaxiItemProvider$OKTaxiHolder$$ViewBinder<T extends OKTaxiItemProvider.OKTaxiHolder> extends BaseViewHolder$$ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // BaseViewHolder's fields are bound first, then the fields of this subclass.
    super.bind(finder, target, source);
    // Each line looks up one id, casts the view to the target field's declared type and stores it.
    // A view of the wrong type fails in castView with the same field text.
    target.mOriginView = finder.castView((View) finder.findRequiredView(source, R.id.origin, "field 'mOriginView'"), R.id.origin, "field 'mOriginView'");
    target.mGetLocation = finder.castView((View) finder.findRequiredView(source, R.id.ic_location, "field 'mGetLocation'"), R.id.ic_location, "field 'mGetLocation'");
    target.mDestinationView = finder.castView((View) finder.findRequiredView(source, R.id.destination, "field 'mDestinationView'"), R.id.destination, "field 'mDestinationView'");
    target.mRideTime = finder.castView((View) finder.findRequiredView(source, R.id.ride_time, "field 'mRideTime'"), R.id.ride_time, "field 'mRideTime'");
    target.mNormalCar = finder.castView((View) finder.findRequiredView(source, R.id.normal_car, "field 'mNormalCar'"), R.id.normal_car, "field 'mNormalCar'");
    target.mPresidentialCar = finder.castView((View) finder.findRequiredView(source, R.id.presidential_car, "field 'mPresidentialCar'"), R.id.presidential_car, "field 'mPresidentialCar'");
    // mRadioGP and mRadio1 to mRadio4 are bound as separate fields; nothing here links the radios
    // to the group.
    target.mRadioGP = finder.castView((View) finder.findRequiredView(source, R.id.radio_gp, "field 'mRadioGP'"), R.id.radio_gp, "field 'mRadioGP'");
    target.mRadio1 = finder.castView((View) finder.findRequiredView(source, R.id.radio1, "field 'mRadio1'"), R.id.radio1, "field 'mRadio1'");
    target.mRadio2 = finder.castView((View) finder.findRequiredView(source, R.id.radio2, "field 'mRadio2'"), R.id.radio2, "field 'mRadio2'");
    target.mRadio3 = finder.castView((View) finder.findRequiredView(source, R.id.radio3, "field 'mRadio3'"), R.id.radio3, "field 'mRadio3'");
    target.mRadio4 = finder.castView((View) finder.findRequiredView(source, R.id.radio4, "field 'mRadio4'"), R.id.radio4, "field 'mRadio4'");
    target.mPrice = finder.castView((View) finder.findRequiredView(source, R.id.estimate_price, "field 'mPrice'"), R.id.estimate_price, "field 'mPrice'");
    target.mConfirm = finder.castView((View) finder.findRequiredView(source, R.id.confirm, "field 'mConfirm'"), R.id.confirm, "field 'mConfirm'");
  }

  /**
   * Runs the base unbind first. Afterwards every field this binder set is null, so the holder no
   * longer references its views.
   */
  public void unbind(T target) {
    super.unbind(target);
    // This list must match the bind list above; a field that is bound but not cleared here would
    // keep its view referenced.
    target.mOriginView = null;
    target.mGetLocation = null;
    target.mDestinationView = null;
    target.mRideTime = null;
    target.mNormalCar = null;
    target.mPresidentialCar = null;
    target.mRadioGP = null;
    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mRadio3 = null;
    target.mRadio4 = null;
    target.mPrice = null;
    target.mConfirm = null;
  }
}
