/*
 * View binder for a PickCityActivity.CityHolder. The constructor finds the py_header text view and
 * the two city-line layouts in the source and stores them on the holder, and unbind nulls them
 * again.
 */
package com.valvirel.genius.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;

public final class CityHolderBinding<T extends PickCityActivity.CityHolder> implements Unbinder {
  protected T target;

  public CityHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPY = finder.findRequiredViewAsType(source, R.id.py_header, "field 'mPY'", TextView.class);
    target.mLineOne = finder.findRequiredViewAsType(source, R.id.city_line_one, "field 'mLineOne'", LinearLayout.class);
    target.mLineTwo = finder.findRequiredViewAsType(source, R.id.city_line_two, "field 'mLineTwo'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPY = null;
    target.mLineOne = null;
    target.mLineTwo = null;

    this.target = null;
  }
}
