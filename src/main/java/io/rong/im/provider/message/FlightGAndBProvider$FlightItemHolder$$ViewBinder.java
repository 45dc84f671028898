/*
 * Binds and releases the seven TextView fields of a FlightGAndBProvider.FlightItemHolder through
 * ButterKnife. bind looks up each required view by id inside source, which is the root of one
 * flight leg, and casts it to the field's type. unbind nulls the same fields so the holder stops
 * referencing the views.
 */
package io.rong.im.provider.message;

import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class FlightGAndBProvider$FlightItemHolder$$ViewBinder<T extends FlightGAndBProvider.FlightItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent under
    // source, and castView reports a type mismatch with the same label.
    view = finder.findRequiredView(source, R.id.travel_label, "field 'mTravelLabel'");
    target.mTravelLabel = finder.castView(view, R.id.travel_label, "field 'mTravelLabel'");
    view = finder.findRequiredView(source, R.id.day_label, "field 'mDayLabel'");
    target.mDayLabel = finder.castView(view, R.id.day_label, "field 'mDayLabel'");
    view = finder.findRequiredView(source, R.id.airline, "field 'mAirLine'");
    target.mAirLine = finder.castView(view, R.id.airline, "field 'mAirLine'");
    view = finder.findRequiredView(source, R.id.terminal_from, "field 'mFrom'");
    target.mFrom = finder.castView(view, R.id.terminal_from, "field 'mFrom'");
    view = finder.findRequiredView(source, R.id.terminal_to, "field 'mTo'");
    target.mTo = finder.castView(view, R.id.terminal_to, "field 'mTo'");
    view = finder.findRequiredView(source, R.id.takeoff_time, "field 'mTakeOff'");
    target.mTakeOff = finder.castView(view, R.id.takeoff_time, "field 'mTakeOff'");
    view = finder.findRequiredView(source, R.id.landing_time, "field 'mLanding'");
    target.mLanding = finder.castView(view, R.id.landing_time, "field 'mLanding'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields that bind sets, so a field added to one method must be added to
    // the other.
    target.mTravelLabel = null;
    target.mDayLabel = null;
    target.mAirLine = null;
    target.mFrom = null;
    target.mTo = null;
    target.mTakeOff = null;
    target.mLanding = null;
  }
}
