/*
 * Binds and clears a CityHolder's three view fields by id. bind looks up each required view, casts
 * it and stores it in the holder. The quoted string names the field in the error raised when the
 * view is missing from the row. unbind sets all three fields back to null.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class PickCityActivity$CityHolder$$ViewBinder<T extends PickCityActivity.CityHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.py_header, "field 'mPY'");
    target.mPY = (TextView) finder.castView(view, R.id.py_header, "field 'mPY'");
    view = finder.findRequiredView(source, R.id.city_line_one, "field 'mLineOne'");
    target.mLineOne = (LinearLayout) finder.castView(view, R.id.city_line_one, "field 'mLineOne'");
    view = finder.findRequiredView(source, R.id.city_line_two, "field 'mLineTwo'");
    target.mLineTwo = (LinearLayout) finder.castView(view, R.id.city_line_two, "field 'mLineTwo'");
  }

  @Override
  public void unbind(T target) {
    target.mPY = null;
    target.mLineOne = null;
    target.mLineTwo = null;
  }
}
