/*
 * Butterknife binding for the waiting-order view holder. The constructor looks up four required
 * views from source and assigns them to the holder. unbind sets them back to null and refuses to
 * run twice.
 */
package com.valvirel.genius.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;

public final class OrderHolderUnbinder<T extends DriverTakingActivity.OrderHolder> implements Unbinder {
  protected T target;

  public OrderHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    target.mCancelOrder = finder.findRequiredViewAsType(source, R.id.order_cancel, "field 'mCancelOrder'", TextView.class);
    target.mOrigin = finder.findRequiredViewAsType(source, R.id.origin, "field 'mOrigin'", TextView.class);
    target.mDestination = finder.findRequiredViewAsType(source, R.id.destination, "field 'mDestination'", TextView.class);
    // estimate_price is bound only by this holder. order_cancel, origin and destination are also
    // bound by the in-ride holder's unbinder.
    target.mPrice = finder.findRequiredViewAsType(source, R.id.estimate_price, "field 'mPrice'", TextView.class);
  }

  @Override
  public final void unbind() {
    T target = this.target;
    // Once target is null, another unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCancelOrder = null;
    target.mOrigin = null;
    target.mDestination = null;
    target.mPrice = null;
    this.target = null;
  }
}
