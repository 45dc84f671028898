/*
 * Binds the go leg, back leg and price views of FlightGAndBProvider.GAndBHolder after the base
 * holder binder has bound the inherited fields. unbind mirrors this by letting the base class
 * clear its fields first.
 */
package io.rong.im.provider.message;

import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder$$ViewBinder;

public class FlightGAndBProvider$GAndBHolder$$ViewBinder<T extends FlightGAndBProvider.GAndBHolder> extends BaseViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.flight_go, "field 'mFlightGo'");
    // The leg containers stay plain View fields, so no cast is needed; their inner labels are
    // bound separately into FlightItemHolder instances.
    target.mFlightGo = view;
    view = finder.findRequiredView(source, R.id.flight_back, "field 'mFlightBack'");
    target.mFlightBack = view;
    view = finder.findRequiredView(source, R.id.flight_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.flight_price, "field 'mPrice'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mFlightGo = null;
    target.mFlightBack = null;
    target.mPrice = null;
  }
}
