/*
 * Binds seven labels of one flight row: travel and day labels, airline, both terminals, and
 * takeoff and landing times. It clears them on unbind. Unlike the binders built on
 * BaseViewHolder_Unbinder, it keeps the target itself and implements Unbinder directly, so a given
 * instance can be unbound only once.
 */
package rong.im.provider.message;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;

public final class FlightGAndBItemHolderBinder<T extends FlightGAndBProvider.FlightItemHolder> implements
    Unbinder {
  protected T target;

  public FlightGAndBItemHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTravelLabel = finder.findRequiredViewAsType(source, R.id.travel_label, "field 'mTravelLabel'", TextView.class);
    target.mDayLabel = finder.findRequiredViewAsType(source, R.id.day_label, "field 'mDayLabel'", TextView.class);
    target.mAirLine = finder.findRequiredViewAsType(source, R.id.airline, "field 'mAirLine'", TextView.class);
    target.mFrom = finder.findRequiredViewAsType(source, R.id.terminal_from, "field 'mFrom'", TextView.class);
    target.mTo = finder.findRequiredViewAsType(source, R.id.terminal_to, "field 'mTo'", TextView.class);
    target.mTakeOff = finder.findRequiredViewAsType(source, R.id.takeoff_time, "field 'mTakeOff'", TextView.class);
    target.mLanding = finder.findRequiredViewAsType(source, R.id.landing_time, "field 'mLanding'", TextView.class);
  }

  @Override
  public final void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails with IllegalStateException instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTravelLabel = null;
    target.mDayLabel = null;
    target.mAirLine = null;
    target.mFrom = null;
    target.mTo = null;
    target.mTakeOff = null;
    target.mLanding = null;

    // Dropping the holder reference marks this binder as spent, and it is what makes the check
    // above fail on a repeat call.
    this.target = null;
  }
}
