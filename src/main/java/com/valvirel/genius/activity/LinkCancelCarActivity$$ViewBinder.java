/*
 * Copies views from source into LinkCancelCarActivity's annotated fields. Each lookup finds the
 * view by id, fails with the quoted field description if the view is missing, and casts it to the
 * field's declared type. unbind clears the same eight fields so the activity no longer holds the
 * views.
 */
package com.valvirel.genius.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class LinkCancelCarActivity$$ViewBinder<T extends LinkCancelCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent, so binding stops at the first missing field.
    // The id and description are passed again so a failed cast names the same field.
    target.mCancelLayout = finder.castView((View) finder.findRequiredView(source, R.id.cancel_car_page, "field 'mCancelLayout'"), R.id.cancel_car_page, "field 'mCancelLayout'");
    target.mCancelBtns = finder.castView((View) finder.findRequiredView(source, R.id.cancel_car_btns, "field 'mCancelBtns'"), R.id.cancel_car_btns, "field 'mCancelBtns'");
    target.order_cancel = finder.castView((View) finder.findRequiredView(source, R.id.order_cancel, "field 'order_cancel'"), R.id.order_cancel, "field 'order_cancel'");
    target.back = finder.castView((View) finder.findRequiredView(source, R.id.map_back, "field 'back'"), R.id.map_back, "field 'back'");
    target.cancel1st = finder.castView((View) finder.findRequiredView(source, R.id.cancel_car_fst, "field 'cancel1st'"), R.id.cancel_car_fst, "field 'cancel1st'");
    target.cancel2nd = finder.castView((View) finder.findRequiredView(source, R.id.cancel_car_snd, "field 'cancel2nd'"), R.id.cancel_car_snd, "field 'cancel2nd'");
    target.cancel3rd = finder.castView((View) finder.findRequiredView(source, R.id.cancel_car_trd, "field 'cancel3rd'"), R.id.cancel_car_trd, "field 'cancel3rd'");
    target.mMapView = finder.castView((View) finder.findRequiredView(source, R.id.map, "field 'mMapView'"), R.id.map, "field 'mMapView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the order bind set them; nothing is released beyond dropping the
    // references.
    target.mCancelLayout = null;
    target.mCancelBtns = null;
    target.order_cancel = null;
    target.back = null;
    target.cancel1st = null;
    target.cancel2nd = null;
    target.cancel3rd = null;
    target.mMapView = null;
  }
}
