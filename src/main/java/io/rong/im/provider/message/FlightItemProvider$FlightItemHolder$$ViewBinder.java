/*
 * Binds the ten TextView fields of FlightItemProvider.FlightItemHolder inside one flight-item
 * container, and unbind nulls the same ten. FlightItemProvider.newView calls it once per
 * container, so the ids below are looked up relative to that container rather than the whole card.
 * Both containers must hold every id, or the bind fails.
 */
package io.rong.im.provider.message;

import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class FlightItemProvider$FlightItemHolder$$ViewBinder<T extends FlightItemProvider.FlightItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing, and castView
    // fails in the same way if the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.flight_class, "field 'mFlightClass'");
    target.mFlightClass = finder.castView(view, R.id.flight_class, "field 'mFlightClass'");
    view = finder.findRequiredView(source, R.id.takeoff_time, "field 'mTakeOffTime'");
    target.mTakeOffTime = finder.castView(view, R.id.takeoff_time, "field 'mTakeOffTime'");
    view = finder.findRequiredView(source, R.id.landing_time, "field 'mLandingTime'");
    target.mLandingTime = finder.castView(view, R.id.landing_time, "field 'mLandingTime'");
    view = finder.findRequiredView(source, R.id.flight_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.flight_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.terminal_from, "field 'mTerminalFrom'");
    target.mTerminalFrom = finder.castView(view, R.id.terminal_from, "field 'mTerminalFrom'");
    view = finder.findRequiredView(source, R.id.terminal_to, "field 'mTerminalTo'");
    target.mTerminalTo = finder.castView(view, R.id.terminal_to, "field 'mTerminalTo'");
    view = finder.findRequiredView(source, R.id.airline, "field 'mAirline'");
    target.mAirline = finder.castView(view, R.id.airline, "field 'mAirline'");
    view = finder.findRequiredView(source, R.id.flight_number, "field 'mFlightNumber'");
    target.mFlightNumber = finder.castView(view, R.id.flight_number, "field 'mFlightNumber'");
    // The transit and share labels are bound like the others; FlightItemProvider only toggles
    // their visibility and never sets their text.
    view = finder.findRequiredView(source, R.id.flight_transit, "field 'mTransitTag'");
    target.mTransitTag = finder.castView(view, R.id.flight_transit, "field 'mTransitTag'");
    view = finder.findRequiredView(source, R.id.flight_share, "field 'mShareText'");
    target.mShareText = finder.castView(view, R.id.flight_share, "field 'mShareText'");
  }

  @Override public void unbind(T target) {
    target.mFlightClass = null;
    target.mTakeOffTime = null;
    target.mLandingTime = null;
    target.mPrice = null;
    target.mTerminalFrom = null;
    target.mTerminalTo = null;
    target.mAirline = null;
    target.mFlightNumber = null;
    target.mTransitTag = null;
    target.mShareText = null;
  }
}
