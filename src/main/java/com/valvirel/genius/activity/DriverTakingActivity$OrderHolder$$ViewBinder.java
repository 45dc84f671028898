/*
 * Attaches the four order-panel views (cancel button, origin, destination and price) to an
 * OrderHolder, and clears them again on unbind. Each lookup goes through findRequiredView, so a
 * layout that lacks one of these ids fails at bind time rather than leaving a null field behind.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class DriverTakingActivity$OrderHolder$$ViewBinder<T extends DriverTakingActivity.OrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run under the source passed in, not the whole window. That is why this holder
    // can share the order_cancel, origin and destination ids with DrivingHolder and still get the
    // order panel's copies.
    view = finder.findRequiredView(source, R.id.order_cancel, "field 'mCancelOrder'");
    target.mCancelOrder = finder.castView(view, R.id.order_cancel, "field 'mCancelOrder'");
    view = finder.findRequiredView(source, R.id.origin, "field 'mOrigin'");
    target.mOrigin = finder.castView(view, R.id.origin, "field 'mOrigin'");
    view = finder.findRequiredView(source, R.id.destination, "field 'mDestination'");
    target.mDestination = finder.castView(view, R.id.destination, "field 'mDestination'");
    view = finder.findRequiredView(source, R.id.estimate_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.estimate_price, "field 'mPrice'");
  }

  @Override
  public void unbind(T target) {
    target.mCancelOrder = null;
    target.mOrigin = null;
    target.mDestination = null;
    target.mPrice = null;
  }
}
